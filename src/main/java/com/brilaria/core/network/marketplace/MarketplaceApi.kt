/*
 * Describes the marketplace HTTP API for Retrofit: the session calls, instrument lists and
 * subscriptions, placing, editing and closing orders, and the order and statement reports. Every
 * call returns an RxJava Single or Completable, so no request is sent until it is subscribed. Most
 * POSTs are form-encoded. The Factory builds one instance per base URL.
 */
package com.brilaria.core.network.marketplace

import com.brilaria.core.network.marketplace.model.MarketplaceSessionResponse
import com.brilaria.core.network.model.account_overview.AccountOverviewReportResponse
import com.brilaria.core.network.model.instrument.InstrumentCategoryResponse
import com.brilaria.core.network.model.instrument.InstrumentResponse
import com.brilaria.core.network.model.order.OrderInfoResponse
import com.brilaria.core.network.model.order.OrdersHistoryReportResponse
import com.brilaria.core.network.model.trade.TradeResultResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints of the marketplace (trading engine). Paths have no leading slash, so they
 * resolve against the marketplace_url the Trader Room hands out. Every call after login carries
 * the session id in the sid header, which MarketplaceSidInterceptor renews on a 401.
 */
interface MarketplaceApi {

    /**
     * The only call with no sid header, because its response is what opens the session; all four
     * values are sent as form fields.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("token") token: String,
        @Field("accountId") accountId: String,
        @Field("sig") sig: String,
        @Field("client") client: String
    ): Single<MarketplaceSessionResponse>

    /**
     * A GET with the sid header and the login as a query parameter; it is a Completable, so only
     * success or failure comes back.
     */
    @GET("check-session")
    fun checkSession(@Header("sid") sid: String, @Query("login") login: String): Completable

    /**
     * The sid here is nullable, and Retrofit leaves out a header whose value is null.
     */
    @POST("logout")
    fun logout(@Header("sid") sid: String?): Completable

    @GET("instrument-types")
    fun getInstrumentTypes(@Header("sid") sid: String): Single<List<InstrumentCategoryResponse>>

    @GET("instruments")
    fun getInstruments(@Header("sid") sid: String, @Query("type") type: String): Single<List<InstrumentResponse>>

    @FormUrlEncoded
    @POST("subscribe")
    fun subscribe(@Header("sid") sid: String?, @Field("name") name: String): Completable

    @FormUrlEncoded
    @POST("unsubscribe")
    fun unsubscribe(@Header("sid") sid: String?, @Field("name") name: String): Completable

    /**
     * A null group is left out of the form, because Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST("subscribe-group")
    fun subscribeGroup(
        @Header("sid") sid: String?,
        @Field("category") category: String,
        @Field("group") group: String?
    ): Completable

    @FormUrlEncoded
    @POST("set-sort-index")
    fun setSortIndex(@Header("sid") sid: String?, @Field("name") name: String, @Field("index") index: Int): Completable

    /**
     * A null price, tp, sl, type or slippage is left out of the form, while amount is a non-null
     * Double and is always sent.
     */
    @FormUrlEncoded
    @POST("place-order")
    fun placeOrder(
        @Header("sid") sid: String?,
        @Field("instrument") instrument: String,
        @Field("price") price: BigDecimal?,
        @Field("amount") amount: Double,
        @Field("tp") tp: BigDecimal?,
        @Field("sl") sl: BigDecimal?,
        @Field("type") type: String?,
        @Field("slippage") slippage: BigDecimal?
    ): Single<TradeResultResponse>

    @FormUrlEncoded
    @POST("close-order")
    fun closeOrder(
        @Header("sid") sid: String?,
        @Field("id") id: String,
        @Field("slippage") slippage: BigDecimal?
    ): Single<TradeResultResponse>

    /**
     * Takes an amount and an optional price on top of the id and slippage that close-order takes.
     */
    @FormUrlEncoded
    @POST("conditionally-close-order")
    fun conditionallyCloseOrder(
        @Header("sid") sid: String?,
        @Field("id") id: String,
        @Field("amount") amount: Double,
        @Field("price") price: BigDecimal?,
        @Field("slippage") slippage: BigDecimal?
    ): Single<TradeResultResponse>

    @POST("close-all-orders")
    fun closeAllOrders(@Header("sid") sid: String?): Completable

    @FormUrlEncoded
    @POST("close-all-orders-by-instrument")
    fun closeAllOrdersByInstrument(@Header("sid") sid: String?, @Field("instrument") instrument: String): Completable

    /**
     * The order is named by oid here, while close-order names it by id.
     */
    @FormUrlEncoded
    @POST("edit-order")
    fun editOrder(
        @Header("sid") sid: String?,
        @Field("oid") oid: String,
        @Field("price") price: BigDecimal?,
        @Field("tp") tp: BigDecimal?,
        @Field("sl") sl: BigDecimal?
    ): Completable

    @FormUrlEncoded
    @POST("cancel-pending-order")
    fun cancelPendingOrder(@Header("sid") sid: String?, @Field("oid") oid: String): Completable

    /**
     * sid is non-null here, unlike most calls; a null accno leaves that query parameter out.
     */
    @GET("opened-orders")
    fun getOpenedOrders(@Header("sid") sid: String, @Query("accno") accno: String?): Single<List<OrderInfoResponse>>

    /**
     * Pages with count and fromId instead of an offset, and null filters are left out of the
     * query.
     */
    @GET("closed-orders")
    fun getClosedOrdersList(
        @Header("sid") sid: String?,
        @Query("count") count: Int,
        @Query("accno") accno: String?,
        @Query("symbol") symbol: String?,
        @Query("fromId") fromId: String?,
        @Query("asc") asc: Boolean
    ): Single<OrdersHistoryReportResponse>

    /**
     * Pages with offset and count; fromDate, toDate, closed and asc are primitives and are always
     * sent.
     */
    @GET("account-statement-report")
    fun getAccountStatementReport(
        @Header("sid") sid: String?,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("accno") accno: String?,
        @Query("symbol") symbol: String?,
        @Query("fromDate") fromDate: Long,
        @Query("toDate") toDate: Long,
        @Query("closed") closed: Boolean,
        @Query("asc") asc: Boolean,
        @Query("ops") ops: String?
    ): Single<AccountOverviewReportResponse>

    /**
     * sll is sent as a Double, not as a BigDecimal like the order prices.
     */
    @FormUrlEncoded
    @POST("set-equity-stop-loss")
    fun setEquityStopLoss(@Header("sid") sid: String?, @Field("sll") sll: Double): Completable

    /**
     * Builds the API for the marketplace_url of the current session.
     */
    interface Factory {
        /**
         * The paths have no leading slash, so they append to url, and Retrofit requires such a
         * base URL to end in a slash.
         */
        fun create(url: String): MarketplaceApi
    }
}
