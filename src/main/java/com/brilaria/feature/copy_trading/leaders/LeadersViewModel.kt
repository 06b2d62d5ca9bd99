/*
 * Holds the leaders screen state in one StateFlow. Tabs and currency symbol are fixed at
 * construction. Two coroutines launched in init fill in the flavor flag and the personal data
 * state. User actions either change the tab selection or apply a predefined filter and log the
 * matching analytics event.
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.leaders.SetLeadersPredefinedFilterUseCase
import com.brilaria.core.domain.leaders.model.PredefinedFilterSortMethodModel
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.copy_trading.leaders.filters.model.FilterChip
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LeadersViewModel @Inject constructor(
    @CurrencySymbol currencySymbol: String,
    private val setLeadersPredefinedFilter: SetLeadersPredefinedFilterUseCase,
    private val copyTradingAnalytics: CopyTradingAnalyticsInteractor,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    private val flavorProvider: FlavorProvider,
    private val localization: Localization,
) : ViewModel() {

    /**
     * Tabs are built once from localized keys, trending first and favorites second, so index 0 in
     * this list is the tab onTabSelected treats as trending.
     */
    private val _uiState = MutableStateFlow(
        LeadersState(
            tabs = listOf(
                localization.get("leaders_segment_control_trending").asUiText,
                localization.get("leaders_segment_control_favorites").asUiText,
            ),
            currencySymbol = currencySymbol,
        )
    )
    val uiState: StateFlow<LeadersState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(isShare4you = flavorProvider.isShare4You())
            }
        }
        // collectLatest keeps personalDataState current for as long as viewModelScope lives; the
        // default HAS_PERSONAL_DATA shows only until the first emission arrives.
        viewModelScope.launch {
            getPersonalDataStateUseCase()
                .collectLatest { personalDataState ->
                    _uiState.update { state ->
                        state.copy(
                            personalDataState = personalDataState
                        )
                    }
                }
        }
    }

    /**
     * This is the only public analytics hook; the other three events are reached only through
     * onPredefinedFilters.
     */
    fun onViewCalculatorChipEvent() = copyTradingAnalytics.onViewCalculatorChip()

    private fun onViewTopPerformingEvent() = copyTradingAnalytics.onViewTopPerforming()

    private fun onViewTrendingLeadersEvent() = copyTradingAnalytics.onViewTrendingLeaders()

    private fun onViewTopRatedEvent() = copyTradingAnalytics.onViewTopRated()

    fun onTabSelected(index: Int) {
        // Both fields change in one update, so observers never see them disagree; for example,
        // index 1 gives selectedTabIndex 1 and isTrendingSelected false.
        _uiState.update { it.copy(selectedTabIndex = index, isTrendingSelected = index == 0) }
    }

    fun onPredefinedFilters(chip: FilterChip?) {
        viewModelScope.launch {
            // A null chip clears the filter by sending the EMPTY model instead.
            val predefinedFilter = chip?.toPredefinedFilterModel()
                ?: PredefinedFilterSortMethodModel.EMPTY
            // The filter is set before the analytics event, and any chip other than the three
            // listed logs nothing.
            setLeadersPredefinedFilter(predefinedFilter)
            when (chip) {
                FilterChip.TopPerforming -> onViewTopPerformingEvent()
                FilterChip.Trending -> onViewTrendingLeadersEvent()
                FilterChip.TopRated -> onViewTopRatedEvent()
                else -> Unit
            }
        }
    }

    /**
     * Defaults apply only where the constructor passes no value; tabs and currencySymbol are
     * always supplied when the view model is created.
     */
    data class LeadersState(
        val isShare4you: Boolean = false,
        val tabs: List<UiText> = emptyList(),
        val selectedTabIndex: Int = 0,
        val isTrendingSelected: Boolean = true,
        val isSimpleSearch: Boolean = false,
        val currencySymbol: String = "",
        val personalDataState: PersonalDataState = PersonalDataState.HAS_PERSONAL_DATA,
    )
}
