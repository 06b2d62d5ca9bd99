/*
 * Logs the user out on the injected IO dispatcher by calling the session service's logout with
 * true.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.service.SessionService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class LogoutUseCase @Inject constructor(
        @IoDispatcher dispatcher: CoroutineDispatcher,
        private val sessionService: SessionService
) : UseCase<Unit, Unit>(dispatcher) {

    /**
     * await suspends until the Rx result arrives and rethrows any error it carries.
     */
    override suspend fun execute(parameters: Unit) =
            sessionService.logout(true).await()
}
