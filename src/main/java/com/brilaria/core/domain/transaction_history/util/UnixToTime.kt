/*
 * Formats an epoch-seconds timestamp as text, using the given pattern in the device's default time
 * zone.
 */
package com.brilaria.core.domain.transaction_history.util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun unixToTime(unixTime: Long, pattern: String): String {
    // Expects seconds, not milliseconds.
    val instant = Instant.ofEpochSecond(unixTime)
    val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
    return formatter.format(instant)
}
