/*
 * Holds the state of a wheel picker that edits a start date and an end date, exposed as one
 * StateFlow of DatePickerState. The constructor's millisecond values are turned into day, month
 * and year in init, with today's date used for a null value. Each selection callback writes one
 * field. Month and year changes then recompute that date's month length and clamp its day to it.
 * saveDate turns the current state back into milliseconds and returns null when that conversion
 * throws DateTimeException.
 */
package com.quararo.common.date_picker

import androidx.lifecycle.ViewModel
import com.quararo.common.date_picker.model.DatePickerDate
import com.quararo.common.date_picker.utils.convertLongToDateComponents
import com.brilaria.core.util.dates.getSelectedDateInMillis
import java.time.DateTimeException
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ForexCircularDatePickerViewModel(
    var startDate: Long?, var endDate: Long?
) : ViewModel() {

    /**
     * The only writable copy of the state; the UI collects the read-only uiState view of it.
     */
    private val _uiState = MutableStateFlow(DatePickerState())
    val uiState: StateFlow<DatePickerState> = _uiState.asStateFlow()

    /**
     * The defaults are replaced during init. startDaysInMonth and endDaysInMonth are the limits
     * the day values are clamped to. isStartDateActive tells which date the wheels are editing.
     */
    data class DatePickerState(
        val initDay: Int = 1,

        val startDay: Int = 1,
        var startMonth: Int = 1,
        val startYear: Int = 1900,

        val endDay: Int = 1,
        val endMonth: Int = 1,
        val endYear: Int = 1900,

        val startDaysInMonth: Int = 31,
        val endDaysInMonth: Int = 31,
        val isStartDateActive: Boolean = true
    )

    /**
     * Runs during construction, so the state already holds the constructor dates before anything
     * collects uiState.
     */
    init {
        initDate(startDate, endDate)
    }

    fun initDate(startDate: Long?, endDate: Long?) {
        // A null start falls back to today's date; the end date below is handled the same way.
        val initialStartDate = startDate?.let {
            convertLongToDateComponents(it)
        } ?: LocalDate.now()

        val initialEndDate = endDate?.let {
            convertLongToDateComponents(it)
        } ?: LocalDate.now()

        // Month lengths come from YearMonth, so leap years count: a start in February 2024 gives
        // startDaysInMonth 29.
        _uiState.update {
            it.copy(
                initDay = initialStartDate.dayOfMonth,
                startDay = initialStartDate.dayOfMonth,
                startMonth = initialStartDate.monthValue,
                startYear = initialStartDate.year,
                endDay = initialEndDate.dayOfMonth,
                endMonth = initialEndDate.monthValue,
                endYear = initialEndDate.year,
                startDaysInMonth = YearMonth.of(initialStartDate.year, initialStartDate.monthValue)
                    .lengthOfMonth(),
                endDaysInMonth = YearMonth.of(initialEndDate.year, initialEndDate.monthValue)
                    .lengthOfMonth()
            )
        }
    }

    /**
     * Sets both dates from their day, month and year, and which of them the wheels edit.
     */
    fun initDate(
        startDay: Int,
        startMonth: Int,
        startYear: Int,
        endDay: Int,
        endMonth: Int,
        endYear: Int,
        isStartDateActive: Boolean,
    ) {
        // Unlike the millisecond overload, this leaves initDay unchanged. YearMonth.of throws
        // DateTimeException for a month outside 1 to 12, and nothing here catches it.
        _uiState.update {
            it.copy(
                startDay = startDay,
                startMonth = startMonth,
                startYear = startYear,
                endDay = endDay,
                endMonth = endMonth,
                endYear = endYear,
                startDaysInMonth = YearMonth.of(startYear, startMonth).lengthOfMonth(),
                endDaysInMonth = YearMonth.of(endYear, endMonth).lengthOfMonth(),
                isStartDateActive = isStartDateActive
            )
        }
    }

    /**
     * The length depends on the year as well as the month, which is why both year and month
     * changes call this.
     */
    private fun updateStartDaysInMonth(year: Int, month: Int) {
        val daysInMonth = YearMonth.of(year, month).lengthOfMonth()
        _uiState.update { it.copy(startDaysInMonth = daysInMonth) }
    }

    private fun updateEndDaysInMonth(year: Int, month: Int) {
        val daysInMonth = YearMonth.of(year, month).lengthOfMonth()
        _uiState.update { it.copy(endDaysInMonth = daysInMonth) }
    }

    fun onStartDaySelected(day: Int) {
        _uiState.update { it.copy(startDay = day) }
    }

    fun onEndDaySelected(day: Int) {
        _uiState.update { it.copy(endDay = day) }
    }

    /**
     * The order matters: store the month, recompute the length from the stored year, then clamp.
     * For example, day 31 with April chosen gives length 30, so startDay becomes 30.
     */
    fun onStartMonthSelected(month: Int) {
        _uiState.update { it.copy(startMonth = month) }
        updateStartDaysInMonth(uiState.value.startYear, month)
        checkStartDateOverflow()
    }

    fun onEndMonthSelected(month: Int) {
        _uiState.update { it.copy(endMonth = month) }
        updateEndDaysInMonth(uiState.value.endYear, month)
        checkEndDateOverflow()
    }

    /**
     * A year change only affects the length in February: 29 February 2024 moved to 2023 gives
     * length 28, so the day becomes 28.
     */
    fun onStartYearSelected(year: Int) {
        _uiState.update { it.copy(startYear = year) }
        updateStartDaysInMonth(year, uiState.value.startMonth)
        checkStartDateOverflow()
    }

    fun onEndYearSelected(year: Int) {
        _uiState.update { it.copy(endYear = year) }
        updateEndDaysInMonth(year, uiState.value.endMonth)
        checkEndDateOverflow()
    }

    // Clamps the selected day to the length of the current month
    private fun checkStartDateOverflow() {
        if (uiState.value.startDay > uiState.value.startDaysInMonth) {
            _uiState.update {
                it.copy(
                    startDay = uiState.value.startDaysInMonth
                )
            }
        }
    }

    /**
     * Works like the start check but on the end fields; it only lowers the day, never raises it.
     */
    private fun checkEndDateOverflow() {
        if (uiState.value.endDay > uiState.value.endDaysInMonth) {
            _uiState.update {
                it.copy(
                    endDay = uiState.value.endDaysInMonth
                )
            }
        }
    }

    /**
     * Only switches which date the wheels edit; no day, month or year value changes.
     */
    fun changeStartDateActivity(isStartDateActive: Boolean) {
        _uiState.update {
            it.copy(
                isStartDateActive = isStartDateActive
            )
        }
    }


    fun saveDate(): DatePickerDate? {
        return try {
            val startDateLong = getSelectedDateInMillis(
                year = uiState.value.startYear,
                month = uiState.value.startMonth,
                day = uiState.value.startDay
            )

            // An end value is produced only when the endDate property is non-null. Otherwise the
            // end wheel values are dropped and the result carries null.
            val endDateLong = if (endDate != null) {
                getSelectedDateInMillis(
                    year = uiState.value.endYear,
                    month = uiState.value.endMonth,
                    day = uiState.value.endDay
                )
            } else {
                null
            }

            DatePickerDate(startDateLong, endDateLong)
        } catch (e: DateTimeException) {
            null
        }
    }
}
