package com.brilaria.core.domain.instruments.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.instruments.model.InstrumentCategory
import com.brilaria.core.domain.instruments.model.SectionCategory
import com.brilaria.core.domain.instruments.repository.InstrumentsService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class SubscribeInstrumentGroupUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val instrumentsService: InstrumentsService,

    ) : UseCase<InstrumentCategory, Unit>(dispatcher) {

    /**
     * Lives in a singleton, so repeated requests for an equal category are skipped for every
     * caller.
     */
    private var _subscribedInstrumentCategory: InstrumentCategory? = null

    override suspend fun execute(parameters: InstrumentCategory) {
        if (parameters == _subscribedInstrumentCategory) {
            return
        }
        if (parameters is SectionCategory) {
            instrumentsService.subscribeGroup(parameters.type, parameters.group)
        } else {
            // Any category that is not a SectionCategory subscribes the "favorites" group.
            instrumentsService.subscribeGroup("favorites")
        }
        // Recorded only after subscribeGroup returns, so a call that throws leaves the old value
        // and a retry subscribes again.
        _subscribedInstrumentCategory = parameters
    }
}
