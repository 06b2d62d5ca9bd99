/*
 * Contract of the order backend: placing, closing (one order, all orders, by instrument or
 * conditionally), editing and cancelling orders, and reading open and closed ones, each call
 * returning an RxJava Single or Completable. Callers share its State: a processor through which an
 * update of the orders is requested, and a list of close results waiting to be consumed.
 */
package com.brilaria.core.domain.orders.service

import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.model.OrdersHistoryReport
import com.brilaria.core.domain.trade.TradeResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.math.BigDecimal

interface OrdersService {
    val state: OrdersService.State

    fun placeOrder(instrument: String, amount: Double, price: BigDecimal?, tp: BigDecimal?, sl: BigDecimal?, type: String?, slippage: BigDecimal?, isOnDemo: Boolean): Single<TradeResult>

    fun closeOrder(oid: String, slippage: BigDecimal?): Single<TradeResult>

    fun closeAllOrders(): Completable

    fun closeAllOrdersByInstrument(instrument: String): Completable

    fun conditionallyCloseOrder(oid: String, amount: Double, price: BigDecimal?, slippage: BigDecimal?): Single<TradeResult>

    fun editOrder(oid: String, price: BigDecimal?, tp: BigDecimal?, sl: BigDecimal?): Completable

    fun cancelPendingOrder(oid: String): Completable

    fun getOpenOrders(accno: String?): Single<List<OrderInfo>>

    fun getClosedOrdersList(count: Int, accno: String?, symbol: String?, fromId: String?, asc: Boolean): Single<OrdersHistoryReport>

    fun fetchOpenOrders()

    fun consumeClosedOrderResult()

    /**
     * Signals shared by the service and its callers; an item on [ordersUpdateProcessor] asks for
     * the orders to be updated.
     */
    class State {
        // A PublishProcessor keeps no items, so a subscriber receives only the update requests
        // emitted after it subscribed.
        val ordersUpdateProcessor: PublishProcessor<Unit> = PublishProcessor.create()

        /**
         * Results of closed orders not yet consumed by their caller.
         */
        val closedOrderResultProcessor: MutableList<TradeResult> = mutableListOf()
    }
}
