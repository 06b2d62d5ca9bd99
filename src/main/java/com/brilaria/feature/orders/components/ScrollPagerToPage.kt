/*
 * Moves the pager straight to the given page, without animation, suspending until done.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToPage(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
