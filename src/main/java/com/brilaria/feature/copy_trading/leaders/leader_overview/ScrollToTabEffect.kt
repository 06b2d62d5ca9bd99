package com.brilaria.feature.copy_trading.leaders.leader_overview

import androidx.compose.foundation.pager.PagerState

// Scrolls the pager first, then reports the selected tab.
internal suspend fun scrollToTabEffect(pagerState: PagerState, page: Int, vm: LeaderOverviewViewModel) {
    // If the scroll is cancelled mid-animation, the tab is never reported.
    pagerState.animateScrollToPage(page); vm.onTabSelected(page)
}
