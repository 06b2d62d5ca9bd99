/*
 * Declares the Retrofit GET that returns analysis articles as a TradeArticlesResponse; token and
 * term are always sent, and any other argument passed as null is left out of the query string.
 */
package com.brilaria.core.network.rest.analytics

import com.brilaria.core.network.model.trade.TradeArticlesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Trading Central analysis articles, answered as XML.
 */
interface AnalyticsApi {

    /**
     * Every query value is sent as given; nothing is formatted or checked here.
     */
    @GET("articles")
    fun getTraderCentralArticles(
        @Query("token") token: String,
        @Query("term") term: String,
        @Query("culture") culture: String?,
        @Query("days") days: String?,
        @Query("lastTA") lastTA: String?,
        @Query("product") product: String?,
        @Query("productType") productType: String?,
        @Query("partner") partner: String?
    ): Single<TradeArticlesResponse>
}
