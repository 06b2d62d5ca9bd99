/*
 * Converts epoch milliseconds and an instrument's weekly trading schedule into ZonedDateTime
 * values in the user's preferred zone, and formats them. getUserPreferredZoneId picks that zone
 * from settings.useLocalTime: the system default when true, CET otherwise. The trading and
 * time-of-day methods do their arithmetic in GMT and convert to the preferred zone only as the
 * last step. Formatters are built on demand and kept in a shared map until invalidate() clears it.
 */
package com.brilaria.core.domain.utils

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.storage.settings.repository.Settings
import java.time.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.WeekFields
import timber.log.Timber

/**
 * Date and time helpers that respect the user's time zone settings.
 */
object Dates {

    /**
     * Last millisecond of a day (86,400,000 − 1). Inputs are clamped to 0 through this value so
     * that ChronoField.MILLI_OF_DAY accepts them.
     */
    private const val MILLIS_OF_DAY = 86399999L
    private const val DAY_MONTH = "dd MMM"

    private val SERVER_ZONE_ID = ZoneId.of("CET")
    /**
     * Zero-offset zone used as the base for trading-time arithmetic, so stored millis-of-day
     * values are read as GMT times.
     */
    private val GMT_ZONE_ID = ZoneId.ofOffset("GMT", ZoneOffset.ofHours(0))

    /**
     * Return zone id of CET
     * */
    @JvmStatic
    fun getServerZoneId(): ZoneId {
        return SERVER_ZONE_ID
    }

    /**
     * Converts timestamp to ZonedDateTime with timezone for given user settings.
     *
     * It respects the user settings which is used to determine if the device's default timezone should be used
     * or the server timezone.
     */
    @JvmStatic
    fun toPreferredDateTime(settings: Settings, epochMilli: Long): ZonedDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMilli), getUserPreferredZoneId(settings))
    }

    @JvmStatic
    fun getUserPreferredZoneId(settings: Settings): ZoneId {
        return if (settings.useLocalTime) {
            ZoneId.systemDefault()
        } else {
            //Use server zone id: CET
            getServerZoneId()
        }
    }

    @JvmStatic
    fun format(
        settings: Settings, epochMilli: Long, formatter: DateTimeFormatter, showCET: Boolean = false
    ): String {
        val zdt = toPreferredDateTime(settings, epochMilli)
        // The suffix is added only when the server zone is in effect; with local time no zone
        // label is appended.
        return if (showCET && !settings.useLocalTime) {
            // append cet
            formatter.format(zdt) + " CET"
        } else {
            formatter.format(zdt)
        }
    }

    @JvmStatic
    fun getNextTradingOpenDate(settings: Settings, instrument: Instrument): ZonedDateTime {
        return getNextTradingChangeTime(
            settings,
            dayOfWeek = instrument.tradingOpenDayOfWeek,
            millisOfDay = instrument.tradingOpenTime
        )
    }

    @JvmStatic
    fun getNextTradingCloseDate(settings: Settings, instrument: Instrument): ZonedDateTime {
        return getNextTradingChangeTime(
            settings,
            dayOfWeek = instrument.tradingCloseDayOfWeek,
            millisOfDay = instrument.tradingCloseTime
        )
    }

    @JvmStatic
    fun getFormatter(type: FormatterType): DateTimeFormatter {
        // On a miss, the formatter is built and stored, so later calls with the same type return
        // the same instance. MEDIUM_SHORT and DATE_TIME_MEDIUM build identical styles but are
        // cached as separate entries.
        return cached[type] ?: when (type) {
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
            FormatterType.DATE_MEDIUM -> DateTimeFormatter.ofPattern(DAY_MONTH)
            FormatterType.DATE_TIME_MEDIUM -> DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.MEDIUM,
                FormatStyle.SHORT
            )
            FormatterType.DATE_LONG -> DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            FormatterType.TIME_SHORT -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        }.also {
            cached[type] = it
        }
    }

    @JvmStatic
    fun getTimeOfDay(settings: Settings, millisOfDay: Long): ZonedDateTime {
        // Out-of-range values are clamped and logged rather than thrown; for example, -5 becomes
        // 0, which is midnight GMT.
        val safeMillisOfDay = millisOfDay.coerceIn(0, MILLIS_OF_DAY)

        if (safeMillisOfDay != millisOfDay) {
            Timber.w(DateTimeException("millisOfDay was $millisOfDay"), "Invalid millisOfDay provided")
        }

        val now = ZonedDateTime.now(GMT_ZONE_ID)
        try {
            // Keeps today's GMT date and never rolls forward, so the result can lie in the past.
            // For example, 3,600,000 gives 01:00 GMT today, shown as 02:00 in CET in winter.
            return now.with(ChronoField.MILLI_OF_DAY, safeMillisOfDay)
                .withZoneSameInstant(getUserPreferredZoneId(settings))
        } catch (e: DateTimeException) {
            Timber.w(e, "Failed to calculate next trading change time")
            // This fallback stays in GMT rather than the preferred zone.
            return now
        }
    }

    @JvmStatic
    private fun getNextTradingChangeTime(
        settings: Settings,
        dayOfWeek: Int,
        millisOfDay: Long
    ): ZonedDateTime {
        // Day numbers follow WeekFields.SUNDAY_START, so 1 is Sunday and 7 is Saturday.
        val safeDayOfWeek = dayOfWeek.coerceIn(1, 7)
        val safeMillisOfDay = millisOfDay.coerceIn(0, MILLIS_OF_DAY)

        if (safeDayOfWeek != dayOfWeek) {
            Timber.w(DateTimeException("dayOfWeek was $dayOfWeek"), "Invalid dayOfWeek provided")
        }
        if (safeMillisOfDay != millisOfDay) {
            Timber.w(DateTimeException("millisOfDay was $millisOfDay"), "Invalid millisOfDay provided")
        }

        val now = ZonedDateTime.now(GMT_ZONE_ID)
        try {
            // Moves to that day within the current Sunday-started GMT week, then sets the time.
            // For example, if it is Wednesday 12:00 GMT, dayOfWeek 2 with 28,800,000 gives Monday
            // 08:00 of this week; that is before now, so it becomes next Monday.
            var open = now
                .with(WeekFields.SUNDAY_START.dayOfWeek(), safeDayOfWeek.toLong())
                .with(ChronoField.MILLI_OF_DAY, safeMillisOfDay)
            // A time exactly equal to now is not before it, so it is kept rather than pushed a
            // week ahead.
            if (open.isBefore(now)) {
                open = open.plusWeeks(1)
            }
            return open.withZoneSameInstant(getUserPreferredZoneId(settings))
        } catch (e: DateTimeException) {
            Timber.w(e, "Failed to calculate next trading change time")
            return now
        }
    }

    /**
     * Filled lazily by getFormatter, and holds at most one formatter per FormatterType.
     */
    private val cached = mutableMapOf<FormatterType, DateTimeFormatter>()

    @JvmStatic
    fun invalidate() {
        // Each type is rebuilt on its next getFormatter call.
        cached.clear()
    }

    enum class FormatterType {
        SHORT,
        MEDIUM,
        MEDIUM_SHORT,
        DATE_MEDIUM,
        DATE_LONG,
        TIME_SHORT,
        DATE_TIME_MEDIUM
    }
}
