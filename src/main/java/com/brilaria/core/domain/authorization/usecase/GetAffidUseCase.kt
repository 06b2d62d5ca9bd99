/*
 * Returns the affid held by the deep-linking service, which may be null, and takes no input.
 * CreateUserUseCase removes this value after a successful registration.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.deeplinking.DeepLinkingService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAffidUseCase @Inject constructor(
    private val deepLinkingService: DeepLinkingService,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, String?>(dispatcher) {
    override suspend fun execute(parameters: Unit): String? = deepLinkingService.getAffid()
}
