/*
 * Draws the risk part of the copy-trading leader filters: a multi-select of risk levels and two
 * min/max percent ranges, one for maximum drawdown and one for volatility. RiskFilterRoute reads
 * state from the shared FilterViewModel and hands it, along with callbacks, to the stateless
 * RiskFilterScreen. Each edit goes back to the view model, which sends out a new state that
 * redraws the screen. The screen keeps no state of its own apart from its scroll position.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.risk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexMultipleOptionSettingsItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.components.MinMaxPercentItem

@Composable
internal fun RiskFilterRoute(commonVm: FilterViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background appear once the screen is visible again.
    val uiState by commonVm.uiState.collectAsStateWithLifecycle()

    // Each range callback passes only the edited bound as a named argument, so one view-model
    // method serves both ends of a range.
    RiskFilterScreen(
        uiState = uiState,
        onRiskLevelOptionSelected = commonVm::onRiskLevelOptionSelected,
        onDrawDownMinChange = { commonVm.onRiskMaxDrawDownChange(min = it) },
        onDrawDownMaxChange = { commonVm.onRiskMaxDrawDownChange(max = it) },
        onVolatilityMinChange = { commonVm.onRiskVolatilityChange(min = it) },
        onVolatilityMaxChange = { commonVm.onRiskVolatilityChange(max = it) },
    )
}

/**
 * Default values let the preview draw the screen with an empty FilterState and callbacks that do
 * nothing.
 */
@Composable
private fun RiskFilterScreen(
    uiState: FilterViewModel.FilterState = FilterViewModel.FilterState(),
    onRiskLevelOptionSelected: (Int) -> Unit = {},
    onDrawDownMinChange: (String) -> Unit = { },
    onDrawDownMaxChange: (String) -> Unit = { },
    onVolatilityMinChange: (String) -> Unit = { },
    onVolatilityMaxChange: (String) -> Unit = { },
) {
    // Padding comes before size and scroll, so content scrolls inside a 16 dp side margin and a 24
    // dp top margin, with no bottom margin.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
            )
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Labels come from riskLevelItems in list order, and selectedRisks is read from the same
        // state snapshot.
        ForexMultipleOptionSettingsItem(
            text = stringResource("leaders_search_filters_risk_level_title").asUiText,
            options = uiState.riskLevelItems.map { stringResource(it.displayTextKey).asUiText },
            selectedOptions = uiState.selectedRisks,
            onOptionSelected = onRiskLevelOptionSelected,
        )

        // The fields show the values stored in state, so typed text appears only after the view
        // model updates riskMaxDrawDown.
        MinMaxPercentItem(
            modifier = Modifier.padding(top = 8.dp),
            title = stringResource("leaders_search_filters_max_drawdown_title").asUiText,
            minValue = uiState.riskMaxDrawDown.min,
            maxValue = uiState.riskMaxDrawDown.max,
            onMinChange = onDrawDownMinChange,
            onMaxChange = onDrawDownMaxChange,
            3,
        )

        // Follows the drawdown pattern, bound to riskVolatility.
        MinMaxPercentItem(
            modifier = Modifier.padding(top = 8.dp),
            title = stringResource("leaders_search_filters_volatility_title").asUiText,
            minValue = uiState.riskVolatility.min,
            maxValue = uiState.riskVolatility.max,
            onMinChange = onVolatilityMinChange,
            onMaxChange = onVolatilityMaxChange,
            3,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The theme wrapper gives the preview the design-system styling it has at runtime.
    ForexTheme {
        RiskFilterScreen()
    }
}
