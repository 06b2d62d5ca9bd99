/*
 * Reads the stored app passcode from the auth repository on the IO dispatcher.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The passcode the user set for the app.
 */
class GetPasscodeUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, String>(dispatcher) {

    /**
     * The Unit parameter means callers pass nothing, and the repository's string is returned
     * unchanged.
     */
    override suspend fun execute(parameters: Unit): String = authRepository.getPasscode()
}
