/*
 * Renders one row of an order list by position, picking a card from the row's OrderItem subtype
 * and handing the stored handlers to it. Placeholder rows become a shimmer card. Loaded rows
 * become an open-order card with the open-order handlers and orderType. Closed rows become a
 * closed-order card with swap, copy and share actions. Each branch applies the same 8.dp bottom
 * padding, and both order cards share the priceInLots flag.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.feature.orders.model.OrderItem

/**
 * All values are fixed at construction, so a changed list or handler only takes effect through a
 * new instance.
 */
internal class OrderItemContent(
    private val orderList: List<OrderItem>,
    private val orderType: OrderType,
    private val onTakeProfitClicked: (FormattedOrderItem) -> Unit,
    private val onStopLossClicked: (FormattedOrderItem) -> Unit,
    private val onTradeIfClicked: (FormattedOrderItem) -> Unit,
    private val onOrderClose: (FormattedOrderItem) -> Unit,
    private val onOrderCancel: (FormattedOrderItem) -> Unit,
    private val onOrderPartialClose: (FormattedOrderItem) -> Unit,
    private val onOrderHeaderClicked: (String) -> Unit,
    private val onOrderBodyClicked: () -> Unit,
    private val priceInLots: Boolean,
    private val onSwapInfoClicked: () -> Unit,
    private val onCopyClosedOrderId: (ClosedOrderItem) -> Unit,
    private val onShareClicked: (ClosedOrderItem) -> Unit,
) {

    /**
     * index must lie within orderList; an out-of-range value makes the list lookup throw.
     */
    @Composable
    operator fun invoke(index: Int) {
        when (val order = orderList[index]) {
            is OrderItem.OrderPlaceholderItem -> {
                OrderShimmerCard(modifier = Modifier.padding(bottom = 8.dp))
            }

            is OrderItem.OrderLoadedItem -> {
                // The handlers are passed on unchanged, and each takes a FormattedOrderItem, so no
                // per-row lambda is built for this branch.
                OpenOrderCard(
                    modifier = Modifier.padding(bottom = 8.dp),
                    order = order.order,
                    orderType = orderType,
                    onTakeProfitClicked = onTakeProfitClicked,
                    onStopLossClicked = onStopLossClicked,
                    onTradeIfClicked = onTradeIfClicked,
                    onOrderClose = onOrderClose,
                    onOrderCancel = onOrderCancel,
                    onOrderPartialClose = onOrderPartialClose,
                    onOrderHeaderClicked = onOrderHeaderClicked,
                    onOrderBodyClicked = onOrderBodyClicked,
                    priceInLots = priceInLots,
                )
            }

            is OrderItem.OrderClosedItem -> {
                // Copy and share handlers need the closed order, so zero-argument lambdas that
                // capture order.order are created here; the swap handler is passed through as is.
                ClosedOrderCard(
                    modifier = Modifier.padding(bottom = 8.dp),
                    order = order.order,
                    onSwapIconClicked = onSwapInfoClicked,
                    onOrderIdCopy = { onCopyClosedOrderId(order.order) },
                    onShareClicked = { onShareClicked(order.order) },
                    priceInLots = priceInLots,
                )
            }
        }
    }
}
