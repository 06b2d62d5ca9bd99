/*
 * Formats a date as year/month/day text, read in the CET time zone.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal fun getEventDate(date: Date): String {
    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
    val cet = TimeZone.getTimeZone("CET")
    // Without this, the device's default time zone would decide which calendar day is printed.
    sdf.timeZone = cet
    return sdf.format(date)
}
