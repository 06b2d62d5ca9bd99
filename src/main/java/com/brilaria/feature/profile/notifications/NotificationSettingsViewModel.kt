/*
 * Drives a notification settings screen. It loads the user's per-event notification settings and
 * combines them with permission, verification and remote-config visibility flags in one state.
 * From that state it builds an ordered list of rows for display. onInit starts the data sources,
 * onPermissionCheck feeds in the system permission, and onCheckedChange sends each toggle to the
 * in-app, push, email or SMS use case. Rows are always rebuilt by getNotificationSettingItems from
 * the current state, so flags must be stored before a rebuild. In-app, email and SMS toggles show
 * the change first and roll back on error, while push toggles subscribe or unsubscribe and record
 * the subscription id.
 */
package com.brilaria.feature.profile.notifications

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.setState
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.getOrNull
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.authorization.usecase.IsCountryForSmsRegistrationAvailableUseCase
import com.brilaria.core.domain.notifications.model.NotificationEventType
import com.brilaria.core.domain.notifications.model.NotificationSettings
import com.brilaria.core.domain.notifications.usecase.GetNotificationSettingsUseCase
import com.brilaria.core.domain.notifications.usecase.SetEmailNotificationSettingsUseCase
import com.brilaria.core.domain.notifications.usecase.SetInternalNotificationSettingsUseCase
import com.brilaria.core.domain.notifications.usecase.SetSmsNotificationSettingsUseCase
import com.brilaria.core.domain.notifications.usecase.SubscribeToPushNotificationUseCase
import com.brilaria.core.domain.notifications.usecase.UnsubscribeFromPushNotificationUseCase
import com.brilaria.core.domain.verification.ObserveUserUseCase
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.notifications.model.NotificationItemId
import com.brilaria.feature.profile.notifications.model.NotificationItemType
import com.brilaria.feature.profile.notifications.model.NotificationSettingsItem
import com.brilaria.remote_config.FireBaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases, remote config and localization. The state starts from
 * NotificationsState defaults, so initLoading is true and every list is empty until onInit's
 * requests return.
 */
@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val getNotificationSettingsUseCase: GetNotificationSettingsUseCase,
    private val subscribeToPushNotificationUseCase: SubscribeToPushNotificationUseCase,
    private val unsubscribeFromPushNotificationUseCase: UnsubscribeFromPushNotificationUseCase,
    private val setInternalNotificationSettingsUseCase: SetInternalNotificationSettingsUseCase,
    private val setEmailNotificationSettingsUseCase: SetEmailNotificationSettingsUseCase,
    private val setSmsNotificationSettingsUseCase: SetSmsNotificationSettingsUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    internal val isCountryForSmsRegistrationAvailableUseCase: IsCountryForSmsRegistrationAvailableUseCase,
    private val localization: Localization,
) : StatefulViewModel<NotificationSettingsViewModel.NotificationsState>(NotificationsState()) {
    /**
     * notificationSettings is the source list of per-event settings as last stored.
     * notificationSettingsItemList is the row list derived from it plus the verification,
     * permission and visibility flags, so the two can differ while a push toggle is in flight.
     * pendingToggles holds ids whose request is running and may contain the same id more than
     * once.
     */
    data class NotificationsState(
        val initLoading: Boolean = true,
        val wasPushResponseSuccessful: Boolean = false,
        val areNotificationsEnabled: Boolean = false,
        val isSmsAllowed: Boolean = false,
        val pendingToggles: List<NotificationItemId> = emptyList(),
        val isDepositNotificationVisible: Boolean = false,
        val isWithdrawNotificationVisible: Boolean = false,
        val isStopLossTakeProfitNotificationVisible: Boolean = false,
        val isPendingOrderOpenedNotificationVisible: Boolean = false,
        val isEquityStopLossNotificationVisible: Boolean = false,
        val isStopOutNotificationVisible: Boolean = false,
        val isVerificationNotificationVisible: Boolean = false,
        val isPhoneVerified: Boolean = false,
        val userPhoneNumber: String = "",
        val isEmailVerified: Boolean = false,
        val userEmail: String = "",
        val notificationSettingsItemList: List<NotificationSettingsItem> = emptyList(),
        val notificationSettings: List<NotificationSettings> = emptyList()
    )

    /**
     * Starts four independent coroutines with no order between them: remote-config flags, two
     * collectors of the same user stream (phone fields and email fields), and the settings fetch.
     * Rows read the flags when they are built, so the pieces that land later only show up once
     * rows are rebuilt. User emissions call refreshSettingsUI for that reason. Calling onInit
     * again starts another set of collectors.
     */
    fun onInit(areNotificationsEnabled: Boolean) {
        viewModelScope.launch {
            // Reads the remote-config visibility flags without rebuilding rows. Push rows pick
            // them up the next time getNotificationSettingItems runs, such as after the fetch
            // succeeds or a user emission arrives.
            updatePushNotificationVisibilityState()
        }
        viewModelScope.launch {
            observeUserUseCase()
                .collect { user ->
                    val isPhoneVerified =
                        user.phone.orEmpty().isNotEmpty() && user.phone.orEmpty().isNotBlank()
                    // A phone counts as verified when it is not blank; for a phone of " ",
                    // isNotEmpty is true but isNotBlank is false, so the result is false. SMS is
                    // allowed only for users without such a phone whose country the use case
                    // accepts. An error result gives getOrNull null, which is not equal to true
                    // and so counts as not allowed.
                    val isAllowed =
                        !isPhoneVerified && isCountryForSmsRegistrationAvailableUseCase(user.country?.name.orEmpty()).getOrNull() == true
                    setState(
                        state.copy(
                            isPhoneVerified = isPhoneVerified,
                            isSmsAllowed = isAllowed,
                            userPhoneNumber = user.phone.orEmpty()
                        )
                    )
                    // Rebuilds rows so the SMS row's isAllowed follows the new isPhoneVerified.
                    // Before settings arrive, this rebuilds from an empty list and yields no rows.
                    refreshSettingsUI()
                }
        }
        /**
         * A second collector on the same user stream, handling only the email fields. It runs
         * independently of the phone collector, so one user emission may rebuild the rows twice.
         */
        viewModelScope.launch {
            observeUserUseCase()
                .collect {
                    setState(
                        state.copy(
                            userEmail = it.email.orEmpty(),
                            isEmailVerified = it.emailVerified,
                        )
                    )
                    // Rebuilds rows so the email warning row, the email rows' isAllowed, and the
                    // FIRST/DEFAULT position of the news row follow isEmailVerified.
                    refreshSettingsUI()
                }
        }
        /**
         * On success, canPush is kept as wasPushResponseSuccessful, which gates every later push
         * toggle. Rows and the source list are stored in one update, and initLoading is cleared in
         * a separate one after them.
         */
        viewModelScope.launch {
            // Stored before the request so rows built on success already reflect the permission
            // passed in by the caller.
            setState(state.copy(areNotificationsEnabled = areNotificationsEnabled))
            // If the call fails, only loading stops; no rows are built.
            getNotificationSettingsUseCase(Unit).fold(onError = { _, _ ->
                setState(state.copy(initLoading = false))
            }, onSuccess = {
                setState(
                    state.copy(
                        wasPushResponseSuccessful = it.canPush,
                        notificationSettingsItemList = getNotificationSettingItems(it.settings),
                        notificationSettings = it.settings
                    )
                )
                setState(state.copy(initLoading = false))
            })
        }
    }

    /**
     * Marks the row pending, runs the handler for its channel, then clears the mark. The handlers
     * suspend on their use cases, so the mark covers the whole request, including any rollback.
     */
    fun onCheckedChange(notificationItemId: NotificationItemId, value: Boolean) {
        viewModelScope.launch {
            // List plus appends even if the id is already there. Two quick toggles of one row add
            // it twice, and each completion removes one copy, so the row stays pending until both
            // finish.
            setState(
                state.copy(pendingToggles = state.pendingToggles + notificationItemId)
            )
            // Needed because stored settings are keyed by NotificationEventType, not by row id.
            val eventType = notificationItemId.toEvent()
            // DEPOSITS and WITHDRAWALS go to the SMS handler even though
            // getNotificationSettingItems builds no rows for their event types.
            when (notificationItemId) {
                NotificationItemId.MESSAGES -> {
                    setInternalNotificationSettings(eventType, value)
                }

                NotificationItemId.DEPOSIT_PUSH,
                NotificationItemId.WITHDRAWAL_PUSH,
                NotificationItemId.STOP_LOSS_TAKE_PROFIT,
                NotificationItemId.PENDING_ORDER_OPENED,
                NotificationItemId.EQUITY_STOP_LOSS,
                NotificationItemId.STOP_OUT,
                NotificationItemId.VERIFICATION_PUSH -> {
                    // Unlike the other channels, push changes are skipped entirely when the
                    // initial fetch reported canPush false. The pending mark is still added and
                    // removed.
                    setPushNotificationSettings(eventType, value)
                }

                NotificationItemId.NEWS_SERVICE,
                NotificationItemId.PROMOTIONS,
                NotificationItemId.EDUCATION_MATERIALS,
                NotificationItemId.TRADING_SCHEDULE -> {
                    setEmailNotificationSettings(eventType, value)
                }

                NotificationItemId.DEPOSITS,
                NotificationItemId.WITHDRAWALS,
                NotificationItemId.CONFIRMATION_CODES_WITHDRAWALS -> {
                    setSmsNotificationSettings(eventType, value)
                }
            }
            // minus removes only the first matching id, so any other in-flight copy of the same id
            // stays.
            setState(
                state.copy(pendingToggles = state.pendingToggles - notificationItemId)
            )
        }
    }

    /**
     * Rebuilding rows updates the push warning row and every push row's isAllowed. Stored settings
     * are left untouched.
     */
    fun onPermissionCheck(areNotificationsEnabled: Boolean) {
        setState(state.copy(areNotificationsEnabled = areNotificationsEnabled))
        refreshSettingsUI()
    }

    /**
     * Each flag decides whether its push row is built at all. A false flag keeps the stored
     * setting but hides its row.
     */
    private fun updatePushNotificationVisibilityState() {
        setState(
            state.copy(
                isDepositNotificationVisible = fireBaseRemoteConfig.getIsDepositNotificationsEnabled(),
                isWithdrawNotificationVisible = fireBaseRemoteConfig.getIsWithdrawNotificationsEnabled(),
                isStopLossTakeProfitNotificationVisible = fireBaseRemoteConfig.getIsStopLossTakeProfitNotificationsEnabled(),
                isPendingOrderOpenedNotificationVisible = fireBaseRemoteConfig.getIsPendingOrderOpenedNotificationsEnabled(),
                isEquityStopLossNotificationVisible = fireBaseRemoteConfig.getIsEquityStopLossNotificationsEnabled(),
                isStopOutNotificationVisible = fireBaseRemoteConfig.getIsStopOutNotificationsEnabled(),
                isVerificationNotificationVisible = fireBaseRemoteConfig.getIsVerificationNotificationsEnabled()
            )
        )
    }

    /**
     * Builds rows in the order of the input list, with each setting yielding zero or more rows.
     * Section titles appear only when the settings that carry them occur: the push title with
     * COMPANY_NEWS_INTERNAL, the email title with COMPANY_NEWS, and the phone title with
     * WITHDRAWAL_REQUEST. So the grouping on screen follows the server's order. Positions are
     * fixed per event rather than computed from visible neighbours; if VERIFICATION_PUSH is hidden
     * by its flag, no push row carries LAST.
     */
    private fun getNotificationSettingItems(notificationSettingsList: List<NotificationSettings>): List<NotificationSettingsItem> {
        val items = mutableListOf<NotificationSettingsItem>()
        // These three flags are read once from the current state, so callers must store new
        // permission or verification values before calling. The visibility flags are read from
        // state in each branch.
        val areNotificationsEnabled = state.areNotificationsEnabled
        val isEmailVerified = state.isEmailVerified
        val isPhoneVerified = state.isPhoneVerified
        // map is used only to walk the list; the rows are collected in items.
        notificationSettingsList.map { notificationSetting ->
            when (notificationSetting.eventType) {
                NotificationEventType.COMPANY_NEWS_INTERNAL -> {
                    items.add(NotificationSettingsItem.SectionTitle(localization.get("notification_settings_push_notifications").asUiText))
                    // Without permission, a warning row comes before the in-app row, and that row
                    // becomes DEFAULT instead of FIRST. For example, permission off gives title,
                    // warning, MESSAGES(DEFAULT), while permission on gives title,
                    // MESSAGES(FIRST).
                    if (!areNotificationsEnabled) items.add(
                        NotificationSettingsItem.WarningMessage(
                            localization.get("notif_settings_push_error").asUiText,
                            verificationType = NotificationSettingsItem.VerificationType.PUSH
                        )
                    )
                    items.add(
                        NotificationSettingsItem.SettingItem(
                            id = NotificationItemId.MESSAGES,
                            type = NotificationItemType.INTERNAL,
                            text = localization.get("notif_settings_in_app_messages").asUiText,
                            isEnabled = notificationSetting.isEnabled,
                            isAllowed = areNotificationsEnabled,
                            settingPosition = if (areNotificationsEnabled) {
                                NotificationSettingsItem.SettingPosition.FIRST
                            } else NotificationSettingsItem.SettingPosition.DEFAULT,
                        )
                    )
                }

                // Each push event from here down adds a row only when its remote-config flag is
                // true. Its isAllowed follows the system permission, not canPush.
                NotificationEventType.DEPOSIT_PUSH -> {
                    if (state.isDepositNotificationVisible) {
                        items.add(
                            NotificationSettingsItem.SettingItem(
                                id = NotificationItemId.DEPOSIT_PUSH,
                                type = NotificationItemType.PUSH,
                                text = localization.get("accounts_deposit").asUiText,
                                isEnabled = notificationSetting.isEnabled,
                                isAllowed = areNotificationsEnabled,
                                settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT
                            )
                        )
                    }
                }

                NotificationEventType.WITHDRAWAL_PUSH -> {
                    if (state.isWithdrawNotificationVisible) {
                        items.add(
                            NotificationSettingsItem.SettingItem(
                                id = NotificationItemId.WITHDRAWAL_PUSH,
                                type = NotificationItemType.PUSH,
                                text = localization.get("accounts_withdraw").asUiText,
                                isEnabled = notificationSetting.isEnabled,
                                isAllowed = areNotificationsEnabled,
                                settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT
                            )
                        )
                    }
                }

                NotificationEventType.STOP_LOSS_TAKE_PROFIT_PUSH -> {
                    if (state.isStopLossTakeProfitNotificationVisible) {
                        items.add(
                            NotificationSettingsItem.SettingItem(
                                id = NotificationItemId.STOP_LOSS_TAKE_PROFIT,
                                type = NotificationItemType.PUSH,
                                text = localization.get("notification_settings_stop_loss").asUiText,
                                isEnabled = notificationSetting.isEnabled,
                                isAllowed = areNotificationsEnabled,
                                settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT
                            )
                        )
                    }
                }

                NotificationEventType.PENDING_ORDER_OPENED_PUSH -> {
                    if (state.isPendingOrderOpenedNotificationVisible) {
                        items.add(
                            NotificationSettingsItem.SettingItem(
                                id = NotificationItemId.PENDING_ORDER_OPENED,
                                type = NotificationItemType.PUSH,
                                text = localization.get("notification_pending_order_opened").asUiText,
                                isEnabled = notificationSetting.isEnabled,
                                isAllowed = areNotificationsEnabled,
                                settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT
                            )
                        )
                    }
                }

                NotificationEventType.EQUITY_STOP_LOSS_PUSH -> {
                    if (state.isEquityStopLossNotificationVisible) {
                        items.add(
                            NotificationSettingsItem.SettingItem(
                                id = NotificationItemId.EQUITY_STOP_LOSS,
                                type = NotificationItemType.PUSH,
                                text = localization.get("notification_settings_equity_stop_loss").asUiText,
                                isEnabled = notificationSetting.isEnabled,
                                isAllowed = areNotificationsEnabled,
                                settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT
                            )
                        )
                    }
                }

                NotificationEventType.STOP_OUT_PUSH -> {
                    if (state.isStopOutNotificationVisible) {
                        items.add(
                            NotificationSettingsItem.SettingItem(
                                id = NotificationItemId.STOP_OUT,
                                type = NotificationItemType.PUSH,
                                text = localization.get("notification_settings_stop_out").asUiText,
                                isEnabled = notificationSetting.isEnabled,
                                isAllowed = areNotificationsEnabled,
                                settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT
                            )
                        )
                    }
                }

                NotificationEventType.VERIFICATION_PUSH -> {
                    if (state.isVerificationNotificationVisible) {
                        items.add(
                            NotificationSettingsItem.SettingItem(
                                id = NotificationItemId.VERIFICATION_PUSH,
                                type = NotificationItemType.PUSH,
                                text = localization.get("title_verification").asUiText,
                                isEnabled = notificationSetting.isEnabled,
                                isAllowed = areNotificationsEnabled,
                                settingPosition = NotificationSettingsItem.SettingPosition.LAST
                            )
                        )
                    }
                }

                NotificationEventType.COMPANY_NEWS -> {
                    items.add(
                        NotificationSettingsItem.SectionTitle(
                            localization.get("notif_settings_email").asUiText
                        )
                    )
                    // Same shape as the push section: an unverified email adds a warning row,
                    // blocks all four email rows through isAllowed, and moves NEWS_SERVICE from
                    // FIRST to DEFAULT.
                    if (!isEmailVerified) items.add(
                        NotificationSettingsItem.WarningMessage(
                            localization.get("notif_settings_email_error").asUiText,
                            verificationType = NotificationSettingsItem.VerificationType.EMAIL
                        )
                    )
                    items.add(
                        NotificationSettingsItem.SettingItem(
                            id = NotificationItemId.NEWS_SERVICE,
                            type = NotificationItemType.EMAIL,
                            text = localization.get("notif_settings_email_news").asUiText,
                            isEnabled = notificationSetting.isEnabled,
                            isAllowed = isEmailVerified,
                            settingPosition = if (isEmailVerified) {
                                NotificationSettingsItem.SettingPosition.FIRST
                            } else NotificationSettingsItem.SettingPosition.DEFAULT,
                        )
                    )
                }

                NotificationEventType.PROMOTIONS -> {
                    items.add(
                        NotificationSettingsItem.SettingItem(
                            id = NotificationItemId.PROMOTIONS,
                            type = NotificationItemType.EMAIL,
                            text = localization.get("notif_settings_email_promotions").asUiText,
                            isEnabled = notificationSetting.isEnabled,
                            isAllowed = isEmailVerified,
                            settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT,
                        )
                    )
                }

                NotificationEventType.EDUCATION_MATERIALS -> {
                    items.add(
                        NotificationSettingsItem.SettingItem(
                            id = NotificationItemId.EDUCATION_MATERIALS,
                            type = NotificationItemType.EMAIL,
                            text = localization.get("notif_settings_email_education_materials").asUiText,
                            isEnabled = notificationSetting.isEnabled,
                            isAllowed = isEmailVerified,
                            settingPosition = NotificationSettingsItem.SettingPosition.DEFAULT
                        )
                    )
                }

                NotificationEventType.TRADING_SCHEDULE -> {
                    items.add(
                        NotificationSettingsItem.SettingItem(
                            id = NotificationItemId.TRADING_SCHEDULE,
                            type = NotificationItemType.EMAIL,
                            text = localization.get("notif_settings_email_trading_schedule").asUiText,
                            isEnabled = notificationSetting.isEnabled,
                            isAllowed = isEmailVerified,
                            settingPosition = NotificationSettingsItem.SettingPosition.LAST
                        )
                    )
                }

                // DEPOSIT and WITHDRAWAL settings produce no rows, though their ids can still be
                // toggled through onCheckedChange.
                NotificationEventType.DEPOSIT -> {}
                NotificationEventType.WITHDRAWAL -> {}
                // The phone section holds one row, so that row is SINGLE. It is allowed only for a
                // verified phone.
                NotificationEventType.WITHDRAWAL_REQUEST -> {
                    items.add(
                        NotificationSettingsItem.SectionTitle(
                            localization.get("notif_settings_phone").asUiText
                        )
                    )
                    items.add(
                        NotificationSettingsItem.SettingItem(
                            id = NotificationItemId.CONFIRMATION_CODES_WITHDRAWALS,
                            type = NotificationItemType.SMS,
                            text = localization.get("notification_settings_confirmation_codes_withdrawals").asUiText,
                            isEnabled = notificationSetting.isEnabled,
                            isAllowed = isPhoneVerified,
                            settingPosition = NotificationSettingsItem.SettingPosition.SINGLE
                        )
                    )
                }
            }
        }
        return items
    }

    /**
     * The in-app, email and SMS handlers share one pattern: show the new value first, send the
     * whole updated list, and on error show the opposite value again. The list sent is built from
     * state after the first update, so it already holds the new value.
     */
    private suspend fun setInternalNotificationSettings(
        eventType: NotificationEventType,
        isEnabled: Boolean
    ) {
        updateSettingsUI(eventType, isEnabled)
        val updatedSettings = getUpdatedSettingsList(eventType, isEnabled)
        // No success branch is passed, so on success the state from the first update stays. The
        // rollback writes !isEnabled with a null id through getUpdatedSettingsList.
        setInternalNotificationSettingsUseCase.invoke(updatedSettings).fold(
            onError = { _, _ ->
                updateSettingsUI(eventType, !isEnabled)
            }
        )
    }

    /**
     * Changes push subscriptions one event at a time instead of sending a list. The first rebuild
     * shows the new value in the rows only, leaving notificationSettings unchanged. The stored
     * entry, including its subscription id, therefore stays the pre-toggle one while the request
     * runs.
     */
    private suspend fun setPushNotificationSettings(
        eventType: NotificationEventType,
        isEnabled: Boolean
    ) {
        if (state.wasPushResponseSuccessful) {
            val updatedSettings = getUpdatedSettingsList(eventType, isEnabled)
            setState(state.copy(notificationSettingsItemList = getNotificationSettingItems(updatedSettings)))
            // Enabling subscribes. Success stores true with the returned subscription id; failure
            // stores false with a null id.
            if (isEnabled) {
                subscribeToPushNotificationUseCase.invoke(eventType)
                    .fold(
                        onError = { _, _ ->
                            updateSettingsUI(eventType, false)
                        },
                        onSuccess = { subscriptionId ->
                            updateSettingsUI(eventType, true, subscriptionId)
                        }
                    )
            } else {
                // Disabling needs the stored subscription id. With none, no request is sent: only
                // the earlier row rebuild shows the switch off, and notificationSettings keeps its
                // old entry. On unsubscribe failure, the old id is read again from the unchanged
                // settings and restored with true. On success, the entry becomes false with a null
                // id.
                getPushNotificationData(eventType)?.id?.let { id ->
                    unsubscribeFromPushNotificationUseCase.invoke(id).fold(onError = { _, _ ->
                        updateSettingsUI(eventType, true, getPushNotificationData(eventType)?.id)
                    }, onSuccess = {
                        updateSettingsUI(eventType, false)
                    })
                }
            }
        }
    }

    /**
     * The same show-then-roll-back pattern as the in-app handler, sending the full updated list to
     * the email use case.
     */
    private suspend fun setEmailNotificationSettings(
        eventType: NotificationEventType,
        isEnabled: Boolean
    ) {
        updateSettingsUI(eventType, isEnabled)
        val updatedSettings = getUpdatedSettingsList(eventType, isEnabled)
        setEmailNotificationSettingsUseCase.invoke(updatedSettings).fold(
            onError = { _, _ ->
                updateSettingsUI(eventType, !isEnabled)
            }
        )
    }

    /**
     * The same show-then-roll-back pattern, sending the full updated list to the SMS use case.
     */
    private suspend fun setSmsNotificationSettings(
        eventType: NotificationEventType,
        isEnabled: Boolean
    ) {
        updateSettingsUI(eventType, isEnabled)
        val updatedSettings = getUpdatedSettingsList(eventType, isEnabled)
        setSmsNotificationSettingsUseCase.invoke(updatedSettings).fold(
            onError = { _, _ ->
                updateSettingsUI(eventType, !isEnabled)
            }
        )
    }

    /**
     * Returns a copy of notificationSettings with the entry for eventType replaced; the stored
     * list itself is not modified. The new entry's id is subscriptionId, null by default, so any
     * call without an id drops the previous one.
     */
    private fun getUpdatedSettingsList(
        eventType: NotificationEventType,
        isEnabled: Boolean,
        subscriptionId: Int? = null
    ): List<NotificationSettings> {
        // The event type must be present. If it is missing, indexOfFirst returns -1 and the
        // assignment throws IndexOutOfBoundsException. When an event appears twice, only the first
        // match is replaced.
        val index = state.notificationSettings.indexOfFirst { it.eventType == eventType }
        return state.notificationSettings.toMutableList().apply {
            this[index] = NotificationSettings(
                eventType = eventType,
                isEnabled = isEnabled,
                id = subscriptionId
            )
        }
    }

    /**
     * Returns the first stored entry for the event, or null. It is used to read the push
     * subscription id before an unsubscribe and again when restoring after a failure.
     */
    private fun getPushNotificationData(eventType: NotificationEventType): NotificationSettings? {
        return state.notificationSettings.find { it.eventType == eventType }
    }

    /**
     * Stores the replaced source list and the rows rebuilt from it in one state update, so the two
     * stay in step. Every committed toggle or rollback goes through here.
     */
    internal fun updateSettingsUI(
        eventType: NotificationEventType,
        isEnabled: Boolean,
        subscriptionId: Int? = null
    ) {
        val updatedSettings = getUpdatedSettingsList(
            eventType = eventType,
            isEnabled = isEnabled,
            subscriptionId = subscriptionId
        )
        setState(
            state.copy(
                notificationSettingsItemList = getNotificationSettingItems(
                    updatedSettings
                ),
                notificationSettings = updatedSettings
            )
        )
    }

    /**
     * Rebuilds rows from the stored settings with the current flags, for when only the flags
     * changed. The stored settings are left as they are.
     */
    private fun refreshSettingsUI() {
        setState(state.copy(notificationSettingsItemList = getNotificationSettingItems(state.notificationSettings)))
    }
}
