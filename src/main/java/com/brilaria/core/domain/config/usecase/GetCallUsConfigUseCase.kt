/*
 * Thin use case: the UseCase base receives the IO dispatcher, and execute, taking Unit, delegates
 * to ConfigRepository.getCallUsConfig.
 */
package com.brilaria.core.domain.config.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.config.model.call_us.CallUsModel
import com.brilaria.core.domain.config.repository.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Support lines to call, the one for the user's language first.
 */
class GetCallUsConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, CallUsModel>(dispatcher) {

    /**
     * No reordering happens here; the suggested line arrives exactly as the repository picked it.
     */
    override suspend fun execute(parameters: Unit): CallUsModel = configRepository.getCallUsConfig()
}
