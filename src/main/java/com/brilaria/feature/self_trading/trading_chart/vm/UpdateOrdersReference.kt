/*
 * Wraps TradingChartController.updateOrders as a function of orders and a Continuation, usable
 * where a suspend function over a list of orders is expected.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.core.domain.orders.model.OrderInfo
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

/** Ссылка на TradingChartController.updateOrders, адаптированная к suspend-функции */
internal class UpdateOrdersReference(receiver: Any?) : AdaptedFunctionReference(
    2,
    receiver,
    TradingChartController::class.java,
    "updateOrders",
    "updateOrders(Ljava/util/List;)V",
    0x4
), Function2<List<OrderInfo>, Continuation<Unit>, Any?> {

    /**
     * Returns Unit directly and never suspends; a receiver that is not a controller fails the
     * cast.
     */
    override fun invoke(orders: List<OrderInfo>, continuation: Continuation<Unit>): Any? {
        (receiver as TradingChartController).updateOrders(orders)
        return Unit
    }
}
