/*
 * Takes no input and returns the repository's deposit limit data, passing the injected IO
 * dispatcher on to the UseCase base class.
 */
package com.brilaria.core.domain.deposit_limit.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.core.domain.deposit_limit.repository.DepositLimitRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use case récupérant les limites de dépôt.
 *
 * @property depositLimitRepository Le repository exposant les limites de dépôt.
 */
class GetDepositLimitUseCase @Inject constructor(@IoDispatcher dispatcher: CoroutineDispatcher,
                                                 private val depositLimitRepository: DepositLimitRepository,
) : UseCase<Unit, DepositLimitData>(dispatcher) {
    /**
     * The parameter is ignored and the repository result comes back unchanged, so any exception
     * the repository throws leaves this method too.
     */
    override suspend fun execute(parameters: Unit): DepositLimitData {
        return depositLimitRepository.getDepositLimit()
    }
}
