/*
 * Logs in again with the credentials saved in the auth repository, then records analytics and
 * links the push token. execute picks the saved method, builds the login string from it and waits
 * for the session service's login. It then passes the session and method to logEvents, and only
 * after that links the FCM token. The locale function is called on each run, so its current value
 * is used.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.authorization.events.login.LoginEvent
import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.notifications.repository.NotificationsRepository
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.service.SessionService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class ReloginUseCase @Inject constructor(
        @IoDispatcher
        dispatcher: CoroutineDispatcher,
        private val sessionService: SessionService,
        private val authRepository: AuthRepository,
        private val zalviVioEventLogger: ZalviVioEventLogger,
        private val authorizationAnalyticsInteractor: AuthorizationAnalyticsInteractor,
        private val notificationsRepository: NotificationsRepository,
        @LocaleQualifier
        private val locale: () -> String
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        val authData = authRepository.getAuthData()
        // -1 means no saved method; phone login (0) is used then, 1 is email login
        val method = authData.method.takeIf { it != -1 } ?: 0
        val login = when (method) {
            1 -> authData.email
            else -> "${authData.countryCode}${authData.phone}"
        }.orEmpty()
        // A null password is sent as empty; if login fails, await throws and neither the events
        // nor the token link run.
        val session = sessionService.login(locale(), login, authData.password.orEmpty()).await()

        logEvents(session, method)
        notificationsRepository.linkFcmRegistrationToken()
    }

    private fun logEvents(session: Session?, method: Int) {
        zalviVioEventLogger.login(session?.user?.id?.toString().orEmpty())

        when (method) {
            0 -> LoginEvent.LoginMethod.PHONE
            1 -> LoginEvent.LoginMethod.EMAIL
            else -> null
        }.let(authorizationAnalyticsInteractor::onUserLoggedIn)
        authorizationAnalyticsInteractor.onUserGlobalLoggedIn()
    }
}
