/*
 * Remote economic-calendar calls as RxJava Singles. They cover a Trading Central token, a paged
 * Trading Central event query, day-based event queries by culture and fxZone, and the time-zone
 * list.
 */
package com.brilaria.core.domain.calendar.service

import com.brilaria.core.domain.calendar.model.RemoteEconomicEvent
import com.brilaria.core.domain.calendar.model.RemoteTradingCentralEconomicEvent
import com.brilaria.core.domain.timezone.TimeZoneData
import io.reactivex.Single

interface CalendarEventsService {
    fun getTradingCentralToken(userId: String): Single<String>

    /**
     * Paged by size and page between start and end; volatility and countries have defaults, so
     * callers may omit those filters.
     */
    fun getTradingCentralTodayEconomicEvents(size: Int, start: String, end: String, lang: String, page: Int, token: String, volatility: String = "", countries: String = ""): Single<List<RemoteTradingCentralEconomicEvent>>

    fun getTodayEconomicEvents(culture: String, fxZone: String): Single<List<RemoteEconomicEvent>>

    /**
     * Takes a single tomorrowDay, while getEconomicEvents takes a startDay to endDay range.
     */
    fun getTomorrowEconomicEvents(culture: String, tomorrowDay: String, fxZone: String): Single<List<RemoteEconomicEvent>>

    fun getEconomicEvents(culture: String, startDay: String, endDay: String, fxZone: String): Single<List<RemoteEconomicEvent>>

    fun getTimeZones(): Single<TimeZoneData>

}
