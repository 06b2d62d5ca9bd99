/*
 * Jumps the overview pager straight to a page without animating the transition.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollOverviewPager(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.scrollToPage(page)
}
