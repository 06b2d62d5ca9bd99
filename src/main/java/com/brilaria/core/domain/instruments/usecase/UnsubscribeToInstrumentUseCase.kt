package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.instruments.model.InstrumentUnsubscribeData
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.notificator.Notificator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Removes an instrument from the favourites and tells the user.
 */
class UnsubscribeToInstrumentUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val instrumentsRepository: InstrumentsRepository,
    private val notificator: Notificator
) : UseCase<InstrumentUnsubscribeData, Unit>(dispatcher) {

    override suspend fun execute(parameters: InstrumentUnsubscribeData) {
        // If unsubscribing throws, the notification below is never sent.
        instrumentsRepository.unsubscribeInstrument(parameters.instrumentName)
        notificator.notifyInstrumentUnsubscribed()
    }
}
