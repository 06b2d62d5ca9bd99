/*
 * Sends order operations (place, close, edit, cancel, list) to the REST service using the
 * marketplace session id from the session repository, and converts the responses to domain models
 * with toModel. Most operations are wrapped in defer, so the session lookup, the rate-us hooks and
 * any missing-session exception run at subscription time and reach the subscriber as an error.
 * Successful trades feed the deep-linking tracker and the statistics repository. fetchOpenOrders
 * runs getOpenOrders in the background and stores the result in the orders repository, keeping at
 * most one such subscription in fetchDisposable.
 */
package com.brilaria.data.orders.service

import android.text.TextUtils
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.model.OrdersHistoryReport
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.trade.TradeResult
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.utils.extension.toModel
import com.brilaria.deeplinking.DeepLinkingService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import timber.log.Timber

public class OrdersServiceImpl(
    private val schedulers: Schedulers,
    private val sessionRepository: SessionRepository,
    private val restService: RestService,
    private val ordersRepository: OrdersRepository,
    private val deepLinkingService: DeepLinkingService,
    private val statistics: StatisticsRepository,
    private val rateUsRepository: RateUsRepository
) : OrdersService {
    /**
     * Holds the latest open-orders fetch so that the next fetchOpenOrders call can cancel it; null
     * until the first fetch.
     */
    private var fetchDisposable: Disposable? = null

    override val state: OrdersService.State = OrdersService.State()

    override fun placeOrder(
        instrument: String,
        amount: Double,
        price: BigDecimal?,
        tp: BigDecimal?,
        sl: BigDecimal?,
        type: String?,
        slippage: BigDecimal?,
        isOnDemo: Boolean
    ): Single<TradeResult> = Single.defer {
        // runBlocking blocks the subscribing thread until the rate-us hook finishes, so it
        // completes before the request is built. Because it sits inside defer, it runs again on
        // every subscription, retries included.
        runBlocking { rateUsRepository.onOrderOpened() }
        restService.placeOrder(
            sessionRepository.getSession()?.marketplaceSession?.sid
                ?: throw IllegalArgumentException("No active session"),
            instrument,
            price,
            amount,
            tp,
            sl,
            type,
            slippage
        ).map { it.toModel() }
    }.doOnSuccess {
        // The demo flag only picks the event name; both branches then record the trade success in
        // statistics.
        if (isOnDemo) {
            deepLinkingService.trackOneTimeEvent("Trade_success_demo")
        } else {
            deepLinkingService.trackOneTimeEvent("Trade_success_real")
        }
        statistics.recordTradeSuccess()
    }

    override fun closeOrder(oid: String, slippage: BigDecimal?): Single<TradeResult> = Single.defer {
        // Closing one order calls the same rate-us hook as closeAllOrders and
        // closeAllOrdersByInstrument, but only this single close records statistics on success.
        runBlocking { rateUsRepository.onOrderClosed() }
        restService.closeOrder(
            sessionRepository.getSession()?.marketplaceSession?.sid
                ?: throw IllegalArgumentException("No active session"),
            oid, slippage
        )
            .map { it.toModel() }
    }.doOnSuccess { statistics.recordOrderClose() }

    override fun closeAllOrders(): Completable = Completable.defer {
        runBlocking { rateUsRepository.onOrderClosed() }
        restService.closeAllOrders(sessionRepository.getSession()?.marketplaceSession?.sid
            ?: throw IllegalArgumentException("No active session"))
    }

    override fun closeAllOrdersByInstrument(instrument: String): Completable = Completable.defer {
        runBlocking { rateUsRepository.onOrderClosed() }
        restService.closeAllOrdersByInstrument(sessionRepository.getSession()?.marketplaceSession?.sid
            ?: throw IllegalArgumentException("No active session"), instrument)
    }

    /**
     * Unlike closeOrder, this path neither calls the rate-us hook nor records statistics.
     */
    override fun conditionallyCloseOrder(
        oid: String,
        amount: Double,
        price: BigDecimal?,
        slippage: BigDecimal?
    ): Single<TradeResult> = Single.defer {
        restService.conditionallyCloseOrder(
            sessionRepository.getSession()?.marketplaceSession?.sid
                ?: throw IllegalArgumentException("No active session"),
            oid, amount, price, slippage
        )
            .map { it.toModel() }
    }

    override fun editOrder(oid: String, price: BigDecimal?, tp: BigDecimal?, sl: BigDecimal?): Completable = Completable.defer {
        restService.editOrder(
            sessionRepository.getSession()?.marketplaceSession?.sid
                ?: throw IllegalArgumentException("No active session"),
            oid, price, tp, sl
        )
    }

    override fun cancelPendingOrder(oid: String): Completable = Completable.defer {
        restService.cancelPendingOrder(
            sessionRepository.getSession()?.marketplaceSession?.sid
                ?: throw IllegalArgumentException("No active session"),
            oid
        )
    }

    override fun getOpenOrders(accno: String?): Single<List<OrderInfo>> = Single.defer {
        val sid = sessionRepository.getSession()?.marketplaceSession?.sid
            ?: throw IllegalArgumentException("No active session")
        // A session whose sid is an empty string passes the elvis check, so this second check
        // turns it into an error before any request is made.
        if (TextUtils.isEmpty(sid)) throw IllegalArgumentException("Sid must not be empty!")
        restService.getOpenedOrders(sid, accno)
    }
        .map { orders -> orders.map { it.toModel() } }


    /**
     * This method is not deferred: the session lookup and both checks run as soon as it is called,
     * so a missing session or bad parameters throw straight to the caller instead of arriving as a
     * Single error.
     */
    override fun getClosedOrdersList(count: Int, accno: String?, symbol: String?, fromId: String?, asc: Boolean): Single<OrdersHistoryReport> {

        val sid = sessionRepository.getSession()?.marketplaceSession?.sid
            ?: throw IllegalArgumentException("No active session")
        // For example, count = 0 with a valid sid throws here, while a negative count passes on to
        // the request.
        if (TextUtils.isEmpty(sid) || count == 0) throw Exception("Missing parameters")
        return restService.getClosedOrdersList(sid, count, accno, symbol, fromId, asc).map { it.toModel() }
    }

    override fun fetchOpenOrders() {
        // Disposing first stops an older request from writing its results into the repository
        // after a newer fetch has started.
        fetchDisposable?.dispose()
        fetchDisposable = getOpenOrders(null)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe({ openOrders ->
                ordersRepository.addOpenOrders(openOrders)
            }, {
                // Errors are only logged, and the repository keeps whatever it held before.
                Timber.e(it, "OrdersService Failed to fetch open orders")
            })
    }

    override fun consumeClosedOrderResult() {
        // Empties the processor held in the shared state. Nothing in this class fills it.
        state.closedOrderResultProcessor.clear()
    }
}
