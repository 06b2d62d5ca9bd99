/*
 * Formats the default zone's current offset, daylight saving included, as a label such as
 * UTC+02:00.
 */
package com.brilaria.core.network.util

import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs

class TimeZoneUtcFactory @Inject constructor() {

    fun now(): String {
        val tz = TimeZone.getDefault()
        val offset: Int = tz.getOffset(System.currentTimeMillis())
        // For example, an offset of -12600000 ms gives hours -3 by truncating division and minutes
        // abs(-210 % 60) = 30, so the result is UTC-03:30.
        val hours = offset / (60 * 60 * 1000)
        val minutes = abs((offset / (60 * 1000)) % 60)
        return String.format(Locale.ENGLISH, "UTC%+03d:%02d", hours, minutes)
    }
}
