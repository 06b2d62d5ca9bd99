package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует поток экземпляров InstrumentItem, добавляя к ним актуальные данные по тикам
 * Если выбран фильтр избранного — то после привязки тиков сортирует результат по пользовательскому порядку
 *
 * Используется в списке инструментов
 */
internal class TickMappedInstruments(
    upstream: Flow<Set<InstrumentItem>>,
    model: InstrumentListViewModel
) : Flow<Set<InstrumentItem>> {
    private val upstream: Flow<Set<InstrumentItem>> = upstream
    private val model: InstrumentListViewModel = model

    override suspend fun collect(collector: FlowCollector<Set<InstrumentItem>>) {
        upstream.collect(object : FlowCollector<Set<InstrumentItem>> {
            override suspend fun emit(value: Set<InstrumentItem>) {
                val allInstruments = value
                // The filter is read once per upstream emission, so a filter change reorders the
                // list only when the next set arrives.
                val currentFilter = model.uiState.value.selectedFilter

                // Обновление каждого инструмента последним полученным тиком
                val enriched: Set<InstrumentItem> = allInstruments.map {
                    // Instruments with no tick yet pass through unchanged. Items that map to equal
                    // values merge into one set entry.
                    val tickUpdateParams = model.tickProvider.getLatestTick(it.name)
                    if (tickUpdateParams != null) {
                        model.instrumentsMapper.updateInstrumentItemTick(it, tickUpdateParams)
                    } else {
                        it
                    }
                }.toSet()

                val result: Set<InstrumentItem>
                if (currentFilter == FavoriteCategory) {
                    // Если активен фильтр избранного  — сортируем по пользовательскому порядку
                    val map = model.getOrderMapUseCase.invoke()
                    // sortedBy is stable and toSet keeps that order. Names missing from the map go
                    // last in incoming order: with B=0, A=1, input A, B, C becomes B, A, C.
                    result = enriched.sortedBy { map.get(it.name) ?: Int.MAX_VALUE }.toSet<InstrumentItem>()
                } else {
                    // Возвращаем без изменений
                    result = enriched
                }

                // Отправляем обновлённый набор инструментов дальше по потоку
                collector.emit(result)
            }
        })
    }
}
