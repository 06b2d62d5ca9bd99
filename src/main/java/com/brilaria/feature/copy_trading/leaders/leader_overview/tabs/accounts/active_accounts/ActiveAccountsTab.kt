/*
 * Renders the active-accounts tab of a leader overview. The route reads the leader id from the
 * composition local, passes it to the view model's init, collects that model's state with
 * lifecycle awareness and hands it to a stateless tab. The tab passes the state to a shared
 * account list, sends a clicked Int to navigateToLeaderOverview and forwards load-more requests to
 * vm::loadMore.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.active_accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LeaderOverviewData
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LocalLeaderOverviewComposition
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components.OtherAccountsList

@Composable
internal fun ActiveAccountsRoute(
    leaderData: LeaderOverviewData = LocalLeaderOverviewComposition.current,
    navigateToLeaderOverview: (Int) -> Unit,
    vm: ActiveAccountsTabViewModel = hiltViewModel(),
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Keyed on leaderId, so init runs once per leader rather than on every recomposition, and runs
    // again if the id changes.
    LaunchedEffect(leaderData.leaderId) {
        vm.init(leaderData.leaderId)
    }

    ActiveAccountsTab(
        uiState = uiState,
        onAccountClick = navigateToLeaderOverview,
        onLoadMore = vm::loadMore
    )
}

/**
 * Takes everything as parameters; onLoadMore defaults to doing nothing.
 */
@Composable
internal fun ActiveAccountsTab(
    uiState: ActiveAccountsTabViewModel.ActiveAccountsTabState,
    onAccountClick: (Int) -> Unit,
    onLoadMore: () -> Unit = {},
) {
    Column(modifier = Modifier.background(ForexTheme.colors.primaryBackground)) {
        OtherAccountsList(
            accountItems = uiState.activeAccountList,
            isLoadingMore = uiState.appendLoading,
            titleEmptyState = uiState.titleEmptyState,
            descriptionEmptyState = uiState.descriptionEmptyState,
            onAccountClick = onAccountClick,
            onLoadMore = onLoadMore,
            isActiveAccounts = true
        )
    }
}
