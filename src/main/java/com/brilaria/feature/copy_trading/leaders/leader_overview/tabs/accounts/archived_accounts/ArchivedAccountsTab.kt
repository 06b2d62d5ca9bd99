/*
 * Shows a leader's archived accounts. The route reads the leader id from the composition local,
 * starts the view model for that id and collects its UI state in a lifecycle-aware way. It then
 * passes that state to a stateless tab, which renders it through the shared accounts list.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.archived_accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LeaderOverviewData
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LocalLeaderOverviewComposition
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components.OtherAccountsList

@Composable
fun ArchiveAccountsRoute(
    leaderData: LeaderOverviewData = LocalLeaderOverviewComposition.current,
    vm: ArchivedAccountsTabViewModel = hiltViewModel(),
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // Keyed on the leader id, so init runs again only when the id changes, not on every
    // recomposition.
    LaunchedEffect(leaderData.leaderId) {
        vm.init(leaderData.leaderId)
    }

    ArchiveAccountsTab(
        uiState = uiState,
        onLoadMore = vm::loadMore,
    )
}

@Composable
fun ArchiveAccountsTab(
    uiState: ArchivedAccountsTabViewModel.ArchivedAccountsTabState,
    onLoadMore: () -> Unit = {},
) {
    Column(
        modifier = Modifier.background(ForexTheme.colors.primaryBackground)
    ) {
        OtherAccountsList(
            accountItems = uiState.archivedAccountList,
            isLoadingMore = uiState.appendLoading,
            titleEmptyState = uiState.titleEmptyState,
            descriptionEmptyState = uiState.descriptionEmptyState,
            onLoadMore = onLoadMore,
            isActiveAccounts = false,
        )
    }
}
