/*
 * Suspends while the pager animates to a page, then reports that page's DiscoveryTab; a cancelled
 * scroll reports nothing.
 */
package com.brilaria.feature.self_trading.discovery.components

import androidx.compose.foundation.pager.PagerState

import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab

private suspend fun scrollToTab(pagerState: PagerState, page: Int, onUpdateTab: (DiscoveryTab) -> Unit) {
    pagerState.animateScrollToPage(page = page)
    onUpdateTab(DiscoveryTab.entries[page])
}
