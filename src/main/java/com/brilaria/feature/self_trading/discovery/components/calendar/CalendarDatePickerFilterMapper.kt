/*
 * Converts the date picker's millisecond selection into a CalendarDatePickerFilter, and turns such
 * a filter into its display label. A one-day pick that falls on the local today or tomorrow
 * becomes TODAY or TOMORROW, and anything else becomes PERIOD with its dates kept. TODAY and
 * TOMORROW labels come from Localization, while PERIOD labels are formatted from the stored dates.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar

import com.quararo.common.date_picker.model.DatePickerDate
import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker.CalendarDatePickerFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CalendarDatePickerFilterMapper @Inject constructor(
    private val localization: Localization,
) {

    fun mapToDateName(filter: CalendarDatePickerFilter): UiText {
        return when (filter.dateType) {
            CalendarType.TODAY -> localization.get("calendar_today").getAsUiText()
            CalendarType.TOMORROW -> localization.get("calendar_tomorrow").getAsUiText()
            CalendarType.PERIOD -> {
                // Without a period the calendars keep the current time
                val from = Calendar.getInstance().also { calendar ->
                    filter.periodDate?.let { calendar.timeInMillis = it.startDate }
                }
                // If endDate is null while startDate is set, the end keeps the current time, so
                // the label shows today's date as its end.
                val to = Calendar.getInstance().also { calendar ->
                    filter.periodDate?.endDate?.let { calendar.timeInMillis = it }
                }
                val isSameYear = from.get(Calendar.YEAR) == to.get(Calendar.YEAR)
                // Within one year the start omits its year, giving "dd.MM - dd.MM.yyyy"; across
                // years both sides carry the year.
                if (isSameYear) {
                    val sdf = SimpleDateFormat("dd.MM", Locale.ENGLISH)
                    val sdf2 = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
                    UiText.DynamicString("${sdf.format(Date(from.timeInMillis))} - ${sdf2.format(Date(to.timeInMillis))}")
                } else {
                    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
                    val sdf2 = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
                    UiText.DynamicString("${sdf.format(Date(from.timeInMillis))} - ${sdf2.format(Date(to.timeInMillis))}")
                }
            }
        }
    }

    fun mapToCalendarTimeframeFilter(
        from: Long,
        to: Long?,
    ): CalendarDatePickerFilter {
        // A missing end means a one-day pick, so the end equals the start.
        val endDatePicker = to ?: from

        val currentTimeMillis = System.currentTimeMillis()
        // Tomorrow is taken as exactly 24 hours from now, not as the next calendar midnight.
        val tomorrowTimeMillis = currentTimeMillis + TimeUnit.DAYS.toMillis(1)

        // Only a one-day pick can be TODAY or TOMORROW, so a range starting today stays PERIOD.
        val isDatesEquals = from == endDatePicker
        val isStartDateToday = isDatesEquals && equalByDay(currentTimeMillis, from)
        val isStartDateTomorrow = isDatesEquals && equalByDay(tomorrowTimeMillis, from)

        val dateType = when {
            isStartDateToday -> CalendarType.TODAY
            isStartDateTomorrow -> CalendarType.TOMORROW
            else -> CalendarType.PERIOD
        }
        // Period dates are kept only for PERIOD, so TODAY and TOMORROW filters carry a null
        // periodDate.
        return CalendarDatePickerFilter(
            periodDate = DatePickerDate(
                startDate = from,
                endDate = endDatePicker
            ).takeIf { dateType == CalendarType.PERIOD },
            showExpired = true,
            dateType = dateType
        )
    }

    /**
     * Compares the local calendar day of timeMillis with the day of secondTimeMillis, which the
     * picker gives as midnight UTC of the picked date.
     */
    private fun equalByDay(timeMillis: Long, secondTimeMillis: Long): Boolean {
        // Adding the zone offset makes the day count local; with an offset of +3 hours, 22:00 UTC
        // becomes 01:00 and counts as the next day.
        val localTimeMillis = timeMillis + TimeZone.getDefault().getOffset(timeMillis)
        return TimeUnit.MILLISECONDS.toDays(localTimeMillis) ==
            TimeUnit.MILLISECONDS.toDays(secondTimeMillis)
    }
}
