/*
 * Reads and writes a trader's notification preferences through the network client, and
 * authenticates each request with a bearer token taken from the session repository. Reading
 * combines two sources: subscriptions from the user profile and a separate push-settings response.
 * Both are flattened into one ordered list of NotificationSettings. Writing goes the other way,
 * splitting a settings list by channel (internal, email, SMS) and sending only the event names
 * that are enabled. Push subscriptions are added one event at a time and removed by the id the
 * server returned. The locale is read lazily for each request.
 */
package com.brilaria.data.notifications.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.messaging.MessagingHelper
import com.brilaria.core.domain.notifications.model.NotificationEventType
import com.brilaria.core.domain.notifications.model.NotificationEventType.Companion.isEmailType
import com.brilaria.core.domain.notifications.model.NotificationEventType.Companion.isInternalType
import com.brilaria.core.domain.notifications.model.NotificationEventType.Companion.isSmsType
import com.brilaria.core.domain.notifications.model.NotificationSettings
import com.brilaria.core.domain.notifications.model.NotificationSettingsResult
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.user.model.SubscriptionEvent
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.model.notifications.EmailEvents
import com.brilaria.core.network.model.notifications.EmailNotificationsBody
import com.brilaria.core.network.model.notifications.InternalEvents
import com.brilaria.core.network.model.notifications.InternalNotificationsBody
import com.brilaria.core.network.model.notifications.SmsEvents
import com.brilaria.core.network.model.notifications.SmsNotificationsBody
import com.brilaria.core.network.model.notifications.push.LinkFcmTokenBody
import com.brilaria.core.network.model.notifications.push.PushCurrentUserBody
import com.brilaria.core.network.model.notifications.push.PushEventType.Companion.toPushEventType
import com.brilaria.core.network.model.notifications.push.PushNotificationBody
import com.brilaria.core.network.model.notifications.push.PushNotificationResponse
import com.brilaria.core.network.model.notifications.push.getDepositSettings
import com.brilaria.core.network.model.notifications.push.getEquityStopLoss
import com.brilaria.core.network.model.notifications.push.getPendingOrderOpened
import com.brilaria.core.network.model.notifications.push.getStopLossTakeProfitSettings
import com.brilaria.core.network.model.notifications.push.getStopOut
import com.brilaria.core.network.model.notifications.push.getVerificationSettings
import com.brilaria.core.network.model.notifications.push.getWithdrawalSettings
import com.brilaria.core.network.toBearer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * locale is a function that is called at every request rather than read once at construction, so
 * each request carries the locale current at that moment.
 */
internal class NotificationsRepositoryImpl(
  private val forexClient: ForexNetworkClient,
  private val sessionRepository: SessionRepository,
  private val userRepository: UserRepository,
  private val messagingHelper: MessagingHelper,
  @LocaleQualifier
  private val locale: () -> String
) : NotificationsRepository {

  /**
   * Best effort: any failure, including a missing session token, is logged and never rethrown. A
   * cancellation is passed on.
   */
  override suspend fun linkFcmRegistrationToken() {
    try {
      val fcmToken = messagingHelper.fetchFCMToken()
      val token = getToken()
      // A null FCM token still produces a request, with an empty string as the token value.
      val linkFcmTokenBody = LinkFcmTokenBody(token = fcmToken ?: "")
      forexClient.linkFcmRegistrationToken(token, linkFcmTokenBody)
    } catch (e: CancellationException) {
      throw e
    } catch (exception: Exception) {
      Timber.w(
        exception,
        "Could not link FCM token to push registration token"
      )
    }
  }

  override suspend fun updateLocale(appLanguage: String) {
    // Any failure here is logged and not rethrown, including a missing session token and a
    // CancellationException.
    try {
      val token = getToken()
      val pushNotificationBody = PushCurrentUserBody(localeName = appLanguage)
      forexClient.updateCurrentUser(token, pushNotificationBody)
    } catch (exception: Exception) {
      Timber.w(
        exception,
        "Could not update current user push notification data"
      )
    }
  }

  override suspend fun getNotifications(): NotificationSettingsResult {
    // A failure fetching the user or the token propagates to the caller, unlike the push fetch
    // below. getToken is awaited separately for each request.
    val user = userRepository.user(locale(), getToken()).await()
    val pushNotifications = try {
      forexClient.getPushNotificationSettings(getToken())
    } catch (exception: Exception) {
      // Push settings are optional; without them the result reports no push support
      null
    }

    return toNotificationsSettings(user, pushNotifications)
  }

  override suspend fun getPushNotifications(): List<NotificationSettings> {
    // Any failure is logged and turned into an empty list, so callers cannot tell an error apart
    // from having no settings.
    return try {
      val pushNotifications = forexClient.getPushNotificationSettings(getToken())

      toPushNotificationsSettings(pushNotifications)
    } catch (ex: Exception) {
      Timber.w(ex, "Could not get push notification settings")
      emptyList()
    }
  }

  /**
   * The returned id is the value that unsubscribeFromPushNotification later expects as eventId.
   */
  override suspend fun subscribeToPushNotification(eventType: NotificationEventType): Int {
    val token = getToken()
    val body = PushNotificationBody(eventType = eventType.toPushEventType())
    return forexClient.subscribeToPushNotification(token, body)
      .id
  }

  override suspend fun unsubscribeFromPushNotification(eventId: Int) {
    val token = getToken()
    forexClient.unsubscribeFromPushNotification(token, eventId)
  }

  override suspend fun saveInternalSettings(settings: List<NotificationSettings>) {
    val token = getToken()
    val body = InternalNotificationsBody(InternalEvents(toInternalSettings(settings)))
    forexClient.setInternalNotificationSettings(locale(), token, body)
  }

  override suspend fun saveEmailSettings(settings: List<NotificationSettings>) {
    val token = getToken()
    val body = EmailNotificationsBody(EmailEvents(toEmailSettings(settings)))
    forexClient.setEmailNotificationSettings(locale(), token, body)
  }

  override suspend fun saveSmsSettings(settings: List<NotificationSettings>) {
    val token = getToken()
    val body = SmsNotificationsBody(SmsEvents(toSmsSettings(settings)))
    forexClient.setSmsNotificationSettings(locale(), token, body)
  }

  /**
   * A token failure propagates, so each public method either throws it or, where wrapped in try,
   * logs it.
   */
  private suspend fun getToken(): String {
    val tokenInfo = sessionRepository.getTraderRoomToken()
      .await()
    return tokenInfo.token.toBearer()
  }

  private fun toNotificationsSettings(
    user: UserInfo,
    pushNotificationResponse: PushNotificationResponse?
  ): NotificationSettingsResult {
    // Entries are added in a fixed order: the internal entry first, then the seven push entries,
    // then one entry per NotificationEventType.userSubscriptions. With three user-subscription
    // types, for example, the list holds 1 + 7 + 3 = 11 items.
    val settings = arrayListOf<NotificationSettings>()

    val internalSub =
      user.subscriptions?.firstOrNull { it.event == NotificationEventType.COMPANY_NEWS_INTERNAL }
    settings.add(
      NotificationSettings(
        eventType = NotificationEventType.COMPANY_NEWS_INTERNAL,
        isEnabled = internalSub?.isEnabled ?: false
      )
    )

    // This adds seven entries even when the push response is null, because each helper is called
    // on a nullable receiver and the list type holds non-null settings.
    settings.addAll(toPushNotificationsSettings(pushNotificationResponse))

    NotificationEventType.userSubscriptions.forEach { type ->
      settings.add(
        getSubscriptionSettings(
          subscriptions = user.subscriptions,
          eventType = type
        )
      )
    }

    // canPush is true exactly when the push-settings request succeeded.
    return NotificationSettingsResult(
      settings = settings,
      canPush = pushNotificationResponse != null
    )
  }

  /**
   * At most one name is produced. If any enabled setting has an internal type, the single
   * COMPANY_NEWS_INTERNAL name is sent, whatever that setting's own type was. If none is enabled,
   * an empty list is sent.
   */
  private fun toInternalSettings(settings: List<NotificationSettings>) =
    settings.firstOrNull {
      it.eventType.isInternalType() && it.isEnabled
    }?.let { listOf(NotificationEventType.COMPANY_NEWS_INTERNAL.eventName) }
      .orEmpty()

  /**
   * Input order is kept, and two enabled settings with the same email type yield the name twice.
   * Settings of other channels are dropped.
   */
  private fun toEmailSettings(settings: List<NotificationSettings>) = settings.mapNotNull {
    if (it.eventType.isEmailType() && it.isEnabled) {
      it.eventType.eventName
    } else {
      null
    }
  }

  /**
   * This works like toEmailSettings but filters on isSmsType. For example, an enabled SMS entry
   * and a disabled SMS entry produce a one-name list.
   */
  private fun toSmsSettings(settings: List<NotificationSettings>) = settings.mapNotNull {
    if (it.eventType.isSmsType() && it.isEnabled) {
      it.eventType.eventName
    } else {
      null
    }
  }

  /**
   * A null subscription list, or a type with no matching subscription, gives a disabled setting,
   * so every requested type always appears in the result.
   */
  private fun getSubscriptionSettings(
    subscriptions: List<SubscriptionEvent>?,
    eventType: NotificationEventType
  ): NotificationSettings {
    // If the profile lists the same event more than once, only the first occurrence decides
    // isEnabled.
    val sub = subscriptions?.firstOrNull { it.event == eventType }
    val isEnabled = sub?.isEnabled ?: false
    return NotificationSettings(eventType, isEnabled)
  }

  private fun toPushNotificationsSettings(
    pushNotificationResponse: PushNotificationResponse?
  ): List<NotificationSettings> {
    // The position of each push event in this list is fixed, so the UI order of push settings
    // follows this sequence.
    return listOf(
      pushNotificationResponse?.subscriptions.getDepositSettings(),
      pushNotificationResponse?.subscriptions.getWithdrawalSettings(),
      pushNotificationResponse?.subscriptions.getStopLossTakeProfitSettings(),
      pushNotificationResponse?.subscriptions.getPendingOrderOpened(),
      pushNotificationResponse?.subscriptions.getEquityStopLoss(),
      pushNotificationResponse?.subscriptions.getStopOut(),
      pushNotificationResponse?.subscriptions.getVerificationSettings()
    )
  }
}
