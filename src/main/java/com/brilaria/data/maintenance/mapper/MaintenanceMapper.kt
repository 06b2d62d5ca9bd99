/*
 * Converts a maintenance response into MaintenanceData: whether maintenance is running now, a
 * display string for its schedule, and a title and text in the current locale. A schedule is
 * either a weekday with a daily time window or a date range with start and end times. isActive and
 * getFormattedDate both read the schedule but give opposite precedence when both forms are
 * present. The current moment comes from datesHelper.currentInIso, and date-time strings are built
 * to match DATE_TIME_PATTERN before datesHelper parses them.
 */
package com.brilaria.data.maintenance.mapper

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.maintenance.model.MaintenanceData
import com.brilaria.core.network.model.maintenance.MaintenanceResponse
import com.brilaria.core.util.dates.DatesHelper
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class MaintenanceMapper @Inject constructor(
    @LocaleQualifier
    private val locale: () -> String,
    private val datesHelper: DatesHelper
) {

    /**
     * Both formatters use English, so month names and time parsing do not follow the device
     * locale.
     */
    private val rangeDateFormatter =
        DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH)

    private val timeFormatter =
        DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)

    fun maintenanceToModel(
        maintenanceResponse: MaintenanceResponse
    ): MaintenanceData {
        return MaintenanceData(
            isActive = isActive(
                dayOfWeek = maintenanceResponse.date.dayOfWeek,
                dateFrom = maintenanceResponse.date.dateFrom,
                dateTo = maintenanceResponse.date.dateTo,
                startTime = maintenanceResponse.date.startTime,
                endTime = maintenanceResponse.date.endTime
            ),
            date = getFormattedDate(
                dayOfWeek = maintenanceResponse.date.dayOfWeek,
                dateFrom = maintenanceResponse.date.dateFrom,
                dateTo = maintenanceResponse.date.dateTo,
                startTime = maintenanceResponse.date.startTime,
                endTime = maintenanceResponse.date.endTime
            ),
            title = maintenanceResponse.translations.firstOrNull {
                // The locale supplier is called for each translation checked; with no match the
                // title is null but the text is empty.
                it.locale == locale.invoke()
            }?.title,
            text = maintenanceResponse.translations.firstOrNull {
                it.locale == locale.invoke()
            }?.text ?: ""
        )
    }

    private fun isActive(
        dayOfWeek: String?,
        dateFrom: String?,
        dateTo: String?,
        startTime: String,
        endTime: String
    ): Boolean {
        return when {
            // The weekday schedule wins when both forms are set; a date range needs both ends, and
            // anything else counts as inactive.
            dayOfWeek != null -> isSameDayOfTheWeek(dayOfWeek, startTime, endTime)
            dateFrom != null && dateTo != null -> isInDateInterval(
                dateFrom,
                dateTo,
                startTime,
                endTime
            )
            else -> false
        }
    }

    private fun isSameDayOfTheWeek(
        dayOfWeek: String,
        startTime: String,
        endTime: String
    ): Boolean {
        val now = ZonedDateTime.parse(datesHelper.currentInIso())
        // The weekday name is matched case-insensitively, e.g. monday becomes MONDAY; a name
        // outside the enum makes valueOf throw.
        val day = DayOfWeek.valueOf(dayOfWeek.uppercase(Locale.ENGLISH))
        val targetDayNow = now.dayOfWeek == day

        val start = LocalTime.parse(startTime, timeFormatter)
        val end = LocalTime.parse(endTime, timeFormatter)

        val currentTime = now.toLocalTime()

        // The window is inclusive at both ends and uses now's clock time in the offset carried by
        // the ISO string: with 02:00 to 04:00, 04:00 is active and 04:01 is not.
        val inTime = !currentTime.isBefore(start) && !currentTime.isAfter(end)

        return targetDayNow && inTime
    }

    private fun isInDateInterval(
        dateFrom: String,
        dateTo: String,
        startTime: String,
        endTime: String
    ): Boolean {
        val now = ZonedDateTime.parse(datesHelper.currentInIso())
        // Date and time are joined with a space to fit DATE_TIME_PATTERN, and the check below is
        // inclusive at both ends.
        val startDateTime = datesHelper.toPreferredZonedDate("$dateFrom $startTime", DATE_TIME_PATTERN)
        val endDateTime = datesHelper.toPreferredZonedDate("$dateTo $endTime", DATE_TIME_PATTERN)
        return !now.isBefore(startDateTime) && !now.isAfter(endDateTime)
    }

    private fun getFormattedDate(
        dayOfWeek: String?,
        dateFrom: String?,
        dateTo: String?,
        startTime: String,
        endTime: String
    ) = when {
        // Here the date range wins over the weekday, so the display text can describe a different
        // schedule from the one isActive checked.
        dateFrom != null && dateTo != null -> {
            formatDateRange(startDate = dateFrom, endDate = dateTo)
        }

        // The weekday is shown exactly as received, e.g. Monday, 02:00-04:00.
        dayOfWeek != null -> {
            "$dayOfWeek, $startTime-$endTime"
        }

        else -> {
            ""
        }
    }

    private fun formatDateRange(
        startDate: String,
        endDate: String
    ): String {
        // Midnight is appended only to satisfy DATE_TIME_PATTERN; the output shows just the dates,
        // as two MMM d, yyyy values joined by an en dash.
        val start =
            datesHelper.toPreferredZonedDate("$startDate 00:00", DATE_TIME_PATTERN)
        val end =
            datesHelper.toPreferredZonedDate("$endDate 00:00", DATE_TIME_PATTERN)

        return "${start.format(rangeDateFormatter)} – ${end.format(rangeDateFormatter)}"
    }

    companion object {
        const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm"
    }
}
