/*
 * Declares how the app raises user notifications about orders, failed order actions, account
 * events and instrument subscriptions. Each notify method takes only the data its message needs.
 * Observers receive the resulting notifications through a shared flow.
 */
package com.brilaria.core.domain.notificator

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.notifications.model.Notification
import com.brilaria.core.domain.orders.model.OrderInfo
import java.math.BigDecimal
import kotlinx.coroutines.flow.SharedFlow

interface Notificator {

    /**
     * Observers collect emitted notifications here; as a SharedFlow, one emission can reach
     * several collectors at once.
     */
    val notificationQueue: SharedFlow<Notification>
    // Order notifications
    fun notifyOrderCreated(order: OrderInfo, isPending: Boolean)
    fun notifyOrderSent(direction: Int, instrument: Instrument, amount: Double, price: BigDecimal)
    fun notifyOrderChanged(order: OrderInfo)
    /**
     * delay is passed through to the implementation as given.
     */
    fun notifyOrderClosed(order: OrderInfo, delay: Long)
    fun notifyOrderPartiallyClosed(order: OrderInfo)
    /**
     * As with notifyOrderClosed, the delay value is handed to the implementation unchanged.
     */
    fun notifyOrderCancelled(order: OrderInfo, delay: Long)
    // Order errors
    fun notifyCreateOrderFailed(isPending: Boolean, errorMessage: String)
    fun notifyOrderEditFailed()
    fun notifyOrderCancelFailed()
    fun notifyOrderCloseFailed()
    // Account notifications
    fun notifyPhoneChanged()
    fun notifyEmailValidated()
    fun notifyAccountArchived()
    fun notifyDemoFundsAdded(amount: String)
    fun notifyDemoFundsError()
    // Instrument subscription notifications
    fun notifyInstrumentSubscribed()
    fun notifyInstrumentUnsubscribed()
}
