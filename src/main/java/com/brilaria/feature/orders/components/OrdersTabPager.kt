/*
 * Lays out the order pages side by side in a pager driven by a caller-owned PagerState. Each page
 * is composed by building an OrdersTabPage from the values held here and invoking it with the
 * pager's scope and page index. The PagerState decides how many pages exist and which one shows;
 * this class decides only what each page holds.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.feature.orders.model.OrderItem

/**
 * Hosts the order tabs in a HorizontalPager. It holds the same lists, flags and callbacks as
 * OrdersTabPage and passes them through to each page without changes.
 */
class OrdersTabPager(
    private val pagerState: PagerState,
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
     * Each call reads the values captured at construction, so fresh data reaches the pages only
     * through a new OrdersTabPager. The page count set on pagerState must not exceed the number of
     * OrderType entries, because OrdersTabPage looks up the type by page index.
     */
    @Composable
    operator fun invoke() {
        // Inside pageContent, this is the PagerScope and it is the page index. A new OrdersTabPage
        // is built for every page the pager composes. Page 2, for example, gets the same lists and
        // callbacks as every other page and picks its own list from index 2.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize(),
            pageContent = {
                OrdersTabPage(
                    openOrderList = openOrderList,
                    pendingOrderList = pendingOrderList,
                    closedOrderList = closedOrderList,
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
                ).invoke(this, it)
            }
        )
    }
}
