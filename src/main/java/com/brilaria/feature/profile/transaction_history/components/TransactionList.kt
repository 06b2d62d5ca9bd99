/*
 * Shows transaction history as a horizontal pager with one page per TransactionTab, inside a
 * pull-to-refresh box and a collapsing header that holds the tab row. TransactionTabContent owns
 * the pager state: tab taps scroll the pager, and every page change is reported back through
 * onTabChanged, so after first composition the pager, not selectedTransactionTab, decides the
 * visible tab. Each page picks its own map, empty flag and loading flag by matching the page index
 * to a TransactionTab ordinal, then hands them to TransactionListContent. That list draws date
 * groups, shimmer placeholders or an empty state, and requests more data once it is scrolled to
 * its end.
 */
package com.brilaria.feature.profile.transaction_history.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.common.customeffects.PagingEffect
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.core.domain.transaction_history.util.unixToTime
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.collapse.ForexCollapsingHeaderScreen
import com.brilaria.designsystem.component.tab.ForexTabRow
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.feature.profile.transaction_history.model.TransactionBottomSheetItem

import kotlinx.coroutines.launch

@Composable
fun TransactionTabContent(
    modifier: Modifier = Modifier,
    depositMap: Map<String, List<Transaction>>,
    withdrawalMap: Map<String, List<Transaction>>,
    transferMap: Map<String, List<Transaction>>,
    isDepositsEmpty: Boolean,
    isWithdrawalsEmpty: Boolean,
    isTransfersEmpty: Boolean,
    onTabChanged: (Int) -> Unit = {},
    selectedTransactionTab: TransactionTab,
    tabItems: List<TransactionTab>,
    onLoadMoreTransactions: (TransactionTab) -> Unit,
    isTransfersLoading: Boolean,
    isDepositsLoading: Boolean,
    isWithdrawalsLoading: Boolean,
    onRefresh: (TransactionTab) -> Unit,
    isRefreshing: Boolean,
    onBottomSheetOpen: (TransactionBottomSheetItem) -> Unit = {},
    isAppendLoading: Boolean,
) {
    // Page index and TransactionTab ordinal are treated as the same number throughout. The page
    // count comes from the enum, not from tabItems, and selectedTransactionTab only sets the
    // starting page.
    val pagerState =
        rememberPagerState(
            initialPage = selectedTransactionTab.ordinal,
            pageCount = { TransactionTab.entries.size },
        )
    val coroutineScope = rememberCoroutineScope()

    val pullToRefreshState = rememberPullToRefreshState()

    // Maps the current page back to its tab. An index matching no ordinal falls back to DEPOSITS.
    // While the pager rests on WITHDRAWALS.ordinal, both refresh and load-more target WITHDRAWALS.
    val selectedTab =
        when (pagerState.currentPage) {
            TransactionTab.DEPOSITS.ordinal -> TransactionTab.DEPOSITS
            TransactionTab.WITHDRAWALS.ordinal -> TransactionTab.WITHDRAWALS
            TransactionTab.TRANSFERS.ordinal -> TransactionTab.TRANSFERS
            else -> TransactionTab.DEPOSITS
        }
    val translations = LocalTranslations.current
    // snapshotFlow emits the current page when collection starts and again whenever it changes, so
    // onTabChanged also fires once on first composition with the initial page as a raw Int.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                onTabChanged(page)
            }
    }

    // Hide the refresh indicator while the pager is being swiped.
    val pagerFraction = pagerState.currentPageOffsetFraction
    // Keyed on the offset fraction, so it restarts on every swipe frame. It hides the indicator
    // only while a scroll is actually in progress.
    LaunchedEffect(pagerFraction) {
        if (pagerState.isScrollInProgress) {
            pullToRefreshState.animateToHidden()
        }
    }
    // The refresh callback gets the tab derived from the pager's current page, and the pull
    // indicator is animated away right after the callback is invoked.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            onRefresh(selectedTab)
            coroutineScope.launch {
                pullToRefreshState.animateToHidden()
            }
        },
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        state = pullToRefreshState,
        contentAlignment = Alignment.Center,
    ) {
        ForexCollapsingHeaderScreen(
            headerContent = { parentHeight ->
                val tabText =
                    remember(tabItems) {
                        tabItems.map {
                            translations.get(it.textKey).asUiText
                        }
                    }
                ForexTabRow(
                    items = tabText,
                    selectedIndex = pagerState.currentPage,
                    onItemSelected = { selectedTabIndex ->
                        coroutineScope.launch {
                            // Jumps without animation. The snapshotFlow effect above then reports
                            // the new page through onTabChanged.
                            pagerState.scrollToPage(selectedTabIndex)
                        }
                    },
                )
            },
            lockScroll = pagerState.isScrollInProgress,
            bodyContent = {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    pageSpacing = 16.dp,
                ) { page ->
                    key(page) {
                        // Chosen by this page's own index rather than the current page, so a
                        // neighbouring page shown mid-swipe renders its own data. An unknown index
                        // gets an empty map and isEmpty true, which leads to the empty state.
                        val currentData =
                            when (page) {
                                TransactionTab.DEPOSITS.ordinal -> depositMap
                                TransactionTab.WITHDRAWALS.ordinal -> withdrawalMap
                                TransactionTab.TRANSFERS.ordinal -> transferMap
                                else -> emptyMap()
                            }

                        val isEmpty =
                            when (page) {
                                TransactionTab.DEPOSITS.ordinal -> isDepositsEmpty
                                TransactionTab.WITHDRAWALS.ordinal -> isWithdrawalsEmpty
                                TransactionTab.TRANSFERS.ordinal -> isTransfersEmpty
                                else -> true
                            }

                        // Uses this page's own flag, so only a loading tab shows the shimmer.
                        val isLoading: Boolean =
                            when (page) {
                                TransactionTab.DEPOSITS.ordinal -> isDepositsLoading
                                TransactionTab.WITHDRAWALS.ordinal -> isWithdrawalsLoading
                                TransactionTab.TRANSFERS.ordinal -> isTransfersLoading
                                else -> false
                            }

                        // selectedTab is the current page's tab and isAppendLoading is a single
                        // flag, and every page receives both values.
                        TransactionListContent(
                            transactionMap = currentData,
                            onLoadMore = onLoadMoreTransactions,
                            isEmpty = isEmpty,
                            onBottomSheetOpen = onBottomSheetOpen,
                            isAppendLoading = isAppendLoading,
                            selectedTab = selectedTab,
                            isLoading = isLoading,
                        )
                    }
                }
            },
        )
    }
}

@Composable
private fun TransactionListContent(
    modifier: Modifier = Modifier,
    transactionMap: Map<String, List<Transaction>>,
    onLoadMore: (TransactionTab) -> Unit,
    isEmpty: Boolean,
    onBottomSheetOpen: (TransactionBottomSheetItem) -> Unit = {},
    isAppendLoading: Boolean,
    selectedTab: TransactionTab,
    isLoading: Boolean,
) {
    // Counts transactions across all date groups, not groups. For example, groups of 12 and 9 give
    // 21, so the append shimmer is allowed.
    val isNeededAmount =
        remember(transactionMap) {
            transactionMap.values.sumOf { it.size } >= 20
        }

    val scrollState = rememberLazyListState()

    // totalLoadedItems is the number of date groups (map keys). Load-more is only forwarded when
    // the list cannot scroll further, and it always goes to the pager's current tab.
    PagingEffect(
        lazyListState = scrollState,
        totalLoadedItems = transactionMap.size,
        requestNewItems = {
            if (!scrollState.canScrollForward)
                onLoadMore(selectedTab)
        },
    )

    // Every page's list jumps to the top when the current tab changes, because selectedTab is
    // shared by all pages.
    LaunchedEffect(selectedTab) { scrollState.scrollToItem(0) }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = scrollState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The empty state wins only when nothing is loading, and it is the sole item, with no
        // trailing spacer. Loading shows four shimmer cards in place of any existing data.
        if (isEmpty && !isLoading) {
            item {
                EmptyTransactionHistory()
            }
        } else {
            if (isLoading) {
                repeat(4) {
                    item {
                        TransactionShimmerCard()
                    }
                }
            } else {
                // One lazy item per date group, laid out in the map's iteration order.
                transactionMap.forEach { (_, transactions) ->
                    item {
                        Spacer(modifier = Modifier.height(18.dp))
                        // The group's first transaction supplies the header date. For an empty
                        // group, the current time is used instead.
                        val createdAt = transactions.getOrNull(0)
                        val date =
                            remember(createdAt?.createdAt) {
                                UiText.DynamicString(
                                    unixToTime(
                                        unixTime = createdAt?.createdAt ?: System.currentTimeMillis(),
                                        pattern = "d MMMM, yyyy",
                                    ),
                                )
                            }
                        TransactionCardList(
                            date = date,
                            transactions = transactions,
                            onBottomSheetOpen = onBottomSheetOpen,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }

            // The trailing item is a shimmer only while appending with at least 20 transactions
            // loaded. Otherwise it is a 32dp bottom spacer, which also follows the loading
            // shimmers.
            if (isAppendLoading && isNeededAmount) {
                item {
                    TransactionShimmerCard()
                }
            } else {
                item {
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}
