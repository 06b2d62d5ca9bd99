package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker

import com.brilaria.core.domain.calendar.model.CalendarType
import com.quararo.common.date_picker.model.DatePickerDate

/**
 * The calendar's date filter: periodDate is set only for PERIOD.
 */
data class CalendarDatePickerFilter(
    val periodDate: DatePickerDate?,
    val showExpired: Boolean,
    val dateType: CalendarType
)
