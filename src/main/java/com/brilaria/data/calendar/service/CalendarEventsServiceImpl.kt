package com.brilaria.data.calendar.service

import com.brilaria.core.domain.calendar.model.RemoteEconomicEvent
import com.brilaria.core.domain.calendar.model.RemoteTradingCentralEconomicEvent
import com.brilaria.core.domain.calendar.service.CalendarEventsService
import com.brilaria.core.domain.timezone.TimeZoneData
import com.brilaria.core.network.model.calendar.trading_central.TradingCentralCalendarEventRequest
import com.brilaria.core.network.rest.RestService
import com.brilaria.data.utils.extension.toModel
import io.reactivex.Single
import java.security.NoSuchAlgorithmException

/**
 * Implementation of [CalendarEventsService] that uses [RestService] to
 * fetch or retrieve data for calendar-related functionality.
 *
 * Automatically converts raw API responses to domain models. No schedulers
 * are applied here, so consumers should apply them as needed.
 *
 * @property restService Service responsible for performing remote calls.
 */
class CalendarEventsServiceImpl(
    private val restService: RestService
) : CalendarEventsService {

    /**
     * Retrieves a token from the Trading Central endpoint, using [userId].
     *
     * @param userId Identifier of the user the token is requested for.
     * @return A [Single] emitting the token [String] or an error.
     */
    override fun getTradingCentralToken(userId: String): Single<String> {
        // This is a direct pass-through. There is no mapping, and errors reach the caller
        // unchanged.
        return restService.getTradingCentralToken(userId)
    }

    /**
     * Fetches today’s economic events from Trading Central using a request
     * object built from the given filters and paging parameters. Converts the
     * remote model into the shared domain model on success.
     *
     * @param size Number of events requested.
     * @param start Start date/time in string format.
     * @param end End date/time in string format.
     * @param lang Language code.
     * @param page Page number for pagination.
     * @param token Trading Central session token.
     * @param volatility Volatility filter.
     * @param countries Countries filter.
     * @return A [Single] emitting a list of [RemoteTradingCentralEconomicEvent].
     */
    override fun getTradingCentralTodayEconomicEvents(
        size: Int,
        start: String,
        end: String,
        lang: String,
        page: Int,
        token: String,
        volatility: String,
        countries: String
    ): Single<List<RemoteTradingCentralEconomicEvent>> {
        // The arguments are positional and all but size are Strings. Reordering the request's
        // constructor parameters would silently swap values instead of failing to compile. Page
        // and token are not part of the request body; they are passed separately below.
        val data = TradingCentralCalendarEventRequest(
            size, start, end, lang, volatility, countries
        )
        // The mapping runs only on success. A failed call reaches the subscriber as the same
        // error, with no conversion.
        return restService
            .getTradingCentralTodayEconomicEvents(data, page, token)
            .map { it.toModel() }
    }

    /**
     * Retrieves today’s economic events using the specified [culture] and [fxZone].
     * Maps the received data to the shared domain model.
     *
     * @param culture Language or region code (e.g., "en").
     * @param fxZone FX zone or timezone identifier.
     * @return A [Single] emitting a list of [RemoteEconomicEvent].
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getTodayEconomicEvents(
        culture: String,
        fxZone: String
    ): Single<List<RemoteEconomicEvent>> {
        // Unlike the range calls, no day is sent here. Only culture and the zone are passed.
        return restService.getTodayEconomicEvents(culture, fxZone)
            .map { it.toModel() }
    }

    /**
     * Retrieves the economic events of [tomorrowDay], using it as both the
     * start and the end day of the range request.
     *
     * @param culture Language or region code.
     * @param tomorrowDay A date/time string for the desired day.
     * @param fxZone FX zone or timezone identifier.
     * @return A [Single] emitting a list of [RemoteEconomicEvent].
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getTomorrowEconomicEvents(
        culture: String,
        tomorrowDay: String,
        fxZone: String
    ): Single<List<RemoteEconomicEvent>> {
        // The same day is both start and end, giving a one-day range. For example, "2" as
        // tomorrowDay is sent as start "2" and end "2".
        return restService.getEconomicEvents(culture, tomorrowDay, tomorrowDay, fxZone)
            .map { it.toModel() }
    }

    /**
     * Retrieves economic events within a date range (startDay..endDay).
     * Converts the result into shared domain models.
     *
     * @param culture Language or region code.
     * @param startDay The start date/time in string format.
     * @param endDay The end date/time in string format.
     * @param fxZone FX zone or timezone identifier.
     * @return A [Single] emitting a list of [RemoteEconomicEvent].
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getEconomicEvents(
        culture: String,
        startDay: String,
        endDay: String,
        fxZone: String
    ): Single<List<RemoteEconomicEvent>> {
        // The start and end values are forwarded in this order. No check that startDay precedes
        // endDay is made here.
        return restService.getEconomicEvents(culture, startDay, endDay, fxZone)
            .map { it.toModel() }
    }

    /**
     * Fetches a list of available time zones from the remote source. Converts
     * them into a domain-level [TimeZoneData].
     *
     * @return A [Single] emitting [TimeZoneData].
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getTimeZones(): Single<TimeZoneData> {
        // Only a successful response is converted to TimeZoneData. Errors pass through unchanged.
        return restService.getTimeZones()
            .map { it.toModel() }
    }
}
