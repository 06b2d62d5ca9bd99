/*
 * Renders the leader overview tabs as swipeable pages, mapping each pager page to a
 * LeaderOverviewViewModel.LeaderTab entry and composing that tab's route. The caller owns the
 * PagerState. The view model supplies only the leader id shared by every page, and navigation goes
 * through the given NavController.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LeaderOverviewData
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LocalLeaderOverviewComposition
import com.brilaria.feature.copy_trading.leaders.leader_overview.navigation.navigateToLeaderOverviewGraph
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.active_accounts.ActiveAccountsRoute
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.archived_accounts.ArchiveAccountsRoute
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.OverviewRoute
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.ReviewsRoute
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.similar_leaders.SimilarLeadersRoute
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.TradesRoute

/**
 * The pager's page count must not exceed LeaderTab.entries.size, because each page index is looked
 * up directly in that list.
 */
@Composable
internal fun LeaderOverviewTabsContent(
    vm: LeaderOverviewViewModel,
    pagerState: PagerState,
    navController: NavController
) {
    // Every page is composed inside this wrapper with one LeaderOverviewData holding vm.leaderId,
    // and no route call below passes a leader id itself.
    LocalLeaderOverviewComposition(LeaderOverviewData(vm.leaderId)) {
        // Each pager page shows the tab at the same index.
        HorizontalPager(state = pagerState) { page ->
            when (LeaderOverviewViewModel.LeaderTab.entries[page]) {
                // Page order follows enum declaration order, so reordering LeaderTab moves routes
                // between page indices.
                LeaderOverviewViewModel.LeaderTab.OVERVIEW -> OverviewRoute()
                LeaderOverviewViewModel.LeaderTab.TRADES -> TradesRoute()
                LeaderOverviewViewModel.LeaderTab.REVIEWS -> ReviewsRoute()
                // Only this tab and SIMILAR_LEADERS get a navigation callback, each bound to
                // navigateToLeaderOverviewGraph on navController.
                LeaderOverviewViewModel.LeaderTab.ACTIVE_ACCOUNTS -> ActiveAccountsRoute(
                    navigateToLeaderOverview = navController::navigateToLeaderOverviewGraph
                )

                LeaderOverviewViewModel.LeaderTab.ARCHIVED_ACCOUNTS -> ArchiveAccountsRoute()
                LeaderOverviewViewModel.LeaderTab.SIMILAR_LEADERS -> SimilarLeadersRoute(
                    navigateToLeaderOverview = navController::navigateToLeaderOverviewGraph,
                )
            }
        }
    }
}
