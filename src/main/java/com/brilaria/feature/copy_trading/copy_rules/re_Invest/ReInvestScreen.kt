/*
 * Shows a re-invest list of leaders under an app bar whose title animates in once the list is
 * scrolled. Leader data, paging and follow actions come from a shared list view model. A copy tap
 * sends the leader and copy account ids to the copy-rule sheet view model and then sets a flag in
 * this screen's own view model; that flag mounts the copy-rule bottom sheet until its hide
 * callback runs. ReInvestScreen only forwards its arguments to LeadersList in re-invest mode.
 */
package com.brilaria.feature.copy_trading.copy_rules.re_Invest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quararo.copy_trading.rule_edit_copy.CopyRuleBottomSheet
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBarAnimated
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.copy_trading.leaders.LeadersBaseListViewModel
import com.brilaria.feature.copy_trading.leaders.components.LeadersList
import kotlinx.coroutines.flow.SharedFlow

/**
 * Reads two view models: vm only holds the bottom-sheet flag, and listVm supplies leaders, the
 * investment period and paging. Only vm falls back to hiltViewModel(); the caller must supply
 * listVm and copyRuleSheetViewModel.
 */
@Composable
fun ReInvestRoute(
    onBack: () -> Unit = {},
    listVm: LeadersBaseListViewModel,
    copyRuleSheetViewModel: CopyRuleSheetViewModel,
    navController: NavController,
    vm: ReInvestViewModel = hiltViewModel(),
    onNavigateToLeaderOverview: (leaderAccountId: Int) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val listUiState by listVm.uiState.collectAsStateWithLifecycle()

    // With skipPartiallyExpanded set, the sheet opens straight to full height. This state is
    // remembered here, so it outlives each time the sheet leaves composition.
    val copyRuleBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scroll state is hoisted so that the top bar and the list read the same position.
    val listState = rememberLazyListState()

    // innerPadding is applied to the Box so the list starts below the app bar.
    Scaffold(
        topBar = {
            // The title appears once the first list item has scrolled out of view
            val showTitle by remember {
                // derivedStateOf recomposes the bar only when this boolean flips, not on every
                // scroll frame. An empty list falls back to index 0, so the title stays hidden.
                derivedStateOf {
                    (listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0) != 0
                }
            }
            ForexAppBarAnimated(
                title = stringResource("re_invest_title").asUiText,
                showTitle = showTitle,
                onBack = onBack
            )
        },
        containerColor = forexColors.primaryBackground,
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // monthText is " / " followed by the period's per-month text, or "" while the period
            // is null.
            ReInvestScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                leaderItems = listUiState.leaders,
                monthText = listUiState.investmentPeriod?.let { " / ${with(InvestmentPeriod) { it.toPerMonthText() }}" } ?: "",
                isLoadingMore = listUiState.appendLoading,
                onLoadMore = listVm::loadMore,
                onLeaderCopy = { leaderId: Int, copyAccountId: Int ->
                    copyRuleSheetViewModel.passData(leaderId, copyAccountId)
                    vm.onShowCopyRuleBottomSheet()
                },
                onLeaderClick = onNavigateToLeaderOverview,
                onFollow = listVm::onFollow,
                onUnfollow = listVm::onUnfollow,
                showCopyButton = true,
                uiActions = listVm.uiActions,
                listState = listState
            )

            // The sheet is in composition only while this flag is true. The copy callback calls
            // passData before it sets the flag, so the data is already in place when the sheet is
            // composed.
            if (uiState.showCopyRuleBottomSheet) {
                // The sheet receives the same copyRuleSheetViewModel instance that passData was
                // called on.
                CopyRuleBottomSheet(
                    modalSheetState = copyRuleBottomState,
                    onHide = vm::onHideCopyRuleBottomSheet,
                    navController = navController,
                    vm = copyRuleSheetViewModel
                )
            }
        }
    }
}

/**
 * Holds no state of its own and always sets isInReInvest to true. Its callbacks default to no-ops,
 * so it can be called with only the data and the list state.
 */
@Composable
fun ReInvestScreen(
    modifier: Modifier = Modifier,
    leaderItems: List<Leader>,
    monthText: String,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit = {},
    onLeaderCopy: (leaderId: Int, copyAccountId: Int) -> Unit = { _, _ -> },
    onLeaderClick: (leaderId: Int) -> Unit = {},
    onFollow: (leaderId: Int) -> Unit = {},
    onUnfollow: (leaderId: Int) -> Unit = {},
    showCopyButton: Boolean,
    uiActions: SharedFlow<LeadersBaseListViewModel.UiAction>? = null,
    listState: LazyListState
) {
    // The re-invest header is always shown on this screen.
    LeadersList(
        modifier = modifier,
        leaderItems = leaderItems,
        monthText = monthText,
        isLoadingMore = isLoadingMore,
        onLoadMore = onLoadMore,
        onCopy = onLeaderCopy,
        onLeaderClick = onLeaderClick,
        onFollow = onFollow,
        onUnfollow = onUnfollow,
        showCopyButton = showCopyButton,
        uiActions = uiActions,
        listState = listState,
        isInReInvest = true
    )
}
