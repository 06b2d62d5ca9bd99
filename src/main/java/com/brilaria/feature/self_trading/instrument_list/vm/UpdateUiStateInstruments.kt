package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import kotlinx.coroutines.flow.update

/**
 * Обновляет MutableStateFlow [InstrumentListViewModel._uiState]
 * актуальными инструментами после прихода новых тиков,
 * убирая индикатор загрузки и обновляя список инструментов в UI.
 */
private class UpdateUiStateInstruments(
    model: InstrumentListViewModel
) {
    /**
     * update applies the copy atomically and may rerun the lambda on contention. Fields other than
     * isAllInstrumentsLoading and instrumentItemsByCategory, such as selectedFilter, keep their current values.
     */
    private val model: InstrumentListViewModel = model

    /**
     * Вызывается при каждом обновлении списка инструментов
     * Сбрасывает состояние загрузки и обновляет список инструментов в UI
     *
     * @param updatedInstruments актуальный набор инструментов
     */
     suspend fun invoke(
        updatedInstruments: Set<InstrumentItem>
    ) = model._uiState.update { oldState ->
        oldState.copy(
            // Убираем индикатор загрузки
            isAllInstrumentsLoading = false,
            // Обновляем набор инструментов
            instrumentItemsByCategory = updatedInstruments
        )
    }
}
