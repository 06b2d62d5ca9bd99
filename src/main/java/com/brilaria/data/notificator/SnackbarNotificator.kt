/*
 * Turns trade, account and instrument events into snackbar notifications and publishes them one at
 * a time on notificationQueue. Each public notify method builds a Notification, wraps it with a
 * hold delay in NotificationPayload, and hands it to sendNotification. sendNotification emits it
 * into internalQueue from a new coroutine. The collector started in init forwards each payload to
 * the public flow and waits out its delay before accepting the next one. Order messages that need
 * instrument data first look it up through a suspend repository call, so those methods launch in
 * the shared scope before building the payload.
 */
package com.brilaria.data.notificator

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarDuration
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.notifications.model.Notification
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.notificator.model.SnackbarType
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.Calc
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.component.snackbar.order.FlowOrderDirection
import com.brilaria.designsystem.component.snackbar.order.OrderStatus
import com.brilaria.designsystem.localization.Localization
import java.math.BigDecimal
import kotlin.math.abs
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Callers only call the notify methods and collect notificationQueue. Nothing is returned, and all
 * delivery happens asynchronously in the class's own scope.
 */
class SnackbarNotificator(
    private val context: Context,
    private val instrumentsRepository: InstrumentsRepository,
    private val settings: Settings,
    private val tradeFormatter: TradeFormatter,
    private val localization: Localization,
    dispatcher: CoroutineDispatcher,
) : Notificator {

    /**
     * A SupervisorJob keeps one failed send or repository lookup from cancelling the forwarding
     * collector or other pending sends.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(job + dispatcher)

    /**
     * With no replay or buffer, emit waits until every current collector has taken the value. If
     * nobody is collecting, the value is dropped at once.
     */
    private val _notificationQueue = MutableSharedFlow<Notification>()
    /**
     * This flow has no buffer either, so a sender's emit stays suspended while the collector is
     * inside an earlier payload's delay. This is what spaces notifications apart.
     */
    private val internalQueue = MutableSharedFlow<NotificationPayload>()

    override val notificationQueue: SharedFlow<Notification> = _notificationQueue.asSharedFlow()

    /**
     * This block must stay below the two flow declarations, because initializers run in
     * declaration order and internalQueue would still be null here otherwise.
     */
    init {
        // Forward each queued notification, then hold the queue for its delay
        internalQueue
            .onEach {
                _notificationQueue.emit(it.notification)
                // The delay is in milliseconds. For example, a 300 ms payload keeps the next
                // notification waiting at least 300 ms after this one is handed out.
                delay(it.delay)
            }
            .launchIn(scope)
    }

    override fun notifyOrderCreated(order: OrderInfo, isPending: Boolean) {
        // The launch is needed because getInstrument suspends. The payload is built only after the
        // instrument lookup finishes.
        scope.launch {
            sendOrderNotification(
                direction = order.direction.getOrderDirection(),
                operation = if (isPending) OrderStatus.PENDING else OrderStatus.CREATED,
                id = order.id,
                orderAmount = getInstrument(order.symbol).getOrderAmount(order.openAmount),
                singleUnitPrice = getSingleOrderPrice(order.triggerPrice, order.openPrice),
            )
        }
    }

    /**
     * A positive trigger price wins over the open price. For example, trigger 0.0 and open 1.25
     * give "1.25", while trigger 1.30 and open 1.25 give "1.3". The value is a plain
     * Double.toString with no locale formatting.
     */
    private fun getSingleOrderPrice(triggerPrice: Double, openPrice: Double) =
        if (triggerPrice > 0) {
            triggerPrice
        } else {
            openPrice
        }.toString()

    override fun notifyCreateOrderFailed(isPending: Boolean, errorMessage: String) {
        // Any message containing "margin", in any letter case, is shown to the user verbatim.
        // Every other error is replaced by a localized generic text chosen by the isPending flag.
        val snackbarText = when {
            errorMessage.contains("margin", true) -> errorMessage
            isPending -> localization.get("error_place_pending_order")
            else -> localization.get("error_place_order")
        }
        sendSimpleNotification(snackbarText)
    }

    override fun notifyOrderClosed(order: OrderInfo, delay: Long) {
        scope.launch {
            // For closed orders the arrow comes from the sign of pl, not from the order's own
            // direction. The formatted pl is shown as the result.
            sendOrderNotification(
                direction = order.pl.getClosedOrderDirection(),
                operation = OrderStatus.CLOSED,
                id = order.id,
                result = order.getClosedOrderResult(),
                delay = delay,
            )
        }
    }

    override fun notifyOrderCloseFailed() {
        sendSimpleNotification(localization.get("error_order_close"))
    }

    override fun notifyOrderPartiallyClosed(order: OrderInfo) {
        scope.launch {
            sendOrderNotification(
                direction = order.pl.getClosedOrderDirection(),
                operation = OrderStatus.PARTIALLY_CLOSED,
                id = order.id,
                result = order.getClosedOrderResult(),
            )
        }
    }

    override fun notifyOrderCancelled(order: OrderInfo, delay: Long) {
        scope.launch {
            sendOrderNotification(
                direction = order.direction.getOrderDirection(),
                operation = OrderStatus.CANCELLED,
                id = order.id,
                orderAmount = getInstrument(order.symbol).getOrderAmount(order.openAmount),
                singleUnitPrice = getSingleOrderPrice(order.triggerPrice, order.openPrice),
                delay = delay,
            )
        }
    }

    override fun notifyOrderCancelFailed() {
        sendSimpleNotification(localization.get("error_order_cancel"))
    }

    override fun notifyOrderChanged(order: OrderInfo) {
        scope.launch {
            sendOrderNotification(
                direction = order.direction.getOrderDirection(),
                operation = OrderStatus.CHANGED,
                id = order.id,
                orderAmount = getInstrument(order.symbol).getOrderAmount(order.openAmount),
                singleUnitPrice = getSingleOrderPrice(order.triggerPrice, order.openPrice),
            )
        }
    }

    override fun notifyOrderSent(direction: Int, instrument: Instrument, amount: Double, price: BigDecimal) {
        // No instrument lookup is needed here, so this call builds and queues the payload directly
        // without its own launch.
        sendOrderNotification(
            direction = direction.getSentOrderDirection(),
            operation = OrderStatus.SENT,
            orderAmount = instrument.getOrderAmount(amount),
            singleUnitPrice = price.toString(),
        )
    }

    override fun notifyOrderEditFailed() {
        // A String literal selects the String overload, so this is a localization key and not an
        // Android resource id.
        sendSimpleNotification("error_order_edit")
    }

    override fun notifyDemoFundsAdded(amount: String) {
        // This builds the payload by hand because the simple helper cannot pass a format argument.
        // For example, amount "100" is passed as "$100".
        sendNotification(NotificationPayload(Notification.TextNotification(localization.get("add_funds_success", USD_CHAR + amount))))
    }

    override fun notifyDemoFundsError() {
        sendSimpleNotification("error_add_funds")
    }

    override fun notifyEmailValidated() {
        // The 300 ms hold keeps this message on its own before any queued follow-up notification
        // is released.
        sendSimpleNotification("email_validation_success", delay = 300)
    }

    override fun notifyPhoneChanged() {
        sendSimpleNotification("phone_validation_success", delay = 300)
    }

    override fun notifyAccountArchived() {
        sendSimpleNotification("message_account_archived")
    }

    override fun notifyInstrumentSubscribed() {
        sendSimpleNotification(
            stringRes = "instrument_list_toast_favorite_added",
            type = SnackbarType.FOLLOWED
        )
    }

    override fun notifyInstrumentUnsubscribed() {
        sendSimpleNotification(
            stringRes = "instrument_list_toast_favorite_removed",
            type = SnackbarType.UNFOLLOWED
        )
    }

    /**
     * Every call in this class keeps the Short duration. The id, amount, price and result are left
     * null when an order event has none.
     */
    private fun sendOrderNotification(
        direction: FlowOrderDirection,
        operation: OrderStatus,
        id: String? = null,
        orderAmount: String? = null,
        singleUnitPrice: String? = null,
        result: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        delay: Long = 0
    ) {
        sendNotification(
            NotificationPayload(
                notification = Notification.OrderNotification(
                    direction = direction,
                    status = operation,
                    id = id,
                    orderAmount = orderAmount,
                    singleUnitPrice = singleUnitPrice,
                    result = result,
                    duration = duration,
                ),
                delay = delay,
            )
        )
    }

    /**
     * This overload resolves an Android string resource through the Context. Its String twin below
     * uses the localization keys.
     */
    private fun sendSimpleNotification(
        @StringRes stringRes: Int,
        type: SnackbarType = SnackbarType.DEFAULT,
        delay: Long = 0L,
    ) {
        sendNotification(
            NotificationPayload(
                notification = Notification.TextNotification(text = context.getString(stringRes), type = type),
                delay = delay
            )
        )
    }

    private fun sendSimpleNotification(
        stringRes: String,
        type: SnackbarType = SnackbarType.DEFAULT,
        delay: Long = 0L,
    ) {
        sendNotification(
            NotificationPayload(
                notification = Notification.TextNotification(text = localization.get(stringRes), type = type),
                delay = delay
            )
        )
    }

    /**
     * Each payload gets its own coroutine, so callers never block even while the queue is held by
     * a delay.
     */
    private fun sendNotification(notification: NotificationPayload) {
        scope.launch {
            internalQueue.emit(notification)
        }
    }

    private fun OrderDirection.getOrderDirection(): FlowOrderDirection {
        return if (this == OrderDirection.BUY) {
            FlowOrderDirection.BUY
        } else {
            FlowOrderDirection.SELL
        }
    }

    /**
     * A pl of zero counts as BUY. For example, -12.5 gives SELL and 0.0 gives BUY.
     */
    private fun Double.getClosedOrderDirection(): FlowOrderDirection {
        return if (this < 0) {
            FlowOrderDirection.SELL
        } else {
            FlowOrderDirection.BUY
        }
    }

    private fun Int.getSentOrderDirection(): FlowOrderDirection {
        return if (this == 0) {
            FlowOrderDirection.BUY
        } else {
            FlowOrderDirection.SELL
        }
    }

    /**
     * This may return null. getOrderAmount handles null by formatting the bare number without
     * currency codes.
     */
    private suspend fun getInstrument(symbol: String): Instrument? {
        return instrumentsRepository.getInstrument(symbol)
    }

    private fun OrderInfo.getClosedOrderResult(): String {
        // withPrefix = true is passed so the formatter adds its prefix to the profit or loss
        // amount.
        return tradeFormatter.appendCurrencySymbol(amount = pl, withPrefix = true)
    }

    /**
     * The sign of openAmount is dropped because direction is carried separately. With an
     * instrument whose ccy1 is EUR and ccy2 is USD, -1000.0 becomes the Calc-formatted 1000
     * followed by " EURUSD".
     */
    private fun Instrument?.getOrderAmount(openAmount: Double): String {
        return if (this == null) {
            Numbers.FORMAT_AMOUNT.format(abs(openAmount))
        } else {
            "${Calc.getFormattedAmountString(settings, abs(openAmount), this)} ${ccy1}${ccy2}"
        }
    }

    companion object {
        private const val USD_CHAR = "$"
    }

    /**
     * A delay of 0 lets the collector accept the next payload as soon as this notification has
     * been emitted.
     */
    private data class NotificationPayload(
        val notification: Notification,
        val delay: Long = 0,
    )
}
