/*
 * Keeps one news list per product tab, together with loading and error flags and the state of the
 * trend and timeframe pickers, all in a single UiState flow. updateTab records the requested and
 * visible tabs and then shows a cached unfiltered result or starts a load. Changing a filter
 * empties the visible tab's list and reloads it, cancelling any request already running for that
 * tab. loadNews reads the current filter fields and the flow's enabledTrends when its coroutine
 * runs, so these must be set before it is called. Filter changes and refresh do nothing until
 * updateTab has supplied a non-null visible tab.
 */
package com.brilaria.feature.self_trading.discovery.components.news

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.analytics.AnalyticsScreenInteractor
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem.TradingCentralItem
import com.brilaria.core.domain.discovery.model.DiscoveryNewsMapper
import com.brilaria.core.domain.discovery.model.NewsTrend
import com.brilaria.core.domain.discovery.model.ProductType
import com.brilaria.core.domain.discovery.usecase.GetTradingCentralDataUseCase
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker.NewsTimeframe
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker.NewsTimeframePickerFilter
import com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker.NewsTrendPickerFilter
import com.brilaria.feature.self_trading.discovery.news_filters.NewFiltersState

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class DiscoveryNewsListViewModel @Inject constructor(
    private val getTradingCentralDataUseCase: GetTradingCentralDataUseCase,
    private val discoveryNewsMapper: DiscoveryNewsMapper,
    private val analyticsScreenInteractor: AnalyticsScreenInteractor,
    private val localization: Localization,
    @LocaleQualifier private val locale: () -> String,
) : ViewModel() {

    /**
     * The maps are keyed by tab and are never changed in place; every update builds new maps with
     * copyAndPut, so a state that has already been emitted keeps its old values.
     */
    data class UiState(
        val news: ConcurrentHashMap<ProductType, List<TradingCentralItem>> = ConcurrentHashMap(),
        val newFiltersState: NewFiltersState = NewFiltersState(),
        val showTrendPicker: Boolean = false,
        val showTimeframePicker: Boolean = false,
        val loading: ConcurrentHashMap<ProductType, Boolean> = ConcurrentHashMap(),
        val refreshIsLoading: Boolean = false,
        val error: ConcurrentHashMap<ProductType, Boolean> = ConcurrentHashMap(),
    )

    // requested tab
    private var tab: ProductType? = null
    // visible tab
    private var visibleTab: ProductType? = null
    /**
     * Only the first element is read, both for trendPicked and for deciding whether a fetch is
     * unfiltered, so this list must never be empty.
     */
    private var trendFilters: List<NewsTrendPickerFilter> = listOf(NewsTrendPickerFilter())
    private var timeframeFilter = NewsTimeframePickerFilter()

    // Cache of unfiltered news for each tab
    private val allNewsResults: ConcurrentHashMap<ProductType, Result<List<TradingCentralItem>>> = ConcurrentHashMap()
    /**
     * Holds the last launched job per tab, so loadNews can either skip a duplicate load or cancel
     * a stale one.
     */
    private val newsRequestJobs: ConcurrentHashMap<ProductType, Job> = ConcurrentHashMap()

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun showTrendPicker(show: Boolean) {
        _uiState.update { it.copy(showTrendPicker = show) }
    }

    fun showTimeframePicker(show: Boolean) {
        _uiState.update { it.copy(showTimeframePicker = show) }
    }

    /**
     * Goes through updateTrendFilter, so clearing also logs the analytics event and reloads the
     * visible tab.
     */
    fun clearTrendFilter() {
        updateTrendFilter(listOf(NewsTrendPickerFilter()))
    }

    fun clearTimeframeFilter() {
        updateTimeframeFilter(NewsTimeframePickerFilter())
    }

    fun updateTrendFilter(filters: List<NewsTrendPickerFilter>) {

        // The analytics event is sent even when there is no visible tab and nothing else happens.
        analyticsScreenInteractor.onSelectTrendFilter()

        val currentTab = this.visibleTab ?: return

        this.trendFilters = filters

        _uiState.update { current ->

            val newFilters = current.newFiltersState.copy(
                enabledTrends = filters.map { it.selectedTrend },
                trendPicked = filters[0].selectedTrend != NewsTrend.ALL,
            )
            // The list is emptied and loading is set first, so results fetched with the old
            // filters are not shown while the new request runs.
            current.copy(
                news = current.news.copyAndPut(currentTab, emptyList()),
                newFiltersState = newFilters,
                loading = current.loading.copyAndPut(currentTab, true),
                error = current.error.copyAndPut(currentTab, false),
            )
        }

        // Cancelling here stops an older request with different filters from finishing later and
        // overwriting this result.
        loadNews(productType = currentTab, cancelPreviousJob = true)
    }

    fun updateTimeframeFilter(filter: NewsTimeframePickerFilter) {

        analyticsScreenInteractor.onSelectTimeframeFilter()

        val currentTab = this.visibleTab ?: return

        this.timeframeFilter = filter

        _uiState.update { current ->
            val newFilters = current.newFiltersState.copy(
                timeframeTextKey = filter.titleKey(),
                timeframePicked = filter.selectedTimeframe !== NewsTimeframe.ALL,
            )
            current.copy(
                news = current.news.copyAndPut(currentTab, emptyList()),
                newFiltersState = newFilters,
                loading = current.loading.copyAndPut(currentTab, true),
                error = current.error.copyAndPut(currentTab, false),
            )
        }

        loadNews(productType = currentTab, cancelPreviousJob = true)
    }

    /**
     * A refresh goes through loadNews without cancelling, so it reuses the current filters and
     * caches the result only if both filters are ALL.
     */
    fun refreshNews() {
        val currentTab = this.visibleTab ?: return

        // Don't refresh if loading or refreshing
        val state = uiState.value
        // This is not a plain null check: a tab with no loading entry yet is blocked as well. For
        // example, loading = {} gives null, and null != false is true, so the method returns.
        if (state.refreshIsLoading || state.loading[currentTab] != false) return

        // refreshIsLoading is reset by the success branch of loadNews or by showNewsError,
        // whichever finishes first, for any tab.
        _uiState.update { it.copy(refreshIsLoading = true) }

        loadNews(productType = currentTab)
    }

    fun clearFilters() {

        // This uses the requested tab, not the visible one, so the reset applies to the tab last
        // passed to updateTab.
        val currentTab = this.tab ?: return

        timeframeFilter = NewsTimeframePickerFilter()
        trendFilters = listOf(NewsTrendPickerFilter())

        _uiState.update {
            it.copy(
                newFiltersState = NewFiltersState(),
            )
        }

        // updateTabInternal shows the cached unfiltered result without a network call when there
        // is one. Otherwise it starts a load, unless a load is already running.
        updateTabInternal(currentTab)
    }

    fun updateTab(tab: ProductType, visibleTab: ProductType?) {

        // The visible tab is stored even when the requested tab is unchanged. Passing null turns
        // off filtering and refresh.
        this.visibleTab = visibleTab

        if (this.tab == tab) return

        updateTabInternal(tab)
    }

    /**
     * Every tab switch resets both filters and the picker UI, so a tab always opens unfiltered.
     */
    private fun updateTabInternal(tab: ProductType) {

        timeframeFilter = NewsTimeframePickerFilter()
        trendFilters = listOf(NewsTrendPickerFilter())

        this.tab = tab

        val cachedResult = allNewsResults[tab]

        when (cachedResult) {
            // In case shows error for the tab
            is Result.Error -> {
                // A cached error is shown without a new request. A retry can then come from
                // refreshNews, because loading is false here.
                _uiState.update {
                    it.copy(
                        showTrendPicker = false,
                        showTimeframePicker = false,
                        newFiltersState = NewFiltersState(),
                        loading = it.loading.copyAndPut(tab, false),
                        error = it.error.copyAndPut(tab, true),
                    )
                }
            }

            // In case already fetched data for that tab
            // show that data
            is Result.Success -> {
                _uiState.update {
                    it.copy(
                        news = it.news.copyAndPut(tab, cachedResult.value),
                        newFiltersState = NewFiltersState(),
                        showTrendPicker = false,
                        showTimeframePicker = false,
                        loading = it.loading.copyAndPut(tab, false),
                        error = it.error.copyAndPut(tab, false),
                    )
                }
            }

            // In case have no data for that tab, load it
            null -> {
                // No loading flag is set here, so the tab stays without a loading entry until the
                // request finishes.
                _uiState.update {
                    it.copy(newFiltersState = NewFiltersState(), showTrendPicker = false, showTimeframePicker = false,)
                }

                // Preload news for default filters
                loadNews(productType = tab)
            }
        }
    }

    private fun loadNews(
        productType: ProductType,
        cancelPreviousJob: Boolean = false,
    ) {

        if (cancelPreviousJob) {
            // Cancel the previous request
            newsRequestJobs[productType]?.cancel()
        } else {
            val previousJob = newsRequestJobs[productType]
            // A finished or cancelled job is not active, so a new request starts.
            if (previousJob?.isActive == true) {
                // Already loading
                return
            }
        }

        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable -> showNewsError(productType, throwable) },
        ) {
            // Keep all news in case if it's the initial fetch
            val isInitialFetch = timeframeFilter.selectedTimeframe == NewsTimeframe.ALL &&
                trendFilters[0].selectedTrend == NewsTrend.ALL

            val result = getTradingCentralDataUseCase(
                productType = productType.typeValue,
                locale = locale(),
                timeframes = timeframeFilter.selectedTimeframe.raw,
            ).let { result ->
                when (result) {
                    is Result.Success -> {
                        Result.of(
                            discoveryNewsMapper.mapDataToTradingCentral(
                                data = result.value,
                                type = productType,
                                trends = uiState.value.newFiltersState.enabledTrends,
                            ),
                        )
                    }
                    is Result.Error -> result
                }
            }

            // Caching in case no filter is set
            if (isInitialFetch) {
                // Errors are cached too, which is why updateTabInternal has an error branch. Only
                // unfiltered results are stored, so the cache always holds the full list for a
                // tab.
                allNewsResults[productType] = result
            }

            when (result) {
                is Result.Error -> {
                    // In case of error print log and show error
                    showNewsError(productType, result.throwable)
                }
                is Result.Success -> {
                    // In case of success update UI
                    _uiState.update {
                        it.copy(
                            news = it.news.copyAndPut(productType, result.value),
                            loading = it.loading.copyAndPut(productType, false),
                            refreshIsLoading = false,
                            error = it.error.copyAndPut(productType, false),
                        )
                    }
                }
            }
        }.also {
            // The job is stored right after launch, so a later call for the same tab can find it
            // and check it or cancel it.
            newsRequestJobs[productType] = it
        }
    }

    private fun showNewsError(productType: ProductType, throwable: Throwable) {
        // The list is emptied on error, so no stale or partial items stay next to the error flag.
        Timber.w(throwable, "Error loading Trading Central news")
        _uiState.update {
            it.copy(
                news = it.news.copyAndPut(productType, emptyList()),
                loading = it.loading.copyAndPut(productType, false),
                refreshIsLoading = false,
                error = it.error.copyAndPut(productType, true),
            )
        }
    }

    /**
     * Copies every entry into a new map and then adds or overwrites one key. For example,
     * {STOCK=false} with (STOCK, true) gives a new map {STOCK=true} and leaves the old one
     * unchanged. ConcurrentHashMap rejects null keys and values.
     */
    private fun <K, V> ConcurrentHashMap<K, V>.copyAndPut(key: K, value: V): ConcurrentHashMap<K, V> {
        return ConcurrentHashMap(this).apply {
            put(key, value)
        }
    }
}
