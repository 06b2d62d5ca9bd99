/*
 * Fetches one page of economic calendar events for a calendar type and date window. It first gets
 * a token: it reads the token from the stored session or, if the session has none, requests one
 * for the session user's id and saves it back to the session repository. It then picks a time zone
 * from the local-time setting and turns the calendar type into start and end strings with the two
 * formatter helpers. Last, it passes those strings with the language, the page and a fixed page
 * size to the service and awaits the Rx result inside forResult.
 */
package com.brilaria.core.domain.calendar.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.FlowUseCase
import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.core.domain.calendar.model.RemoteTradingCentralEconomicEvent
import com.brilaria.core.domain.calendar.service.CalendarEventsService
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.utils.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class GetTradingCentralEconomicEventsUseCase @Inject constructor(
    private val calendarEventsService: CalendarEventsService,
    private val settingsWrapper: Settings,
    private val sessionRepository: SessionRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : FlowUseCase<List<RemoteTradingCentralEconomicEvent>>(dispatcher) {

    /**
     * Formats only the calendar date; the helpers append the fixed time of day, the offset and the
     * zone id.
     */
    private val eventTimeRangeFormatTest = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)

    suspend operator fun invoke(
        type: CalendarType,
        fromDate: Long,
        toDate: Long,
        locale: String,
        page: Int
    ): Result<List<RemoteTradingCentralEconomicEvent>> = forResult {
        // retrieve saved trading central jwt token from session
        val session = sessionRepository.getSessionRx().await().get() ?: error("No session")
        // A token already in the session skips the network call, and a fetched one is stored so
        // later calls reuse it.
        val tradingCentralToken = session.tradingCentralToken ?: calendarEventsService
            .getTradingCentralToken(session.user.id.toString())
            .await()
            .also { sessionRepository.setTradingCentralToken(it) }
        // Only "ru" is passed through as given, and every other locale string falls back to "en".
        val localeToUse = if (locale != "ru") "en" else "ru"
        // With local time on, the device default zone is used; otherwise the window is expressed
        // in CET.
        val timeZone = if (settingsWrapper.useLocalTime) {
            TimeZone.getDefault()
        } else {
            TimeZone.getTimeZone("CET")
        }
        val timeZoneId = ZoneId.of(timeZone.id)
        // The offset is read once at the current instant and reused for both ends of the window,
        // for example "+01:00" for CET in winter.
        val offset = timeZoneId.rules.getOffset(Instant.now()).id
        val (startDate, endDate) = when (type) {
            CalendarType.TODAY -> {
                // now() reads the current time in timeZoneId.
                val currentDate = LocalDateTime.now(timeZoneId)
                getFormattedStartDate(currentDate, offset, timeZoneId) to getFormattedEndDate(
                    currentDate,
                    offset,
                    timeZoneId
                )
            }

            CalendarType.TOMORROW -> {
                val currentDate = LocalDateTime.now()
                // Midnight of the current day plus one day gives tomorrow, and the helpers keep
                // only its date part.
                val tomorrowDate = LocalDateTime.of(
                    currentDate.year,
                    currentDate.month,
                    currentDate.dayOfMonth,
                    0,
                    0,
                    0
                ).plusDays(1)
                getFormattedStartDate(tomorrowDate, offset, timeZoneId) to getFormattedEndDate(
                    tomorrowDate,
                    offset,
                    timeZoneId
                )
            }

            else -> {
                // Other types convert the caller's epoch-millisecond bounds into timeZoneId and
                // keep only their dates, so the window widens to whole days.
                getFormattedStartDate(
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(fromDate), timeZoneId),
                    offset,
                    timeZoneId
                ) to getFormattedEndDate(
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(toDate), timeZoneId),
                    offset,
                    timeZoneId
                )
            }
        }

        // Requests at most 100 events for the given page within the formatted window.
        calendarEventsService.getTradingCentralTodayEconomicEvents(
            size = 100,
            start = startDate,
            end = endDate,
            lang = localeToUse,
            page = page,
            token = requireNotNull(tradingCentralToken)
        ).await()
    }

    private fun getFormattedStartDate(
        date: LocalDateTime,
        offset: String,
        timeZoneId: ZoneId
    ): String {
        // Yields a string like "<yyyy-MM-dd>T00:00:00+01:00[CET]" for a CET window, the first
        // second of that day.
        return "${date.format(eventTimeRangeFormatTest)}T00:00:00$offset[$timeZoneId]"
    }

    private fun getFormattedEndDate(
        date: LocalDateTime,
        offset: String,
        timeZoneId: ZoneId
    ): String {
        // Has the same shape as the start string but ends at 23:59:59, so the whole last day falls
        // inside the window.
        return "${date.format(eventTimeRangeFormatTest)}T23:59:59$offset[$timeZoneId]"
    }
}
