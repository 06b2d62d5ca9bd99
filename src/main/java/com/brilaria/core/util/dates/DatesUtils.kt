/*
 * Returns epoch milliseconds of local midnight on a date in the device zone; month runs 1 to 12.
 */
package com.brilaria.core.util.dates

import java.time.LocalDate
import java.time.ZoneId

fun getSelectedDateInMillis(year: Int, month: Int, day: Int): Long {
    val selectedDate = LocalDate.of(year, month, day)
    return selectedDate
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}
