/*
 * Builds a paged request for economic calendar events and returns what the service gives back. It
 * reads the session and, when the session has no token, fetches one, stores it and uses it. It
 * then picks a language, a time zone from the settings, and a start and end string for the
 * calendar type. Two private formatters build these strings from one shared date pattern, a time,
 * the zone's current offset and the zone id. The volatility and country lists are joined into
 * comma-separated strings before the service call.
 */
package com.brilaria.core.domain.calendar.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.core.domain.calendar.model.RemoteTradingCentralEconomicEvent
import com.brilaria.core.domain.calendar.service.CalendarEventsService
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.storage.settings.repository.Settings

import java.time.LocalTime
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class GetCalendarEventsUseCase @Inject constructor(
    private val calendarEventsService: CalendarEventsService,
    private val settingsWrapper: Settings,
    private val sessionRepository: SessionRepository,
    @LocaleQualifier
    private val locale: () -> String,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<GetCalendarEventsUseCase.CalendarEventParams, List<RemoteTradingCentralEconomicEvent>>(dispatcher) {

    override suspend fun execute(parameters: CalendarEventParams): List<RemoteTradingCentralEconomicEvent> {
        // Throws IllegalStateException when the repository holds no session.
        val session = sessionRepository.getSessionRx().await().get() ?: error("No session")
        // A fetched token is saved to the session repository, so later calls reuse it instead of
        // fetching again.
        val userToken = session.tradingCentralToken ?: run {
            val updatedUserToken =
                calendarEventsService.getTradingCentralToken(session.user.id.toString()).await()
            sessionRepository.setTradingCentralToken(updatedUserToken)
            updatedUserToken
        }

        // Any locale other than "ru" falls back to "en".
        val localeToUse = if (locale() != "ru") "en" else "ru"
        val timeZone = if (settingsWrapper.useLocalTime) {
            TimeZone.getDefault()
        } else {
            TimeZone.getTimeZone("CET")
        }
        val timeZoneId = ZoneId.of(timeZone.id)
        // The offset is read at the current instant, so both ends of the range carry the offset in
        // force now, e.g. "+01:00" for CET in winter.
        val utcOffset = timeZoneId.rules.getOffset(Instant.now()).id
        // The wall-clock time in the chosen zone supplies the start time fields, zero-padded to
        // two digits, e.g. 9:05:07 becomes "09", "05", "07".
        val localTime = LocalTime.now(java.time.ZoneId.of(timeZone.id))
        var startHours = String.format(Locale.ENGLISH, "%02d", localTime.hour)
        var startMinutes = String.format(Locale.ENGLISH, "%02d", localTime.minute)
        var startSeconds = String.format(Locale.ENGLISH, "%02d", localTime.second)
        // With showExpired the start moves to midnight, so events earlier today are included.
        if (parameters.showExpired) {
            startHours = "00"
            startMinutes = "00"
            startSeconds = "00"
        }

        val (startDate, endDate) = when (parameters.type) {
            // TODAY runs from the current time, or midnight with showExpired, to 23:59:59 of
            // today.
            CalendarType.TODAY -> {
                val startDate = LocalDateTime
                    .now(timeZoneId)
                val startDateFormatted = getFormattedStartDate(
                    startDate,
                    utcOffset,
                    startHours,
                    startMinutes,
                    startSeconds,
                    timeZoneId
                )
                val endDateFormatted = getFormattedEndDate(startDate, utcOffset, timeZoneId)
                startDateFormatted to endDateFormatted
            }

            // TOMORROW covers the whole next day. Only the date part of startDate is used, because
            // the start time is passed as literal "00" strings.
            CalendarType.TOMORROW -> {
                val startDate = LocalDateTime
                    .now(timeZoneId)
                    .withHour(0)
                    .withMinute(0)
                    .withSecond(0)
                    .plusDays(1)
                val startDateFormatted =
                    getFormattedStartDate(startDate, utcOffset, "00", "00", "00", timeZoneId)
                val endDateFormatted = getFormattedEndDate(startDate, utcOffset, timeZoneId)
                startDateFormatted to endDateFormatted
            }

            else -> {
                val currentTime = System.currentTimeMillis()
                val hours = if (parameters.fromDate ?: 0 > currentTime) "00" else startHours
                val minutes = if (parameters.fromDate ?: 0 > currentTime) "00" else startMinutes
                val seconds =
                    if (parameters.fromDate ?: 0 > currentTime) "00" else startSeconds

                // Without showExpired, a fromDate that is not in the future is replaced by today, in
                // the chosen zone.
                val fromDate = if (parameters.showExpired || (parameters.fromDate ?: 0) > currentTime) {
                    // With showExpired and no fromDate, the current time is used.
                    LocalDateTime
                        .ofInstant(Instant.ofEpochMilli(parameters.fromDate ?: currentTime), timeZoneId)
                } else {
                    LocalDateTime.now(timeZoneId)
                }
                // A null toDate means now, so the range ends at 23:59:59 today.
                val toDate = LocalDateTime
                    .ofInstant(Instant.ofEpochMilli(parameters.toDate ?: currentTime), timeZoneId)

                // A reversed range, such as fromDate tomorrow with toDate today, returns an empty
                // list without calling the service.
                if (toDate < fromDate) {
                    return emptyList()
                }

                val startDateFormatted = getFormattedStartDate(
                    fromDate,
                    utcOffset,
                    hours,
                    minutes,
                    seconds,
                    timeZoneId
                )
                val endDateFormatted = getFormattedEndDate(toDate, utcOffset, timeZoneId)
                startDateFormatted to endDateFormatted
            }
        }

        val volatility = getVolatility(parameters)
        val countries = getCountries(parameters)
        return calendarEventsService.getTradingCentralTodayEconomicEvents(
            size = parameters.pageSize,
            start = startDate,
            end = endDate,
            lang = localeToUse,
            page = parameters.page,
            token = userToken,
            volatility = volatility,
            countries = countries
        ).await()
    }

    private fun getVolatility(parameters: CalendarEventParams): String {
        return parameters.enabledVolatility.joinToString(separator = ",")
    }

    /**
     * Gives the same result as joining with ","; an empty list yields an empty string.
     */
    private fun getCountries(parameters: CalendarEventParams): String {
        val countries = StringBuilder()
        parameters.availableCountries.forEachIndexed { index, s ->
            if (index == 0) {
                countries.append(s)
            } else {
                countries.append(",$s")
            }
        }
        return countries.toString()
    }

    private fun getFormattedStartDate(
        date: LocalDateTime,
        offset: String,
        hours: String,
        minutes: String,
        seconds: String,
        timeZoneId: ZoneId
    ): String {
        // Produces "yyyy-MM-ddTHH:mm:ss" followed by the offset and the bracketed zone id, e.g.
        // "...T00:00:00+01:00[CET]".
        return "${date.format(eventTimeRangeFormatTest)}T$hours:$minutes:$seconds$offset[$timeZoneId]"
    }

    private fun getFormattedEndDate(
        date: LocalDateTime,
        offset: String,
        timeZoneId: ZoneId
    ): String {
        // The end is always the last second of the given date, whatever its time of day.
        return "${date.format(eventTimeRangeFormatTest)}T23:59:59$offset[$timeZoneId]"
    }

    /**
     * Declared after the methods that use it, but set at construction, before any execute call can
     * reach the formatters.
     */
    private val eventTimeRangeFormatTest = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd",
        Locale.ENGLISH
    )

    /**
     * fromDate and toDate are epoch milliseconds and are read only for calendar types other than
     * TODAY and TOMORROW. page and pageSize are passed to the service unchanged.
     */
    data class CalendarEventParams(
        val type: CalendarType,
        val fromDate: Long?,
        val toDate: Long?,
        val showExpired: Boolean,

        val page: Int,
        val pageSize: Int,

        val enabledVolatility: List<String>,
        val availableCountries: List<String>
    )
}
