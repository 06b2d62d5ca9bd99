/*
 * Builds the content of one pager page of orders. The page index picks an order type and the
 * matching list, and everything else passes unchanged to OrderListContent. The three lists, the
 * closed-order paging flags and every click callback are fixed at construction, so changed data
 * needs a new instance.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.feature.orders.model.OrderItem

class OrdersTabPage(
    private val openOrderList: List<OrderItem>,
    private val pendingOrderList: List<OrderItem>,
    private val closedOrderList: List<OrderItem>,
    private val canLoadMoreClosedOrders: Boolean,
    private val closedOrderLoading: Boolean,
    private val onTakeProfitClicked: (FormattedOrderItem) -> Unit,
    private val onStopLossClicked: (FormattedOrderItem) -> Unit,
    private val onTradeIfClicked: (FormattedOrderItem) -> Unit,
    private val onOrderClose: (FormattedOrderItem) -> Unit,
    private val onOrderCancel: (FormattedOrderItem) -> Unit,
    private val onOrderPartialClose: (FormattedOrderItem) -> Unit,
    private val loadClosedOrderList: () -> Unit,
    private val onCopyClosedOrderId: (ClosedOrderItem) -> Unit,
    private val onSwapInfoClicked: () -> Unit,
    private val onOrderHeaderClicked: (String) -> Unit,
    private val onShareClicked: (ClosedOrderItem) -> Unit,
    private val onOrderBodyClicked: () -> Unit,
    private val onOpenTrading: () -> Unit,
    private val priceInLots: Boolean,
    private val isRefreshLoading: Boolean
) {
    /**
     * page must lie between zero and the number of OrderType entries minus one; any other value
     * makes the entries lookup below throw before a list is chosen.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Keying on page ties any state remembered inside OrderListContent to this page index, so
        // a page composed for one index never reuses state left by another.
        key(page) {
            // The page index doubles as the enum ordinal: page 0 gives the first declared
            // OrderType, page 1 the second, and so on.
            val orderType = OrderType.entries[page]
            OrderListContent(
                orderList = when (page) {
                    // Each branch compares page with an ordinal, so the chosen list always belongs
                    // to the same type as orderType above. If OrderType declares entries beyond
                    // these three, their pages get an empty list.
                    OrderType.OPEN_ORDER.ordinal -> openOrderList
                    OrderType.PENDING_ORDER.ordinal -> pendingOrderList
                    OrderType.CLOSED_ORDER.ordinal -> closedOrderList
                    else -> emptyList()
                },
                orderType = orderType,
                canLoadMoreClosedOrders = canLoadMoreClosedOrders,
                closedOrderLoading = closedOrderLoading,
                onTakeProfitClicked = onTakeProfitClicked,
                onStopLossClicked = onStopLossClicked,
                onTradeIfClicked = onTradeIfClicked,
                onOrderClose = onOrderClose,
                onOrderCancel = onOrderCancel,
                onOrderPartialClose = onOrderPartialClose,
                loadClosedOrderList = loadClosedOrderList,
                onCopyClosedOrderId = onCopyClosedOrderId,
                onSwapInfoClicked = onSwapInfoClicked,
                onOrderHeaderClicked = onOrderHeaderClicked,
                onShareClicked = onShareClicked,
                onOrderBodyClicked = onOrderBodyClicked,
                onOpenTrading = onOpenTrading,
                priceInLots = priceInLots,
                isRefreshLoading = isRefreshLoading
            )
        }
    }
}
