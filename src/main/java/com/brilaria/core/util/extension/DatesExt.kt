package com.brilaria.core.util.extension

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

const val ISO_8601 = "yyyy.MM.dd"
const val DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

/**
 * ISO_8601 here is "yyyy.MM.dd", so 2024-03-05 becomes "2024.03.05".
 */
fun LocalDate.formatToIso(): String {
  return this.format(DateTimeFormatter.ofPattern(ISO_8601))
}

fun String.datetimeToLong(): Long? {
  val dateFormat =
    SimpleDateFormat(DATETIME_FORMAT, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
  // SimpleDateFormat.parse throws ParseException on text that doesn't match, rather than returning
  // null.
  return dateFormat.parse(this)?.time
}

/**
 * Formatting the [Long] number of seconds to the timer value - Hours:Minutes:Seconds.
 * If it is less than an hour - show just Minutes:Seconds.
 */
fun Long.toFormattedElapsedTimerValue(): String {
  return DateUtils.formatElapsedTime(this)
}

fun Long.formatDate(pattern: String): String {
  val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
  // The Long is taken as epoch milliseconds.
  return formatter.format(this)
}
