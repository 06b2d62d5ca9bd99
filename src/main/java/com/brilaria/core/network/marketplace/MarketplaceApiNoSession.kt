/*
 * Stands in for MarketplaceApi while no session exists. Each override ignores its arguments, sends
 * no request and returns an Rx source that is already in error with an IllegalStateException from
 * noSession(). The exception is created when the method is called, but it reaches the caller only
 * through onError once the Single or Completable is subscribed, so call sites handle it like a
 * failed request. Retrying resubscribes to the same source and gets the same exception object
 * again, never a result.
 */
package com.brilaria.core.network.marketplace

import android.content.Context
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

/**
 * The marketplace before a session exists: no marketplace_url is known yet, so every call fails
 * until RestService.setMarketplaceUrl swaps in the real API.
 */
class MarketplaceApiNoSession(private val context: Context) : MarketplaceApi {

    /**
     * Builds a new exception for each API call. The message holds only the app's package name from
     * the injected Context, so it does not say which endpoint was called.
     */
    private fun noSession() = IllegalStateException("No marketplace session (${context.packageName})")

    /**
     * Because login also fails, no MarketplaceSessionResponse, and so no sid, can be obtained
     * through this object.
     */
    override fun login(token: String, accountId: String, sig: String, client: String): Single<MarketplaceSessionResponse> =
        Single.error(noSession())

    override fun checkSession(sid: String, login: String): Completable = Completable.error(noSession())

    /**
     * Fails even when sid is null, so a logout chain over this object ends in onError instead of
     * completing.
     */
    override fun logout(sid: String?): Completable = Completable.error(noSession())

    override fun getInstrumentTypes(sid: String): Single<List<InstrumentCategoryResponse>> = Single.error(noSession())

    override fun getInstruments(sid: String, type: String): Single<List<InstrumentResponse>> = Single.error(noSession())

    override fun subscribe(sid: String?, name: String): Completable = Completable.error(noSession())

    override fun unsubscribe(sid: String?, name: String): Completable = Completable.error(noSession())

    override fun subscribeGroup(sid: String?, category: String, group: String?): Completable = Completable.error(noSession())

    override fun setSortIndex(sid: String?, name: String, index: Int): Completable = Completable.error(noSession())

    /**
     * Order placement yields an error Single, and no TradeResultResponse is built, whatever price,
     * amount or slippage is passed.
     */
    override fun placeOrder(
        sid: String?,
        instrument: String,
        price: BigDecimal?,
        amount: Double,
        tp: BigDecimal?,
        sl: BigDecimal?,
        type: String?,
        slippage: BigDecimal?
    ): Single<TradeResultResponse> = Single.error(noSession())

    override fun closeOrder(sid: String?, id: String, slippage: BigDecimal?): Single<TradeResultResponse> = Single.error(noSession())

    override fun conditionallyCloseOrder(
        sid: String?,
        id: String,
        amount: Double,
        price: BigDecimal?,
        slippage: BigDecimal?
    ): Single<TradeResultResponse> = Single.error(noSession())

    override fun closeAllOrders(sid: String?): Completable = Completable.error(noSession())

    override fun closeAllOrdersByInstrument(sid: String?, instrument: String): Completable = Completable.error(noSession())

    override fun editOrder(sid: String?, oid: String, price: BigDecimal?, tp: BigDecimal?, sl: BigDecimal?): Completable =
        Completable.error(noSession())

    override fun cancelPendingOrder(sid: String?, oid: String): Completable = Completable.error(noSession())

    /**
     * Returns an error, not an empty list, so callers cannot mistake a missing session for having
     * no open orders.
     */
    override fun getOpenedOrders(sid: String, accno: String?): Single<List<OrderInfoResponse>> = Single.error(noSession())

    override fun getClosedOrdersList(
        sid: String?,
        count: Int,
        accno: String?,
        symbol: String?,
        fromId: String?,
        asc: Boolean
    ): Single<OrdersHistoryReportResponse> = Single.error(noSession())

    /**
     * None of the paging, date-range or filter arguments are checked, because the report call
     * fails before any of them matter.
     */
    override fun getAccountStatementReport(
        sid: String?,
        offset: Int,
        count: Int,
        accno: String?,
        symbol: String?,
        fromDate: Long,
        toDate: Long,
        closed: Boolean,
        asc: Boolean,
        ops: String?
    ): Single<AccountOverviewReportResponse> = Single.error(noSession())

    override fun setEquityStopLoss(sid: String?, sll: Double): Completable = Completable.error(noSession())
}
