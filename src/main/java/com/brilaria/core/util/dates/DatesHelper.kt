/*
 * Converts epoch milliseconds and pattern-parsed strings into zoned date-times and builds display
 * formatters. Every conversion goes through userPreferredZoneId, which the constructor flag fixes:
 * the device zone when true, otherwise the fixed CET zone. format and currentInIso shift an
 * instant into that zone before formatting. toPreferredZonedDate instead attaches that zone to a
 * parsed wall-clock time without shifting it.
 */
package com.brilaria.core.util.dates

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.TemporalAccessor

class DatesHelper(private val useLocalTime: Boolean) {

    private val serverZoneID = ZoneId.of("CET")
    private val serverZoneId: ZoneId get() = serverZoneID
    private val dayMonthFormat: String = "dd MMM"

    /**
     * Example: 0 in the CET zone gives 1970-01-01T01:00+01:00[CET], since CET is one hour ahead of
     * UTC in winter.
     */
    private fun toPreferredDateTime(epochMilli: Long): ZonedDateTime {
        return ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(epochMilli),
            userPreferredZoneId
        )
    }

    /**
     * Evaluated on each access, so a changed device zone is used by the next call.
     */
    private val userPreferredZoneId: ZoneId
        get() = if (useLocalTime) ZoneId.systemDefault() else serverZoneId

    fun format(epochMilli: Long, formatter: DateTimeFormatter): String {
        return toPreferredDateTime(epochMilli).format(formatter)
    }

    fun currentInIso(): String {
        return format(System.currentTimeMillis(), DateTimeFormatter.ISO_DATE_TIME)
    }

    /**
     * Localized styles follow the default locale, while DATE_MEDIUM uses a fixed day and
     * short-month pattern, such as 05 Mar in English.
     */
    fun getFormatter(type: FormatterType): DateTimeFormatter {
        return when (type) {
            FormatterType.SHORT -> DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.SHORT,
                FormatStyle.SHORT
            )

            FormatterType.MEDIUM -> DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.MEDIUM,
                FormatStyle.MEDIUM
            )

            FormatterType.MEDIUM_SHORT -> DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.MEDIUM,
                FormatStyle.SHORT
            )

            FormatterType.DATE_MEDIUM -> DateTimeFormatter.ofPattern(dayMonthFormat)

            FormatterType.DATE_TIME_MEDIUM -> DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.MEDIUM,
                FormatStyle.SHORT
            )

            FormatterType.DATE_LONG -> DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)


            FormatterType.TIME_SHORT -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        }
    }

    /**
     * Throws if date does not match pattern or the pattern lacks the fields LocalDateTime needs.
     */
    private fun toLocalDateTime(date: String, pattern: String): LocalDateTime {
        val temporalAccessor: TemporalAccessor = DateTimeFormatter.ofPattern(pattern).parse(date)
        return LocalDateTime.from(temporalAccessor)
    }

    /**
     * In a daylight-saving gap, the time moves later by the length of the gap.
     */
    fun toPreferredZonedDate(date: String, pattern: String): ZonedDateTime {
        val preferredZone = userPreferredZoneId
        return ZonedDateTime.of(
            toLocalDateTime(
                date,
                pattern
            ), preferredZone
        )
    }

}
