/*
 * Holds the state of the copy-trading leaders filter form and turns it into a `Filters` query.
 * Each user edit replaces the immutable `FilterState` through `_uiState.update`. An init-time
 * collector maps every state to `Filters`, drops repeats and hands each distinct value to
 * `LeadersCountCollector` together with the assisted `query`. One-off navigation and snackbar
 * events go out on a separate `SharedFlow`. `onShowLeadersClicked` commits the current filters
 * through `SetLeadersFilterUseCase`, and reset signals from `LeadersRepository` restore the
 * defaults through `onClear`.
 */
package com.brilaria.feature.copy_trading.leaders.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.core.domain.filters.model.AccountAge
import com.brilaria.core.domain.filters.model.AccountType
import com.brilaria.core.domain.filters.model.AverageTradeTime
import com.brilaria.core.domain.filters.model.CurrencyType
import com.brilaria.core.domain.filters.model.Filters
import com.brilaria.core.domain.filters.model.RiskLevel
import com.brilaria.core.domain.filters.model.TradingMethod
import com.brilaria.core.domain.leaders.GetLeadersTotalCountUseCase
import com.brilaria.core.domain.leaders.SetLeadersFilterUseCase
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.Localization
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * `query` is the only runtime argument and comes in through `Factory.create`. The other
 * constructor parameters come from Hilt, with `currencySymbol` picked out by the `CurrencySymbol`
 * qualifier.
 */
@Suppress("MemberVisibilityCanBePrivate")
@HiltViewModel(assistedFactory = FilterViewModel.Factory::class)
class FilterViewModel @AssistedInject constructor(
    @Assisted("query") query: String,
    @param:CurrencySymbol
    private val currencySymbol: String,
    internal val getLeadersTotalCount: GetLeadersTotalCountUseCase,
    private val setLeadersFilterUseCase: SetLeadersFilterUseCase,
    private val leadersRepository: LeadersRepository,
    internal val localization: Localization
) : ViewModel() {

    /**
     * Single-choice and multi-choice filters are stored as indices into the matching `*Items`
     * lists, not as enum values. Every multi-choice list starts as `listOf(0)`, so the first item
     * is selected by default. `accountTypeItems` leaves out `CLASSIC_STANDARD`, so an index there
     * can differ from the enum ordinal.
     */
    data class FilterState(
        val leadersCount: Int = 0,
        val loading: Boolean = false,
        val showButtonText: UiText = UiText.Empty,
        val currentCurrencySymbol: UiText = UiText.Empty,
        val selectedCountryCodes: List<String> = emptyList(),
        val countriesAmount: UiText = UiText.Empty,
        val accountAgeItems: List<AccountAge> = AccountAge.values().toList(),
        val selectedAccountAge: Int = 0,
        val riskLevelItems: List<RiskLevel> = RiskLevel.values().toList(),
        val selectedRisks: List<Int> = listOf(0),
        val accountTypeItems: List<AccountType> =
            AccountType.values().toList().minus(AccountType.CLASSIC_STANDARD),
        val selectedAccountTypes: List<Int> = listOf(0),
        val currencyItems: List<CurrencyType> = CurrencyType.values().toList(),
        val selectedCurrencyTypes: List<Int> = listOf(0),
        val avgTradeTimeItems: List<AverageTradeTime> = AverageTradeTime.values().toList(),
        val selectedAvgTradeTimes: List<Int> = listOf(0),
        val tradingMethodItems: List<TradingMethod> = TradingMethod.values().toList(),
        val selectedTradingMethods: List<Int> = listOf(0),
        val performanceGainYear: RangeFilter = RangeFilter(),
        val performanceGainMonth: RangeFilter = RangeFilter(),
        val performanceProfitableTrades: RangeFilter = RangeFilter(),
        val riskMaxDrawDown: RangeFilter = RangeFilter(),
        val riskVolatility: RangeFilter = RangeFilter(),
        val profileTradingDays: RangeFilter = RangeFilter(),
        val profileEquity: RangeFilter = RangeFilter(),
        val profileActiveFollowers: RangeFilter = RangeFilter(),
        val profileRequirePhoto: Boolean = false,
        val profileRequireReviews: Boolean = false
    ) {
        // Rebuilt on every read from the current indices and ranges. For example, `selectedRisks =
        // [1, 3]` yields `riskLevelItems[1]` and `riskLevelItems[3]`. `filterIndexed` skips
        // indices outside a list, but `selectedAccountAge` is used as a direct index and must be
        // within `accountAgeItems`. Count, loading and label fields are not part of the result.
        val filters: Filters
            get() = Filters(
                accountAge = accountAgeItems[selectedAccountAge],
                performanceGainYear = performanceGainYear.toModel(),
                performanceGainMonth = performanceGainMonth.toModel(),
                performanceProfitableTrades = performanceProfitableTrades.toModel(),
                riskLevel = riskLevelItems.filterIndexed { index, _ ->
                    selectedRisks.contains(index)
                },
                riskMaxDrawDown = riskMaxDrawDown.toModel(),
                riskVolatility = riskVolatility.toModel(),
                countries = selectedCountryCodes,
                onlyLeadersWithPhoto = profileRequirePhoto,
                onlyLeadersWithReviews = profileRequireReviews,
                serviceTypes = accountTypeItems.filterIndexed { index, _ ->
                    selectedAccountTypes.contains(index)
                },
                currencies = currencyItems.filterIndexed { index, _ ->
                    selectedCurrencyTypes.contains(index)
                },
                tradeTimes = avgTradeTimeItems.filterIndexed { index, _ ->
                    selectedAvgTradeTimes.contains(index)
                },
                tradingMethods = tradingMethodItems.filterIndexed { index, _ ->
                    selectedTradingMethods.contains(index)
                },
                tradingDaysInMonth = profileTradingDays.toModel(),
                equity = profileEquity.toModel(),
                followers = profileActiveFollowers.toModel()
            )

        // Keeps the bounds as the raw text typed by the user, with an empty string meaning no
        // value entered. `toModel` passes both strings through without parsing or checking them.
        data class RangeFilter(
            val min: String = "",
            val max: String = ""
        ) {
            fun toModel(): Filters.Range {
                return Filters.Range(min, max)
            }
        }
    }

    /**
     * The button label is formatted with a count of 0 at first. The countries label starts as the
     * localized placeholder until a country is picked.
     */
    internal val _uiState = MutableStateFlow(
        value = FilterState(
            countriesAmount = localization["copy_rule_settings_set"].asUiText,
            showButtonText = localization.get("leaders_search_filters_show_leaders_button_title_arg", 0).asUiText,
            currentCurrencySymbol = UiText.DynamicString(value = currencySymbol)
        )
    )
    /**
     * Read-only view for the UI. All writes go through the handlers below.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Created with no replay or buffer, so `emit` waits until current subscribers receive the
     * event. An event sent while nothing is collecting is dropped and not delivered later.
     */
    private val _uiActions = MutableSharedFlow<UiAction>()
    val uiActions = _uiActions.asSharedFlow()

    /**
     * One-off events, kept apart from `uiState` so they are not replayed when a collector
     * resubscribes.
     */
    sealed class UiAction {
        class OnShowCountryPicker(val selectedCountryCodes: List<String>) : UiAction()
        object OnShowLeadersList : UiAction()
        class ShowSnackbar(val visuals: ForexSnackbarVisuals) : UiAction()
    }

    /**
     * Both collectors run in `viewModelScope` and are cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            // Each reset signal from the repository puts the form back to its defaults, as if the
            // user had pressed clear.
            leadersRepository.listenForFilterReset().collect {
                onClear()
            }
        }
        viewModelScope.launch {
            // Emits only when the derived `Filters` changes, compared with `equals`. Edits to
            // `leadersCount`, `loading` or the labels map to an equal `Filters` and are filtered
            // out. Toggling a filter such as the photo requirement yields a new value and reaches
            // the collector.
            _uiState.map { it.filters }.distinctUntilChanged()
                .collect(LeadersCountCollector(model = this@FilterViewModel, query = query))
        }
    }

    /**
     * Wraps a plain message in a generic snackbar event. The emit runs in a coroutine so callers
     * do not need to suspend.
     */
    internal fun showErrorMessage(message: String) {
        viewModelScope.launch {
            _uiActions.emit(
                UiAction.ShowSnackbar(
                    visuals = ForexSnackbarVisuals.GenericVisuals(message = UiText.DynamicString(value = message))
                )
            )
        }
    }

    fun onBack() {
        viewModelScope.launch { _uiActions.emit(UiAction.OnShowLeadersList) }
    }

    /**
     * The filters are read once and passed to the use case first. The navigation event is emitted
     * only after that call returns, so a failure there leaves the user on this screen.
     */
    fun onShowLeadersClicked() {
        viewModelScope.launch {
            setLeadersFilterUseCase(_uiState.value.filters)
            _uiActions.emit(UiAction.OnShowLeadersList)
        }
    }

    // Filters
    fun onProfileRequirePhotoChange(value: Boolean) {
        _uiState.update { it.copy(profileRequirePhoto = value) }
    }

    fun onProfileRequireReviewsChange(value: Boolean) {
        _uiState.update { it.copy(profileRequireReviews = value) }
    }

    /**
     * Stores the index without a range check. The `filters` getter later indexes `accountAgeItems`
     * with it.
     */
    fun onAccountAgeOptionSelected(index: Int) {
        _uiState.update { it.copy(selectedAccountAge = index) }
    }

    /**
     * The multi-choice handlers here and below all share the toggle rules of `onOptionSelected`.
     */
    fun onRiskLevelOptionSelected(index: Int) {
        _uiState.update {
            val newList = it.selectedRisks.onOptionSelected(index)
            it.copy(selectedRisks = newList)
        }
    }

    fun onAccountTypeOptionSelected(index: Int) {
        _uiState.update {
            val newList = it.selectedAccountTypes.onOptionSelected(index)
            it.copy(selectedAccountTypes = newList)
        }
    }

    fun onCurrencyOptionSelected(index: Int) {
        _uiState.update {
            val newList = it.selectedCurrencyTypes.onOptionSelected(index)
            it.copy(selectedCurrencyTypes = newList)
        }
    }

    fun onAvgTradeTimeOptionSelected(index: Int) {
        _uiState.update {
            val newList = it.selectedAvgTradeTimes.onOptionSelected(index)
            it.copy(selectedAvgTradeTimes = newList)
        }
    }

    fun onTradingMethodOptionSelected(index: Int) {
        _uiState.update {
            val newList = it.selectedTradingMethods.onOptionSelected(index)
            it.copy(selectedTradingMethods = newList)
        }
    }

    /**
     * Sends the current codes so the picker can open with them already selected. The result comes
     * back through `setCountries`.
     */
    fun onCountryPicker() {
        viewModelScope.launch {
            _uiActions.emit(UiAction.OnShowCountryPicker(selectedCountryCodes = _uiState.value.selectedCountryCodes))
        }
    }

    /**
     * Reads the count before the reset because a fresh `FilterState` would default it to 0. This
     * lets the button keep showing the last known total. The reset changes `Filters`, so the init
     * collector runs again.
     */
    fun onClear() {
        val totalCount = _uiState.value.leadersCount
        _uiState.update {
            FilterState(
                leadersCount = totalCount,
                countriesAmount = localization["copy_rule_settings_set"].asUiText,
                showButtonText = localization.get(
                    "leaders_search_filters_show_leaders_button_title_arg",
                    totalCount).asUiText,
                currentCurrencySymbol = UiText.DynamicString(value = currencySymbol)
            )
        }
    }

    /**
     * The label shows how many countries are chosen, for example `["DE", "FR"]` gives "2". An
     * empty result restores the localized placeholder.
     */
    fun setCountries(pickerResult: CountryPickerResult) {
        _uiState.update { currentFilterState ->
            currentFilterState.copy(
                selectedCountryCodes = pickerResult.countryCodes,
                countriesAmount = if (pickerResult.countryCodes.isNotEmpty()) {
                    UiText.DynamicString(value = pickerResult.countryCodes.size.toString())
                } else {
                    localization["copy_rule_settings_set"].asUiText
                }
            )
        }
    }

    /**
     * A null argument keeps the current bound, so callers pass only the side that changed. For
     * example, `min = "10"` leaves `max` as it was. An empty string is not null and does clear
     * that bound.
     */
    fun onPerformanceGainYearChange(min: String? = null, max: String? = null) {
        _uiState.update {
            val gainYear =
                it.performanceGainYear.copy(
                    min = min ?: it.performanceGainYear.min,
                    max = max ?: it.performanceGainYear.max
                )
            it.copy(performanceGainYear = gainYear)
        }
    }

    /**
     * Updates the monthly gain range using the same keep-on-null rule.
     */
    fun onPerformanceMonthYearChange(min: String? = null, max: String? = null) {
        _uiState.update {
            val gainMonth =
                it.performanceGainMonth.copy(
                    min = min ?: it.performanceGainMonth.min,
                    max = max ?: it.performanceGainMonth.max
                )
            it.copy(performanceGainMonth = gainMonth)
        }
    }

    /**
     * Updates the profitable-trades range using the same keep-on-null rule.
     */
    fun onPerformanceProfitableTradesChange(min: String? = null, max: String? = null) {
        _uiState.update {
            val maxDrawnRange =
                it.performanceProfitableTrades.copy(
                    min = min ?: it.performanceProfitableTrades.min,
                    max = max ?: it.performanceProfitableTrades.max
                )
            it.copy(performanceProfitableTrades = maxDrawnRange)
        }
    }

    /**
     * Updates the max drawdown range using the same keep-on-null rule.
     */
    fun onRiskMaxDrawDownChange(min: String? = null, max: String? = null) {
        _uiState.update {
            val maxDrawnRange =
                it.riskMaxDrawDown.copy(
                    min = min ?: it.riskMaxDrawDown.min,
                    max = max ?: it.riskMaxDrawDown.max
                )
            it.copy(riskMaxDrawDown = maxDrawnRange)
        }
    }

    /**
     * Updates the volatility range using the same keep-on-null rule.
     */
    fun onRiskVolatilityChange(min: String? = null, max: String? = null) {
        _uiState.update {
            val maxDrawnRange =
                it.riskVolatility.copy(
                    min = min ?: it.riskVolatility.min,
                    max = max ?: it.riskVolatility.max
                )
            it.copy(riskVolatility = maxDrawnRange)
        }
    }

    /**
     * Updates the trading-days range using the same keep-on-null rule.
     */
    fun onProfileTradingDaysChange(min: String? = null, max: String? = null) {
        _uiState.update {
            val profileTradingDays =
                it.profileTradingDays.copy(
                    min = min ?: it.profileTradingDays.min,
                    max = max ?: it.profileTradingDays.max
                )
            it.copy(profileTradingDays = profileTradingDays)
        }
    }

    /**
     * Input is cut to 5 characters before it is stored, for example "1234567" becomes "12345".
     * `take` counts characters, not digits, and the text is not otherwise checked.
     */
    fun onProfileEquityChange(min: String? = null, max: String? = null) {
        val maxEquityDigits = 5
        val minEquity = min?.take(maxEquityDigits)
        val maxEquity = max?.take(maxEquityDigits)
        _uiState.update {
            val profileEquity =
                it.profileEquity.copy(
                    min = minEquity ?: it.profileEquity.min,
                    max = maxEquity ?: it.profileEquity.max
                )
            it.copy(profileEquity = profileEquity)
        }
    }

    /**
     * Input is cut to 3 characters, for example "1000" becomes "100". A null argument still keeps
     * the stored bound.
     */
    fun onProfileActiveFollowersChange(min: String? = null, max: String? = null) {
        val maxFollowersDigits = 3
        val minFollowers = min?.take(maxFollowersDigits)
        val maxFollowers = max?.take(maxFollowersDigits)
        _uiState.update {
            val profileActiveFollowers =
                it.profileActiveFollowers.copy(
                    min = minFollowers ?: it.profileActiveFollowers.min,
                    max = maxFollowers ?: it.profileActiveFollowers.max
                )
            it.copy(profileActiveFollowers = profileActiveFollowers)
        }
    }

    // Index 0 is the default selection; picking it clears the others, picking another drops it.
    private fun List<Int>.onOptionSelected(index: Int): List<Int> {
        // An index that is already selected is removed. This branch adds no default back, so
        // deselecting the only item leaves an empty list. For example, `[2]` becomes `[]`, which
        // produces an empty list in `filters`.
        val anyItemSelected = contains(index)
        return if (anyItemSelected) {
            this.minus(index)
        } else {
            // Picking index 0 replaces any selection, so `[1, 3]` becomes `[0]`. Picking any other
            // index adds it and drops 0, so `[0]` with index 2 becomes `[2]`.
            val withoutDefaultSelection = if (index == 0) {
                listOf(0)
            } else {
                this.plus(index).minus(0)
            }
            withoutDefaultSelection.ifEmpty { listOf(0) }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("query") query: String): FilterViewModel
    }
}
