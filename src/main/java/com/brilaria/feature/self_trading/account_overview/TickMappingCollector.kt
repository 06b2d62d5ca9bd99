package com.brilaria.feature.self_trading.account_overview

import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

import kotlinx.coroutines.flow.FlowCollector

class TickMappingCollector(
    private val downstream: FlowCollector<Set<InstrumentItem>>,
    private val viewModel: AccountOverviewViewModel
) : FlowCollector<Set<InstrumentItem>> {
    
    override suspend fun emit(instruments: Set<InstrumentItem>) {
        // Map each instrument to include its latest tick, if one is known
        val updatedInstruments = instruments.map { instrument ->
            val tick = viewModel.tickProvider.getLatestTick(instrument.name)
            // Instruments without a known tick pass through unchanged.
            if (tick != null) {
                viewModel.instrumentMapper.updateInstrumentItemTick(instrument, tick)
            } else {
                instrument
            }
        }.toSet()
        
        // Sort instruments by their position in the order map; unknown ones go last
        val orderMap = viewModel.getOrderMapUseCase()
        
        // sortedBy is stable, so instruments with the same position, including every unknown one
        // at Int.MAX_VALUE, keep their relative order. toSet keeps the sorted order.
        val sortedInstruments = updatedInstruments.sortedBy { instrument ->
            orderMap[instrument.name] ?: Int.MAX_VALUE
        }.toSet()
        
        downstream.emit(sortedInstruments)
    }
}
