package com.brilaria.feature.self_trading.discovery.components.news

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.feature.self_trading.discovery.components.DiscoveryEmptyEvents
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker.NewsTimeframePickerViewModel
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker.NewsTrendPickerViewModel
import com.brilaria.feature.self_trading.discovery.news_filters.NewsFilters

// Content of the pull-to-refresh box: placeholders while loading, the news list, or the empty state.
@Composable
internal fun BoxScope.DiscoveryNewsListTabContent(
    uiState: DiscoveryNewsListViewModel.UiState,
    newsType: ProductType,
    error: Boolean,
    news: List<DiscoveryNewsListItem.TradingCentralItem>,
    vm: DiscoveryNewsListViewModel,
    trendPickerVM: NewsTrendPickerViewModel,
    timeframePickerVM: NewsTimeframePickerViewModel,
    listState: LazyListState,
    onItemClick: (DiscoveryNewsListItem.TradingCentralItem) -> Unit,
) {
    // A news type without a loading entry yet counts as loading.
    if (uiState.loading[newsType] ?: true) LazyColumn(contentPadding =
        PaddingValues(horizontal = 16.dp, vertical = 20.dp), verticalArrangement =
        Arrangement.spacedBy(8.dp)) { items(count = 10, itemContent = ComposableSingletonsDiscoveryNewsListTabKt.newsItemShimmer) } else if (error || news.isEmpty()) Column(modifier =
                Modifier.fillMaxSize().verticalScroll(state = rememberScrollState()), verticalArrangement =
                Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The whole Column fills the box and scrolls vertically, so the empty state is still a
            // scroll container the pull-to-refresh box can receive drags from.
            // Filters stay visible on an error or empty result, so the user can clear a filter
            // that emptied the list. The row scrolls sideways and has no end padding, so chips run
            // to the screen edge.
            NewsFilters(state = uiState.newFiltersState, modifier =
                    Modifier.fillMaxWidth().horizontalScroll(state =
                    rememberScrollState()).padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom =
                    16.dp), onTrendClick = { vm.showTrendPicker(true) }, onTimeframeClick =
                { vm.showTimeframePicker(true) }, onClearTrendClick = {
                    vm.clearTrendFilter()
                    trendPickerVM.clearFilters()
                    trendPickerVM.save()
                }, onClearTimeframeClick = {
                    vm.clearTimeframeFilter()
                    timeframePickerVM.clearFilters()
                    timeframePickerVM.save()
                }, rightSpace = 16.dp)
            // Errors and empty results show the same empty state; no error text is shown here.
            DiscoveryEmptyEvents(modifier = Modifier.fillMaxWidth().padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 40.dp))
        } else Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This filter row matches the empty branch; keep the two in step.
            // Clearing a filter resets both the list's filter and the picker's selection, then
            // saves; save comes after clearFilters so the cleared selection is what gets stored.
            NewsFilters(state = uiState.newFiltersState, modifier =
                    Modifier.fillMaxWidth().horizontalScroll(state =
                    rememberScrollState()).padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom =
                    16.dp), onTrendClick = { vm.showTrendPicker(true) }, onTimeframeClick =
                { vm.showTimeframePicker(true) }, onClearTrendClick = {
                    vm.clearTrendFilter()
                    trendPickerVM.clearFilters()
                    trendPickerVM.save()
                }, onClearTimeframeClick = {
                    vm.clearTimeframeFilter()
                    timeframePickerVM.clearFilters()
                    timeframePickerVM.save()
                }, rightSpace = 16.dp)
            // No top padding: the filter row's 16.dp bottom padding already separates it from the
            // first item.
            LazyColumn(state = listState, contentPadding = PaddingValues(start =
                    16.dp, end = 16.dp, bottom = 16.dp), verticalArrangement =
                    Arrangement.spacedBy(8.dp)) {
                items(news) { item ->
                    DiscoveryNewsItem(item = item, onClick = { onItemClick(item) })
                }
            }
        }
}
