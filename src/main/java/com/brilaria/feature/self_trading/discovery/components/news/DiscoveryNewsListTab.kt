/*
 * Renders one tab of discovery news for a single product type: it collects the view model's state
 * with lifecycle awareness and reads this tab's news and error flag from maps keyed by newsType.
 * Pull-to-refresh and the two picker bottom sheets send user actions back to the same view model,
 * whose later state updates drive the next recomposition.
 */
package com.brilaria.feature.self_trading.discovery.components.news

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.core.util.customeffect.OnScrollEffect
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker.NewsTimeframePickerBottomSheet
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker.NewsTimeframePickerViewModel
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker.NewsTrendPickerBottomSheet
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker.NewsTrendPickerViewModel

@Composable
fun DiscoveryNewsListTab(
    newsType: ProductType,
    visibleNewType: ProductType?,
    onItemClick: (DiscoveryNewsListItem.TradingCentralItem) -> Unit = {},
    logScroll: (Int) -> Unit = {},
) {
    // Both hiltViewModel calls in this function use the default key and the current store owner,
    // so tabs sharing an owner get one instance; per-tab data is therefore looked up by newsType
    // below.
    val vm: DiscoveryNewsListViewModel = hiltViewModel()
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val trendPickerVM: NewsTrendPickerViewModel = hiltViewModel()
    val timeframePickerVM: NewsTimeframePickerViewModel = hiltViewModel()

    // Re-runs whenever this tab's type or the visible type changes, so the view model always knows
    // which tab is on screen.
    LaunchedEffect(newsType, visibleNewType) { vm.updateTab(newsType, visibleNewType) }

    val refreshState = rememberPullToRefreshState()
    // A tab with no map entry yet reads as no error and an empty list rather than failing.
    val error = uiState.error.getOrDefault(newsType, false)
    val news = uiState.news.getOrDefault(newsType, listOf())

    // Only the first callback argument is passed on to logScroll; the second is ignored.
    OnScrollEffect(listState = listState, onScroll = { index, _ -> logScroll(index) })

    // The spinner follows the single refreshIsLoading flag, which is not keyed by newsType.
    PullToRefreshBox(
        isRefreshing = uiState.refreshIsLoading,
        onRefresh = vm::refreshNews,
        state = refreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = refreshState,
                isRefreshing = uiState.refreshIsLoading,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = ForexTheme.colors.primaryBackground,
                color = ForexTheme.colors.primary,
            )
        },
    ) {
        DiscoveryNewsListTabContent(
            uiState = uiState,
            newsType = newsType,
            error = error,
            news = news,
            vm = vm,
            trendPickerVM = trendPickerVM,
            timeframePickerVM = timeframePickerVM,
            listState = listState,
            onItemClick = onItemClick,
        )
    }

    // Pickers are shown only for the tab that is currently visible
    NewsTrendPickerBottomSheet(
        tab = newsType,
        show = uiState.showTrendPicker && visibleNewType == newsType,
        onHide = { vm.showTrendPicker(false) },
        onSave = vm::updateTrendFilter,
    )
    // When visibleNewType is null, the equality check fails, so neither picker opens on any tab
    // even if its show flag is set.
    NewsTimeframePickerBottomSheet(
        tab = newsType,
        show = uiState.showTimeframePicker && visibleNewType == newsType,
        onHide = { vm.showTimeframePicker(false) },
        onSave = vm::updateTimeframeFilter,
    )
}
