/*
 * Wraps a subscription to one instrument as a UseCase whose only parameter is the instrument name,
 * with no result value. A notification follows the subscription.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.notificator.Notificator

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class SubscribeToInstrumentUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val instrumentsRepository: InstrumentsRepository,
    private val notificator: Notificator
    ) : UseCase<String, Unit>(dispatcher) {


    /**
     * Unlike the order flow, withApiRequest is not passed here. If subscribeInstrument throws, the
     * notification is never sent.
     */
    override suspend fun execute(parameters: String) {
        instrumentsRepository.subscribeInstrument(parameters)
        notificator.notifyInstrumentSubscribed()
    }
}
