/*
 * Renders the profile section of the copy-trading leader filters as one scrolling column of option
 * groups, a country picker row, two switches and three min/max range inputs. ProfileFilterRoute
 * reads FilterState from the shared FilterViewModel and passes it down together with view model
 * handlers. ProfileFilterScreen is stateless: it draws the rows from that state and sends every
 * user change back through the callbacks. The view model then publishes a new state, which
 * recomposes the screen. Because the view model is shared, changes made here stay in the same
 * FilterState as the other filter sections.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexMultipleOptionSettingsItem
import com.brilaria.designsystem.component.ForexOptionSettingsItem
import com.brilaria.designsystem.component.ForexSelectSettingsItem
import com.brilaria.designsystem.component.ForexSwitchSettingsItem
import com.brilaria.designsystem.component.input.ForexRangeSettingsItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel.FilterState

/**
 * Connects the screen to the view model passed in. The collected state is the only data source,
 * and each callback forwards straight to a view model method, so this route keeps no state of its
 * own.
 */
@Composable
fun ProfileFilterRoute(commonVm: FilterViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates are picked up again when the screen becomes visible.
    val state by commonVm.uiState.collectAsStateWithLifecycle()
    // Each range row has one handler per bound, but the view model has one method per range. The
    // lambdas bridge this by passing only the edited bound, by name. For example, typing in the
    // equity max field calls onProfileEquityChange(max = it) with the raw text.
    ProfileFilterScreen(
        uiState = state,
        onAccountTypeOptionSelected = commonVm::onAccountTypeOptionSelected,
        onCurrencyOptionSelected = commonVm::onCurrencyOptionSelected,
        onAvgTradeTimeOptionSelected = commonVm::onAvgTradeTimeOptionSelected,
        onTradingMethodOptionSelected = commonVm::onTradingMethodOptionSelected,
        onCountryPick = commonVm::onCountryPicker,
        onProfileRequirePhotoChange = commonVm::onProfileRequirePhotoChange,
        onProfileRequireReviewsChange = commonVm::onProfileRequireReviewsChange,
        onAccountAgeOptionSelected = commonVm::onAccountAgeOptionSelected,
        onEquityMinChange = { commonVm.onProfileEquityChange(min = it) },
        onEquityMaxChange = { commonVm.onProfileEquityChange(max = it) },
        onActiveFollowersMinChange = { commonVm.onProfileActiveFollowersChange(min = it) },
        onActiveFollowersMaxChange = { commonVm.onProfileActiveFollowersChange(max = it) },
        onProfileTradingDaysMinChange = { commonVm.onProfileTradingDaysChange(min = it) },
        onProfileTradingDaysMaxChange = { commonVm.onProfileTradingDaysChange(max = it) },
    )
}

/**
 * Every parameter has a default, an empty FilterState and no-op callbacks, so Preview can call
 * this with no arguments. The Int option callbacks receive whatever index the design-system
 * component reports, without any change.
 */
@Composable
private fun ProfileFilterScreen(
    modifier: Modifier = Modifier,
    uiState: FilterState = FilterState(),
    onAccountTypeOptionSelected: (Int) -> Unit = {},
    onCurrencyOptionSelected: (Int) -> Unit = {},
    onAvgTradeTimeOptionSelected: (Int) -> Unit = {},
    onTradingMethodOptionSelected: (Int) -> Unit = {},
    onCountryPick: () -> Unit = {},
    onEquityMinChange: (String) -> Unit = {},
    onEquityMaxChange: (String) -> Unit = {},
    onActiveFollowersMinChange: (String) -> Unit = {},
    onActiveFollowersMaxChange: (String) -> Unit = {},
    onProfileRequirePhotoChange: (Boolean) -> Unit = {},
    onProfileRequireReviewsChange: (Boolean) -> Unit = {},
    onProfileTradingDaysMinChange: (String) -> Unit = {},
    onProfileTradingDaysMaxChange: (String) -> Unit = {},
    onAccountAgeOptionSelected: (Int) -> Unit = {}
) {
    // Padding is applied before verticalScroll, so the 16dp side margins and the 8dp top margin
    // stay fixed outside the scrolling content. There is no bottom padding here; the last range
    // row adds its own.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the 8dp top padding, this puts 24dp of space above the first row.
        Spacer(modifier = Modifier.height(16.dp))
        // Account age is the only single-choice option here, so it takes `selectedOption`. The
        // other option groups take `selectedOptions`.
        ForexOptionSettingsItem(
            modifier = Modifier.clip(RoundedCornerShape(20.dp)),
            text = stringResource("leaders_details_accounts_age_title").asUiText,
            options = uiState.accountAgeItems.map { stringResource(it.displayTextKey).asUiText },
            selectedOption = uiState.selectedAccountAge,
            onOptionSelected = onAccountAgeOptionSelected
        )
        // The options come from uiState.accountTypeItems in list order, each label looked up by
        // its displayTextKey. The Int passed back to the view model therefore only lines up with
        // the item list if that order is kept. The same pattern is used for currency, average
        // trade time and trading method below.
        ForexMultipleOptionSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource("leaders_search_filters_account_type_title").asUiText,
            options = uiState.accountTypeItems.map {
                stringResource(it.displayTextKey).asUiText
            },
            selectedOptions = uiState.selectedAccountTypes,
            onOptionSelected = onAccountTypeOptionSelected
        )
        ForexMultipleOptionSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource("leaders_search_filters_currency_title").asUiText,
            options = uiState.currencyItems.map {
                stringResource(it.displayTextKey).asUiText
            },
            selectedOptions = uiState.selectedCurrencyTypes,
            onOptionSelected = onCurrencyOptionSelected
        )
        ForexMultipleOptionSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource("leaders_search_filters_average_trade_time_title").asUiText,
            options = uiState.avgTradeTimeItems.map {
                stringResource(it.displayTextKey).asUiText
            },
            selectedOptions = uiState.selectedAvgTradeTimes,
            onOptionSelected = onAvgTradeTimeOptionSelected
        )
        ForexMultipleOptionSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource("leaders_search_filters_trading_method_title").asUiText,
            options = uiState.tradingMethodItems.map {
                stringResource(it.displayTextKey).asUiText
            },
            selectedOptions = uiState.selectedTradingMethods,
            onOptionSelected = onTradingMethodOptionSelected
        )
        // The row shows the text built from uiState.countriesAmount instead of listing the chosen
        // countries. Tapping it calls the view model's onCountryPicker, and this screen does no
        // picking itself.
        ForexSelectSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource("leaders_search_filters_country_title").asUiText,
            value = uiState.countriesAmount.asString(),
            onSelect = onCountryPick
        )
        // Each switch mirrors a Boolean in FilterState and reports the new checked value straight
        // to the view model, with no local toggle state.
        ForexSwitchSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource("leaders_search_filters_only_leaders_with_photo_title").asUiText,
            checked = uiState.profileRequirePhoto,
            onCheckedChange = onProfileRequirePhotoChange
        )
        ForexSwitchSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource("leaders_search_filters_only_leaders_with_reviews_title").asUiText,
            checked = uiState.profileRequireReviews,
            onCheckedChange = onProfileRequireReviewsChange
        )
        // valueMaxLength 2 limits input to two characters, so at most 99 days can be entered. Values
        // reach the view model as raw strings.
        ForexRangeSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            title = stringResource("leaders_search_filters_trading_days_title").asUiText,
            minValue = uiState.profileTradingDays.min,
            maxValue = uiState.profileTradingDays.max,
            onMinChange = onProfileTradingDaysMinChange,
            onMaxChange = onProfileTradingDaysMaxChange,
            minHint = stringResource("leaders_search_filters_min_title").asUiText,
            maxHint = stringResource("leaders_search_filters_max_title").asUiText,
            inputSymbol = stringResource("leaders_search_filters_days_placeholder").asUiText,
            keyboardType = KeyboardType.Number,
            valueMaxLength = 2
        )
        // The currency symbol comes from uiState.currentCurrencySymbol rather than a string
        // resource, so it follows the state. valueMaxLength 6 allows up to six characters, for
        // example 999999.
        ForexRangeSettingsItem(
            modifier = Modifier.padding(top = 8.dp),
            title = stringResource("leaders_search_filters_equity_title").asUiText,
            minValue = uiState.profileEquity.min,
            maxValue = uiState.profileEquity.max,
            onMinChange = onEquityMinChange,
            onMaxChange = onEquityMaxChange,
            minHint = stringResource("leaders_search_filters_min_title").asUiText,
            maxHint = stringResource("leaders_search_filters_max_title").asUiText,
            inputSymbol = uiState.currentCurrencySymbol,
            keyboardType = KeyboardType.Number,
            valueMaxLength = 6
        )
        // Vertical padding here, not top-only, gives 8dp below the last row, because the Column
        // has no bottom padding. No inputSymbol is passed, so the component's default for that
        // parameter applies. Input is again limited to six characters.
        ForexRangeSettingsItem(
            modifier = Modifier.padding(vertical = 8.dp),
            title = stringResource("leaders_search_filters_active_followers_title").asUiText,
            minValue = uiState.profileActiveFollowers.min,
            maxValue = uiState.profileActiveFollowers.max,
            onMinChange = onActiveFollowersMinChange,
            onMaxChange = onActiveFollowersMaxChange,
            minHint = stringResource("leaders_search_filters_min_title").asUiText,
            maxHint = stringResource("leaders_search_filters_max_title").asUiText,
            keyboardType = KeyboardType.Number,
            valueMaxLength = 6
        )
    }
}

/**
 * Uses the default empty FilterState and no-op callbacks, so it shows the initial layout and
 * ignores any interaction.
 */
@Composable
@Preview
private fun Preview() {
    ProfileFilterScreen()
}
