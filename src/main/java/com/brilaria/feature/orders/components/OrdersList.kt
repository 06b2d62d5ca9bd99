/*
 * Shows the orders screen: a tab row over a pager of open, pending and closed orders, with further
 * pages of closed orders loaded on demand. OrdersTabContent owns the pager state and reports every
 * page change through onTabChanged. It passes the three lists and all callbacks unchanged to
 * OrdersTabPager. OrderListContent draws one list in one of three forms: an optional refresh
 * spinner, an empty state with a trading button, or a lazy column of items with a trailing
 * spinner. It also watches scroll state and calls loadClosedOrderList when the closed list cannot
 * scroll further.
 */
package com.brilaria.feature.orders.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.collapse.ForexCollapsingHeaderScreen
import com.brilaria.designsystem.component.tab.ForexTabRow
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.orders.model.OrderItem

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The pager page index is an OrderType ordinal throughout, so tab i, page i and the OrderType with
 * ordinal i must line up. This means tabItems is expected to follow OrderType order.
 */
@Composable
fun OrdersTabContent(
    modifier: Modifier = Modifier,
    tabItems: List<OrderType>,
    selectedOrderType: OrderType,
    marginLevel: String,
    openOrderList: List<OrderItem>,
    pendingOrderList: List<OrderItem>,
    closedOrderList: List<OrderItem>,
    canLoadMoreClosedOrders: Boolean,
    closedOrderLoading: Boolean,
    isRefreshLoading: Boolean,
    onTabChanged: (index: Int) -> Unit = {},
    onTakeProfitClicked: (FormattedOrderItem) -> Unit = {},
    onStopLossClicked: (FormattedOrderItem) -> Unit = {},
    onTradeIfClicked: (FormattedOrderItem) -> Unit = {},
    onOrderClose: (FormattedOrderItem) -> Unit = {},
    onOrderCancel: (FormattedOrderItem) -> Unit = {},
    onOrderPartialClose: (FormattedOrderItem) -> Unit = {},
    loadClosedOrderList: () -> Unit = {},
    onCopyClosedOrderId: (ClosedOrderItem) -> Unit = {},
    onSwapInfoClicked: () -> Unit = {},
    onOrderHeaderClicked: (String) -> Unit = {},
    onShareClicked: (ClosedOrderItem) -> Unit = {},
    onOrderBodyClicked: () -> Unit = {},
    onOpenTrading: () -> Unit = {},
    priceInLots: Boolean = false,
) {
    // The page count comes from OrderType.entries, not from tabItems. selectedOrderType only sets
    // the first page, because the remembered pager state ignores later changes to initialPage.
    val pagerState = rememberPagerState(
        pageCount = { OrderType.entries.size },
        initialPage = selectedOrderType.ordinal,
    )
    val coroutineScope = rememberCoroutineScope()

    // snapshotFlow emits the current page at start and then only when it changes. This makes
    // onTabChanged fire once for the initial page and once per swipe or tab click.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { onTabChanged(it) }
    }

    // The list for the visible page is used only to decide lockScroll. For example, if the pending
    // page is shown and pendingOrderList is empty, the collapsing header is locked.
    val orderList = when (pagerState.currentPage) {
        OrderType.OPEN_ORDER.ordinal -> openOrderList
        OrderType.PENDING_ORDER.ordinal -> pendingOrderList
        OrderType.CLOSED_ORDER.ordinal -> closedOrderList
        else -> emptyList()
    }

    ForexCollapsingHeaderScreen(
        modifier = modifier,
        headerContent = {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                // A tab click only animates the pager; the resulting page change then reaches
                // onTabChanged through the effect above. The launch uses the composition's scope,
                // so the animation stops if this composable leaves.
                ForexTabRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    items = tabItems.map { it.tabNameKey.stringResource().getAsUiText() },
                    selectedIndex = pagerState.currentPage,
                ) { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } }
                // The margin level label is visible only while the open-order page is current and
                // animates in and out on page changes.
                AnimatedVisibility(
                    visible = pagerState.currentPage == OrderType.OPEN_ORDER.ordinal,
                ) { OrdersMarginLevelLabel(marginLevel).invoke(this) }
            }
        },
        lockScroll = orderList.isEmpty(),
        bodyContent = {
            OrdersTabPager(
                pagerState = pagerState,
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
                isRefreshLoading = isRefreshLoading,
            ).invoke()
        },
    )
}

@Composable
internal fun OrderListContent(
    modifier: Modifier = Modifier,
    orderList: List<OrderItem>,
    orderType: OrderType,
    canLoadMoreClosedOrders: Boolean,
    closedOrderLoading: Boolean,
    onTakeProfitClicked: (FormattedOrderItem) -> Unit = {},
    onStopLossClicked: (FormattedOrderItem) -> Unit = {},
    onTradeIfClicked: (FormattedOrderItem) -> Unit = {},
    onOrderClose: (FormattedOrderItem) -> Unit = {},
    onOrderCancel: (FormattedOrderItem) -> Unit = {},
    onOrderPartialClose: (FormattedOrderItem) -> Unit = {},
    loadClosedOrderList: () -> Unit = {},
    onCopyClosedOrderId: (ClosedOrderItem) -> Unit = {},
    onSwapInfoClicked: () -> Unit = {},
    onOrderHeaderClicked: (String) -> Unit = {},
    onShareClicked: (ClosedOrderItem) -> Unit = {},
    onOrderBodyClicked: () -> Unit = {},
    onOpenTrading: () -> Unit = {},
    priceInLots: Boolean = false,
    isRefreshLoading: Boolean,
) {
    // The list state belongs to this call site. It is passed only to the LazyColumn, so it
    // reflects layout only while the list is non-empty.
    val listState: LazyListState = rememberLazyListState()
    // derivedStateOf makes readers react only when the boolean flips, not on every scroll frame.
    val canScrollForward = remember {
        derivedStateOf { listState.canScrollForward }
    }
    // rememberUpdatedState lets the Unit-keyed effect read the latest flags without being
    // restarted. For any tab other than closed orders this stays false, so the effect never loads.
    val shouldLoadMore = rememberUpdatedState(
        orderType == OrderType.CLOSED_ORDER &&
                canLoadMoreClosedOrders &&
                !closedOrderLoading
    )

    // Read by the effect below in the same way, so a newly added page is seen.
    val orderCount = rememberUpdatedState(orderList.size)

    // Requests the next page of closed orders once the list can no longer scroll forward
    LaunchedEffect(Unit) {
        // A load is triggered when the list cannot scroll forward while shouldLoadMore holds, and
        // again when a new page leaves it still unable to scroll. The same state after a failed
        // load triggers nothing until the list scrolls. Before any layout the list cannot scroll
        // forward, so a load can be requested at once when shouldLoadMore holds.
        snapshotFlow { if (shouldLoadMore.value) canScrollForward.value to orderCount.value else null }
            .filterNotNull()
            .distinctUntilChanged()
            .filter { !it.first }
            .collectLatest {
                // While closedOrderLoading is true, shouldLoadMore is false and the flow maps to
                // null, which filterNotNull drops. distinctUntilChanged therefore compares against
                // the last non-null pair. For example, 5 items fit on screen gives (false, 5) and
                // a load. During the load, null is dropped. The next page gives (false, 10), which
                // is new, so another load follows if it still fits.
                loadClosedOrderList()
            }
    }

    // The refresh spinner is drawn in addition to the content below, not instead of it. The empty
    // state or list is still composed.
    if (isRefreshLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) { ForexLoadingIndicator() }
    }

    // The modifier parameter is applied only to the LazyColumn branch; the empty state always
    // fills the available space.
    if (orderList.isEmpty()) {
        // Empty state
        Column(modifier = Modifier.fillMaxSize()) {
            // Together with the spacer below, the weights split free height 80:131. This puts
            // about 38 percent of it above the empty state and about 62 percent below, so the
            // empty state sits above centre.
            Spacer(modifier = Modifier.weight(80f))
            ForexEmptyState(
                modifier = Modifier.fillMaxWidth(),
                image = orderType.emptyStateImage,
                titleEmptyState = orderType.emptyStateTitleKey.stringResource(),
                descriptionEmptyState = orderType.emptyStateDescriptionKey.stringResource()
                    .getAsUiText(),
                bottomContent = { "orders_empty_go_to_trading".stringResource().getAsUiText().let {
                    // The button label comes from a fixed localization key, and clicking it only
                    // calls onOpenTrading.
                    ForexButton(
                        modifier = Modifier.padding(16.dp),
                        text = it,
                        buttonSize = ButtonSize.MEDIUM,
                        onClick = onOpenTrading,
                    )
                } }
            )
            Spacer(modifier = Modifier.weight(131f))
        }
    } else {
        // Order list
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each row receives the whole list plus its index through invoke(index), and
            // OrderItemContent picks the item itself.
            items(orderList.size) { index ->
                // List items
                OrderItemContent(
                    orderList = orderList,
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
                    onSwapInfoClicked = onSwapInfoClicked,
                    onCopyClosedOrderId = onCopyClosedOrderId,
                    onShareClicked = onShareClicked,
                ).invoke(index)
            }
            // Loading state
            if (closedOrderLoading) {
                // The trailing spinner follows only closedOrderLoading, whatever the orderType,
                // and appears after the last item.
                item { ForexLoadingIndicator() }
            }
        }
    }
}
