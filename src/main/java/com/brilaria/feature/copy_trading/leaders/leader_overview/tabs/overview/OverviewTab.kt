/*
 * Shows a copy-trading leader's overview tab and connects it to two Hilt view models.
 * OverviewRoute passes the leader id to OverviewTabViewModel and collects its state and the
 * calculator sheet's state. It also holds two local flags that decide whether the chart-type and
 * calculator bottom sheets are composed. OverviewTab is stateless: it draws cards from the state
 * and calls back into the route to open a sheet or change the chart period. Opening a sheet only
 * sets its flag, while closing runs the sheet's hide animation and clears the flag afterwards.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.calculator.CalculatorBottomSheet
import com.brilaria.feature.copy_trading.leaders.calculator.CalculatorSheetViewModel
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.ChartTypeBottomSheet
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.LeaderChartCard
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartPeriod
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartType
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LocalLeaderOverviewComposition
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components.CalculatorCard
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components.CalculatorCardEmptyState
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components.DescriptionCard
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components.PerformanceCard
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components.SmallInfoCard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The defaults take the leader id from LocalLeaderOverviewComposition and the view model from
 * Hilt, so callers usually pass nothing. Tests can supply their own values.
 */
@Composable
fun OverviewRoute(
    leaderId: Int = LocalLeaderOverviewComposition.current.leaderId,
    vm: OverviewTabViewModel = hiltViewModel(),
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Keyed on leaderId, so setLeaderId runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(leaderId) {
        vm.setLeaderId(leaderId)
    }

    // skipPartiallyExpanded = true makes both sheets open straight to full height with no
    // half-expanded stop.
    val showChartTypeBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val calculatorBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A separate view model owns the calculator's inputs. The submit handler below reads its
    // amount and period to pass them to the tab view model.
    val calculatorSheetViewModel: CalculatorSheetViewModel = hiltViewModel()
    val calculatorVmUiState by calculatorSheetViewModel.uiState.collectAsStateWithLifecycle()

    // While a flag is false its sheet is not in the composition at all. The sheet states above
    // only drive the animation while the flag is true.
    var showChartTypeBottomSheet by remember {
        mutableStateOf(false)
    }
    var showCalculatorBottomSheet by remember {
        mutableStateOf(false)
    }
    // invokeOnCompletion fires whether hide() finishes or is cancelled, so the flag is cleared
    // either way. The sheet then leaves the composition only after its slide-out has run.
    val hideChartTypeBottomSheet: () -> Unit = {
        coroutineScope.launch {
            showChartTypeBottomState.hide()
        }.invokeOnCompletion {
            showChartTypeBottomSheet = false
        }
    }
    val hideCalculatorBottomSheet: () -> Unit = {
        coroutineScope.launch {
            calculatorBottomState.hide()
        }.invokeOnCompletion {
            showCalculatorBottomSheet = false
        }
    }

    // refresh calculator investment settings
    calculatorSheetViewModel.refreshInvestmentValues()

    val showChartTypeSheet = {
        showChartTypeBottomSheet = true
    }
    // Opening the calculator also reports a view event to the tab view model. This happens each
    // time either calculator card's button is pressed.
    val showCalculatorSheet = {
        showCalculatorBottomSheet = true
        vm.onViewCalculatorOverviewEvent()
    }

    // A bound method reference, so period changes go straight to the view model.
    val onChartPeriodSelected: (LeaderChartPeriod) -> Unit = vm::onChartPeriodSelected

    OverviewTab(
        uiState = uiState,
        showChartTypeSheet = showChartTypeSheet,
        showCalculatorBottomSheet = showCalculatorSheet,
        onChartPeriodSelected = onChartPeriodSelected,
    )

    // Chart type bottom sheet
    if (showChartTypeBottomSheet) {
        // Lists every LeaderChartType value in declaration order, with the current type marked. A
        // selection goes directly to the view model, and closing is left to onHide.
        ChartTypeBottomSheet(
            modalSheetState = showChartTypeBottomState,
            onHide = hideChartTypeBottomSheet,
            selectedChartType = uiState.currentType,
            chartTypes = LeaderChartType.values().toList(),
            onSelected = vm::onChartTypeSelected
        )
    }

    // Calculator bottom sheet
    if (showCalculatorBottomSheet) {
        // On submit, the amount text is converted with toInt, which accepts only whole-number
        // text. For example, "500" becomes 500, while "500.5" or an empty field throws. The value
        // is forwarded with the chosen period before the sheet hides.
        CalculatorBottomSheet(
            modalSheetState = calculatorBottomState,
            onButtonClick = {
                vm.onLeaderInvestmentEntered(
                    investment = calculatorVmUiState.investmentAmount.input.toInt(),
                    investmentPeriod = calculatorVmUiState.investmentPeriod,
                )
                hideCalculatorBottomSheet()
            },
            onDismissSheet = {
                hideCalculatorBottomSheet()
            },
            vm = calculatorSheetViewModel
        )
    }
}

/**
 * Every parameter has a default, so previews can draw it with an empty OverviewTabState and no-op
 * callbacks.
 */
@Composable
fun OverviewTab(
    uiState: OverviewTabViewModel.OverviewTabState = OverviewTabViewModel.OverviewTabState(),
    showChartTypeSheet: () -> Unit = {},
    showCalculatorBottomSheet: () -> Unit = {},
    onChartPeriodSelected: (LeaderChartPeriod) -> Unit = {},
) {
    // The whole tab scrolls vertically as one column, with cards stacked top-down and aligned to
    // the start.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // An empty expectedProfit means no calculation has been submitted yet, so the empty-state
        // prompt is shown. Otherwise the result card is shown, and both variants open the same
        // calculator sheet.
        if (uiState.expectedProfit.isEmpty()) {
            CalculatorCardEmptyState(
                modifier = Modifier.padding(bottom = 8.dp),
                onButtonClick = showCalculatorBottomSheet
            )
        } else {
            CalculatorCard(
                modifier = Modifier.padding(bottom = 8.dp),
                investment = uiState.expectedProfit,
                investmentPeriod = uiState.investmentAmountText,
                onButtonClick = showCalculatorBottomSheet
            )
        }

        DescriptionCard(leaderDescription = uiState.leaderDescription)

        // The gain label joins the raw gain and the resolved gainText with one space. For example,
        // "12.5" and "X" give "12.5 X". gainValue is passed separately from this text.
        PerformanceCard(
            modifier = Modifier.padding(bottom = 8.dp),
            equityAmount = uiState.equity,
            gain = uiState.gain + " " + uiState.gainText.asString(),
            gainValue = uiState.gainValue
        )

        // Two rows each hold a pair of equal-width info cards. weight(1f) on both gives each card
        // half of the width left after the spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SmallInfoCard(
                Modifier.weight(1f),
                stringResource("leaders_details_profitable_trades_title"),
                R.drawable.ic_profitable_trades_24,
                uiState.profitableTrades
            )
            // The spacer has no size of its own, so 4dp of padding on each side leaves an 8dp gap
            // between the cards.
            Spacer(
                Modifier
                    .padding(horizontal = 4.dp)
            )
            SmallInfoCard(
                Modifier.weight(1f),
                stringResource("leaders_details_copy_commission_title"),
                R.drawable.ic_comission_24,
                uiState.commission
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // accountAge is resolved to a string here, while the other info values are already
            // strings in the state.
            SmallInfoCard(
                Modifier.weight(1f),
                stringResource("leaders_details_accounts_age_title"),
                R.drawable.ic_account_age_24,
                uiState.accountAge.asString()
            )
            Spacer(
                Modifier
                    .padding(horizontal = 4.dp)
            )
            SmallInfoCard(
                Modifier.weight(1f),
                stringResource("leaders_details_accounts_followers_title"),
                R.drawable.ic_followers_24,
                uiState.followerCount
            )
        }

        // Tapping the chart type opens the type sheet through the route. Period changes are
        // handled in place by the view model, without a sheet.
        LeaderChartCard(
            chart = uiState.chartData,
            currentType = uiState.currentType,
            currentPeriod = uiState.currentPeriod,
            onTypeChoose = showChartTypeSheet,
            onPeriodSelected = onChartPeriodSelected
        )

        // Gives the last card the same 8dp bottom gap the other cards get from their padding.
        Spacer(Modifier.height(8.dp))
    }
}


/**
 * The previews draw the tab with the default empty state, so the calculator appears in its
 * empty-state form.
 */
@Preview()
@Composable
private fun Preview() {
    ForexTheme {
        OverviewTab()
    }
}

@Preview(name = "Dark theme", uiMode = UI_MODE_NIGHT_YES, showSystemUi = true)
@Composable
private fun PreviewDark() {
    // Passes true to ForexTheme alongside the night uiMode so the dark colours can be checked.
    ForexTheme(true) {
        OverviewTab()
    }
}
