/*
 * Maps a device TimeZone to a chart-supported zone name by comparing its hour offset with a
 * name-to-offset table built from two string-array resources. The lookup converts the raw offset
 * to hours, adds one during daylight time, and takes an entry whose offset is exactly equal; with
 * no match it retries using CET.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import android.content.Context
import com.brilaria.feature.self_trading.trading_chart.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.floor

class TradingChartTimezonesManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val DEFAULT_TIME_ZONE = "CET"
    }

    /**
     * Lazy, so the resources are read on the first lookup and then reused.
     */
    private val chartSupportedTimezones: HashMap<String, Float> by lazy {
        retrieveChartSupportedTimezones()
    }

    fun findTimezoneByOffset(timeZone: TimeZone): String {
        // rawOffset is in milliseconds, so for example 19800000 becomes 19800 seconds and then 5.5
        // hours.
        var offsetInHours = convertSecondsToHours(timeZone.rawOffset / 1000)
        // Zones currently in daylight saving time are matched one hour ahead
        if (timeZone.inDaylightTime(Date())) {
            offsetInHours += 1
        }
        // HashMap order is unspecified, so when several names share an offset, which one is
        // returned is not fixed.
        val closestTimezone = chartSupportedTimezones.entries
            .firstOrNull { it.value == offsetInHours }?.key

        return closestTimezone ?: run {
            val defaultTimezone = TimeZone.getTimeZone(DEFAULT_TIME_ZONE)
            findTimezoneByOffset(defaultTimezone)
        }
    }

    private fun retrieveChartSupportedTimezones(): HashMap<String, Float> {
        val namesOlsonDbFormat =
            context.resources.getStringArray(R.array.supported_chart_timezones_names_olsondb_format)
        val offsets = context.resources.getStringArray(R.array.supported_chart_timezones_offsets)

        return hashMapOf<String, Float>().let {
            // zip stops at the shorter array, and a repeated name keeps the offset that comes
            // last.
            val zipped = namesOlsonDbFormat.toList().zip(offsets.toList())
            zipped.forEach { (key, value) ->
                it[key] = value.toFloat()
            }
            it
        }
    }

    private fun convertSecondsToHours(seconds: Int): Float {
        val hoursDecimal = seconds / (60.0 * 60.0)
        // For example, 20700 seconds gives 5.75, and floor then keeps it at 5.75.
        val rounded = floor(hoursDecimal * 100) / 100  // Round down to 2 decimal places
        return rounded.toFloat()
    }
}
