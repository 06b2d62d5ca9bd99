/*
 * Declares the two Retrofit calls of the Trading Central calendar. The POST exchanges credentials
 * for a token, and the paged GET sends that token in the Authorization header, so the token call
 * has to succeed first.
 */
package com.brilaria.core.network.rest.calendar

import com.brilaria.core.network.model.calendar.trading_central.TradingCentralCalendarEventsResponse
import com.brilaria.core.network.model.calendar.trading_central.TradingCentralTokenResponse
import com.brilaria.core.network.rest.traderroom.model.TradingCentralAuthenticationBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Trading Central: a token for the user, then the economic events of a time range with it.
 */
interface TradingCentralCalendarEventsApi {

    /**
     * Its result supplies the token argument of the events call; that argument goes out unchanged
     * as the Authorization header, so any prefix it needs must already be in the string.
     */
    @POST("auth/token")
    fun getTradingCentralToken(@Body body: TradingCentralAuthenticationBody): Single<TradingCentralTokenResponse>

    /**
     * size and page select one page of results; start, end, volatility and countries are sent
     * exactly as given.
     */
    @GET("calendar/events")
    fun getTradingCentralTodayEconomicEvents(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("lang") language: String,
        @Query("volatility") volatility: String,
        @Query("countries") countries: String,
        @Header("Authorization") token: String
    ): Single<TradingCentralCalendarEventsResponse>
}
