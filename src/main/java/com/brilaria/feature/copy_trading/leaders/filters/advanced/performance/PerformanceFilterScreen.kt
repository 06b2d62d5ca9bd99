/*
 * Renders the performance part of the leaders filter. A route reads the shared filter view model's
 * state and passes it, with six edit callbacks, to a stateless screen of three min/max percent
 * rows. Each typed string goes straight from a row to the view model, which holds the values. The
 * screen reads them back from the collected state when it recomposes. Gain over a year, gain over
 * a month and profitable trades each map to their own state pair and update method.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.performance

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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.components.MinMaxPercentItem

@Composable
internal fun PerformanceFilterRoute(
    commonVm: FilterViewModel
) {

    // Collection follows the lifecycle, so updates are only collected while the owner is at least
    // started; each new emission recomposes the screen with the latest state.
    val uiState by commonVm.uiState.collectAsStateWithLifecycle()

    // Each lambda passes only the named min or max argument, so one text field edits one end of
    // its range; the month pair goes through onPerformanceMonthYearChange.
    PerformanceFilterScreen(
        uiState = uiState,
        onPerformanceGainYearMinChange = {
            commonVm.onPerformanceGainYearChange(
                min = it
            )
        },
        onPerformanceGainYearMaxChange = {
            commonVm.onPerformanceGainYearChange(
                max = it
            )
        },
        onPerformanceGainMonthMinChange = {
            commonVm.onPerformanceMonthYearChange(
                min = it
            )
        },
        onPerformanceGainMonthMaxChange = {
            commonVm.onPerformanceMonthYearChange(
                max = it
            )
        },
        onPerformanceProfitableTradesMinChange = {
            commonVm.onPerformanceProfitableTradesChange(
                min = it
            )
        },
        onPerformanceProfitableTradesMaxChange = {
            commonVm.onPerformanceProfitableTradesChange(
                max = it
            )
        }
    )
}

/**
 * Every parameter defaults to an empty state or a no-op, so the screen can be composed without a
 * view model, while the route supplies the real values and handlers.
 */
@Composable
private fun PerformanceFilterScreen(
    uiState: FilterViewModel.FilterState = FilterViewModel.FilterState(),
    onPerformanceGainYearMinChange: (String) -> Unit = {},
    onPerformanceGainYearMaxChange: (String) -> Unit = {},
    onPerformanceGainMonthMinChange: (String) -> Unit = {},
    onPerformanceGainMonthMaxChange: (String) -> Unit = {},
    onPerformanceProfitableTradesMinChange: (String) -> Unit = {},
    onPerformanceProfitableTradesMaxChange: (String) -> Unit = {}
) {
    // The column scrolls vertically so that all three rows stay reachable when the screen is too
    // short to show them at once.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The first row has only horizontal padding because the column already adds 24dp above it;
        // each later row adds 8dp on top to space itself.
        MinMaxPercentItem(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            title = stringResource("leaders_search_filters_gain_one_year_title").asUiText,
            minValue = uiState.performanceGainYear.min,
            maxValue = uiState.performanceGainYear.max,
            onMinChange = onPerformanceGainYearMinChange,
            onMaxChange = onPerformanceGainYearMaxChange,
            valueMaxLength = 5
        )

        MinMaxPercentItem(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            title = stringResource("leaders_search_filters_gain_one_month_title").asUiText,
            minValue = uiState.performanceGainMonth.min,
            maxValue = uiState.performanceGainMonth.max,
            onMinChange = onPerformanceGainMonthMinChange,
            onMaxChange = onPerformanceGainMonthMaxChange,
            valueMaxLength = 5
        )

        // Profitable trades take a valueMaxLength of 3, against 5 for the two gain rows, so this
        // row's inputs get a shorter limit.
        MinMaxPercentItem(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            title = stringResource("leaders_search_filters_profitable_trades_title").asUiText,
            minValue = uiState.performanceProfitableTrades.min,
            maxValue = uiState.performanceProfitableTrades.max,
            onMinChange = onPerformanceProfitableTradesMinChange,
            onMaxChange = onPerformanceProfitableTradesMaxChange,
            valueMaxLength = 3
        )

    }
}
