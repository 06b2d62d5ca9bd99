/*
 * Logs in through the session service, then records analytics, stores the login details through
 * the auth repository and starts a background login worker. The Rx result is awaited, so a failed
 * login throws before any follow-up step runs. The value returned is the session from the login
 * call.
 */
package com.brilaria.core.domain.authorization.usecase

import android.content.Context
import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.authorization.events.login.LoginEvent
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.model.AuthData
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.authorization.worker.LoginWorker
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.service.SessionService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class LoginAndSaveCredentialsUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val sessionService: SessionService,
    private val authRepository: AuthRepository,
    private val zalviVioEventLogger: ZalviVioEventLogger,
    private val authorizationAnalyticsInteractor: AuthorizationAnalyticsInteractor,
    @ApplicationContext private val context: Context
) : UseCase<LoginAndSaveParameters, Session>(dispatcher) {
    override suspend fun execute(parameters: LoginAndSaveParameters): Session {
        return sessionService.login(
            locale = parameters.locale,
            username = parameters.username,
            password = parameters.password,
        ).await().also {
            // Runs inside also, so the caller receives the login session itself, but an exception
            // from any step here still propagates out of execute.
            logEvents(it, parameters.method, parameters.isRegistration)
            // Stores the submitted parameters, including the password, rather than anything taken
            // from the returned session.
            authRepository.saveCredentials(
                AuthData(
                    method = parameters.method,
                    countryCode = parameters.countryCode,
                    phone = parameters.phone,
                    email = parameters.email,
                    password = parameters.password,
                    useFingerprint = parameters.useFingerprint,
                    countryIso = parameters.countryIso,
                    countryId = parameters.countryId,
                ),
            )
            LoginWorker.start(context)
        }
    }

    private fun logEvents(
        session: Session?,
        method: Int,
        isRegistration: Boolean
    ) {
        // Method 1 is reported as an email registration; any other method is reported as not
        // email.
        if (isRegistration) {
            authorizationAnalyticsInteractor.onRegistrationCompleted(method == 1)
        }
        // A session without a user or user id logs an empty string as the id.
        zalviVioEventLogger.login(session?.user?.id?.toString().orEmpty())
        // Codes 0 and 1 map to phone and email; any other code reports a null login method.
        val loginMethod = when (method) {
            0 -> LoginEvent.LoginMethod.PHONE
            1 -> LoginEvent.LoginMethod.EMAIL
            else -> null
        }
        authorizationAnalyticsInteractor.onUserLoggedIn(loginMethod)
        authorizationAnalyticsInteractor.onUserGlobalLoggedIn()
    }
}
