/*
 * Refreshes the user profile by first obtaining the trader room token and then requesting the user
 * for the current locale with it. Both steps run on the injected dispatcher inside runForResult.
 * The fetched user is not returned; callers get only a Result<Unit>.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.result.runForResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class FetchUserUseCase @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    @LocaleQualifier private val locale: () -> String
) : UseCase<Unit, Result<Unit>>(dispatcher) {

    override suspend fun execute(parameters: Unit): Result<Unit> = runForResult(dispatcher) {
        // The token has to be read first, since fetchUser takes it as an argument.
        val token = sessionRepository.getTraderRoomToken().await().token
        userRepository.fetchUser(locale(), token).await()
    }
}
