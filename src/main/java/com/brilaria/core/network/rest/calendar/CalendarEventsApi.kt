/*
 * Declares two Retrofit GET calls of the economic calendar, each answered as a Single. Both take
 * publicKey, hash and currentTime, so the caller must fill all three from one signature before
 * calling; a SignatureData holds exactly these values.
 */
package com.brilaria.core.network.rest.calendar

import com.brilaria.core.network.model.calendar.RemoteEconomicEventResponse
import com.brilaria.core.network.model.timezone.TimeZoneResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Economic calendar; every call is signed with the public key, the hash and the time stamp of
 * ApiRequestSigner.
 */
interface CalendarEventsApi {

    /**
     * A null startDay or endDay is left out of the query string, and every other parameter is
     * always sent.
     */
    @GET("events")
    fun getEvents(
        @Query("view") view: String,
        @Query("format") format: String,
        @Query("startDay") startDay: String?,
        @Query("endDay") endDay: String?,
        @Query("fxZone") fxZone: String,
        @Query("publicKey") publicKey: String,
        @Query("hash") hash: String,
        @Query("currentTime") currentTime: String,
        @Query("culture") culture: String
    ): Single<List<RemoteEconomicEventResponse>>

    /**
     * Takes the same three signing values as getEvents, but no date range, view or culture.
     */
    @GET("timezones")
    fun getTimeZones(
        @Query("format") format: String,
        @Query("publicKey") publicKey: String,
        @Query("hash") hash: String,
        @Query("currentTime") currentTime: String
    ): Single<TimeZoneResponse>
}
