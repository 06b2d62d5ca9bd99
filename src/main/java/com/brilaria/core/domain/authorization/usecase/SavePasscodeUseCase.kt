/*
 * Stores the app passcode through the auth repository on the IO dispatcher.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stores the passcode the user set for the app.
 */
class SavePasscodeUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<String, Unit>(dispatcher) {

    /**
     * The String parameter is the passcode itself and is handed to the repository unchanged.
     */
    override suspend fun execute(parameters: String) = authRepository.savePasscode(parameters)
}
