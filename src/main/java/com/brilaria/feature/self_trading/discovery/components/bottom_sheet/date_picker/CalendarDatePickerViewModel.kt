/*
 * Holds the calendar sheet's selection as one StateFlow of CalendarDatePickerState, changed by the
 * update methods and read back through filter. save snapshots the current state and restore puts
 * that snapshot back, so edits since the last save can be dropped. Date and type stay linked:
 * choosing TODAY or TOMORROW rewrites the date, while picking a different date switches the type
 * to PERIOD.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker

import androidx.lifecycle.ViewModel
import com.quararo.common.date_picker.model.DatePickerDate
import com.brilaria.core.domain.calendar.model.CalendarType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CalendarDatePickerViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(CalendarDatePickerState())
    val uiState: StateFlow<CalendarDatePickerState> = _uiState.asStateFlow()

    /**
     * Snapshot used by restore; it holds the default state until save is first called.
     */
    private var initialState = uiState.value

    val filter: CalendarDatePickerFilter
        get() = uiState.value.let {
            CalendarDatePickerFilter(
                periodDate = if (it.dateType == CalendarType.PERIOD) it.periodDate else null,
                showExpired = it.showExpired,
                dateType = it.dateType
            )
        }

    fun save() {
        initialState = uiState.value
    }

    fun restore() {
        _uiState.value = initialState
    }

    fun updatePeriodDate(periodDate: DatePickerDate) {
        _uiState.update {
            it.copy(
                periodDate = periodDate,
                dateType = if (periodDate == it.periodDate) it.dateType else CalendarType.PERIOD
            )
        }
    }

    fun updateShowWarningDateDialog(show: Boolean) {
        _uiState.update { it.copy(showWrongDateDialog = show) }
    }

    fun updateShowExpired(show: Boolean) {
        _uiState.update { it.copy(showExpired = show) }
    }

    fun updateDateType(type: CalendarType) {
        _uiState.update {
            it.copy(
                periodDate = when (type) {
                    CalendarType.TODAY -> DatePickerDate.now()
                    CalendarType.TOMORROW -> DatePickerDate.tomorrow()
                    // PERIOD keeps whatever date is already held.
                    CalendarType.PERIOD -> it.periodDate
                },
                dateType = type
            )
        }
    }

    data class CalendarDatePickerState(
        val periodDate: DatePickerDate = DatePickerDate.now(),
        val showWrongDateDialog: Boolean = false,
        val showExpired: Boolean = true,
        val dateType: CalendarType = CalendarType.TODAY
    )
}
