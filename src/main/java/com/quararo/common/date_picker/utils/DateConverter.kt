/*
 * Converts between epoch milliseconds and calendar dates in the system default time zone, and
 * formats two timestamps as a dd.MM.yyyy range.
 */
package com.quararo.common.date_picker.utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun convertLongToDateComponents(date: Long): LocalDate {
    return Instant.ofEpochMilli(date)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}
fun convertDateComponentsToLong(date: LocalDate): Long {
    // Takes the first instant of the day, so any time of day is dropped.
    return date.atStartOfDay(ZoneId.systemDefault())
        .toInstant().toEpochMilli()
}

fun formatDatesToString(startDate: Long, endDate: Long): String {
    // Example: timestamps on 5 and 7 March 2025 give "05.03.2025 - 07.03.2025".
    val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    val formattedStartDate = convertLongToDateComponents(date = startDate).format(dateFormatter)
    val formattedEndDate = convertLongToDateComponents(date = endDate).format(dateFormatter)
    return "$formattedStartDate - $formattedEndDate"
}
