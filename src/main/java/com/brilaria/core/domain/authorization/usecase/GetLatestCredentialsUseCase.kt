/*
 * Returns the credentials last stored by the auth repository as a LatestCredentials value: Phone
 * with a country and a number, Email, or None. Because the interface is sealed, a when over the
 * result can cover all three cases.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.model.LatestCredentials
import com.brilaria.core.domain.authorization.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLatestCredentialsUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : UseCase<Unit, LatestCredentials>(dispatcher) {
    override suspend fun execute(parameters: Unit): LatestCredentials =
        authRepository.getLatestCredentials()
}
