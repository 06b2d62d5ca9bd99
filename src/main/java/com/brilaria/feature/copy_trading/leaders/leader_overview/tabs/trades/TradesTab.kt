/*
 * Renders a copy-trading leader's trades tab: a stats card with volume, average trade time and
 * volatility, then a portfolio card with a period selector and a list of instruments, plus a
 * bottom sheet listing all instruments. TradesRoute collects the view model's state, pushes the
 * current leader id into the view model, and passes that state and two callbacks to the stateless
 * TradesTab. Period taps and the show-all button call back into the view model, and the resulting
 * state change recomposes the tab. The bottom sheet lies outside the scrolling column, and only
 * isShowAllBottomSheetExpand controls whether it is open.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.core.util.collection.empty
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.designsystem.component.ForexSettingSelectableOption
import com.brilaria.designsystem.component.ForexTradeStatsCard
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.all_instruments_bottom_sheet.AllInstrumentsBottomSheet
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartPeriod
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LocalLeaderOverviewComposition
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components.LeaderInstrumentItem
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components.TradeStatsShimmer
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components.TradesPortfolioShimmer

/**
 * Binds the tab to its view model; leaderId comes from LocalLeaderOverviewComposition unless the
 * caller passes one, and the view model is supplied by Hilt.
 */
@Composable
fun TradesRoute(
    leaderId: Int = LocalLeaderOverviewComposition.current.leaderId,
    vm: TradesTabViewModel = hiltViewModel(),
) {
    // State is collected only while the lifecycle is at least STARTED, so updates stop when the
    // screen is in the background.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Keyed on leaderId, this runs once on first composition and again only when the id changes,
    // not on every recomposition.
    LaunchedEffect(leaderId) {
        vm.setLeaderId(leaderId)
    }

    // periodValue comes from a second collection of the same state flow and passes the enum name
    // of currentPeriod to the bottom sheet as a string.
    TradesTab(
        uiState = uiState,
        leaderId = leaderId,
        periodValue = vm.uiState.collectAsStateWithLifecycle().value.currentPeriod.name,
        setShowAllBottomSheetExpand = vm::setShowAllBottomSheetExpand,
        onPeriodSelected = vm::onPeriodSelected,
    )
}

/**
 * Draws everything from its parameters alone; the callbacks default to no-ops and uiState defaults
 * to a fresh TradesTabState, so it can be composed without a view model.
 */
@Composable
fun TradesTab(
    modifier: Modifier = Modifier,
    uiState: TradesTabViewModel.TradesTabState = TradesTabViewModel.TradesTabState(),
    leaderId: Int,
    periodValue: String,
    setShowAllBottomSheetExpand: (Boolean) -> Unit = {},
    onPeriodSelected: (LeaderChartPeriod) -> Unit = {},
) {
    // rememberScrollState keeps the scroll offset across recompositions, so switching periods does
    // not jump back to the top.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // An empty instrument list replaces both cards with the empty state, whatever the loading
        // flags say.
        if (uiState.instruments.empty()) {
            ForexEmptyState(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 48.dp, end = 20.dp),
                image = R.drawable.img_copy_empty_trades,
                titleEmptyState = stringResource("leader_trades_empty_state_title"),
                descriptionEmptyState = stringResource("leader_trades_empty_state_description").asUiText
            )
        } else {
            ForexCard(modifier = Modifier.fillMaxWidth()) {
                // Stats are drawn only when both stats and portfolio have finished loading; for
                // example, tradeStatsLoading false with tradePortfolioLoading true still shows the
                // shimmer.
                if (!uiState.tradeStatsLoading && !uiState.tradePortfolioLoading) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource("leader_trades_opened_volume_title"),
                            color = ForexTheme.colors.secondaryOnLight,
                            style = ForexTheme.typography.body1Regular14,
                            modifier = Modifier
                                .padding(bottom = 4.dp)
                        )
                        // The 30-day volume is shown with plain toString, with no number
                        // formatting or currency.
                        Text(
                            text = uiState.tradeVolume30d.toString(),
                            color = ForexTheme.colors.primaryOnLight,
                            style = ForexTheme.typography.title1Medium28
                        )
                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each of the two boxes takes weight 1f, so the two stat cards split
                            // the row width equally.
                            Box(
                                modifier = Modifier.weight(1f)
                            ) {
                                ForexTradeStatsCard(
                                    titleText = stringResource("leader_trades_avg_trade_time_title").asUiText,
                                    statsText = UiText.DynamicString(uiState.averageTradeTime.toString()),
                                    iconDrawable = R.drawable.ic_time_16,
                                )
                            }
                            Box(
                                modifier = Modifier.weight(1f)
                            ) {
                                ForexTradeStatsCard(
                                    titleText = stringResource("leaders_search_filters_volatility_title").asUiText,
                                    statsText = UiText.DynamicString(uiState.volatility.toString()),
                                    iconDrawable = R.drawable.ic_volatility_16,
                                )
                            }
                        }
                    }
                } else {
                    TradeStatsShimmer()
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Checks the same two flags as the stats card, so both cards leave their shimmer state
            // in the same frame.
            if (!uiState.tradePortfolioLoading && !uiState.tradeStatsLoading) {
                ForexCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                ) {

                    Text(
                        text = stringResource("leaders_details_portfolio_title"),
                        color = ForexTheme.colors.primaryOnLight,
                        style = ForexTheme.typography.title3SemiBold16,
                        modifier = Modifier.padding(16.dp)
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // One option per LeaderChartPeriod entry, in declaration order; only the
                        // entry equal to currentPeriod is marked selected.
                        for (period in LeaderChartPeriod.entries) {
                            ForexSettingSelectableOption(
                                text = period.title.asUiText,
                                isSelected = (period == uiState.currentPeriod),
                                modifier = Modifier.widthIn(min = 56.dp),
                            ) {
                                // Only reports the tap; the selection highlight moves once the
                                // view model emits a new currentPeriod.
                                onPeriodSelected(period)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))

                    // Each instrument row gets its name, its tradesFraction converted to Float,
                    // and two icon resources, followed by an 8dp gap.
                    uiState.instruments.forEach {
                        LeaderInstrumentItem(
                            Modifier.padding(horizontal = 16.dp),
                            UiText.DynamicString(it.name),
                            it.tradesFraction.toFloat(),
                            it.iconRes1,
                            it.iconRes2
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // The show-all button appears only when showAllEnabled is true; its label is
                    // the localized text, a space, and allCount, e.g. "<text> 12".
                    if (uiState.showAllEnabled) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // Clicking opens the bottom sheet only indirectly, by asking the view
                        // model to set the expand flag to true.
                        ForexTextButton(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            onClick = {
                                setShowAllBottomSheetExpand(true)
                            },
                            text = UiText.DynamicString(stringResource("leaders_details_show_all_trades_button") + " " + uiState.allCount)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
            } else {
                // While either flag is true, this placeholder replaces the portfolio card, the
                // period selector and the instrument list.
                TradesPortfolioShimmer()
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    // Composed on every pass, even in the empty state, because it sits outside the Column;
    // dismissing it sets the expand flag back to false through the view model.
    AllInstrumentsBottomSheet(
        isExpand = uiState.isShowAllBottomSheetExpand,
        leaderId = leaderId,
        modifier = Modifier.padding(top = 48.dp),
        periodValue = periodValue,
        onDismissRequest = { setShowAllBottomSheetExpand(false) }
    )
}
