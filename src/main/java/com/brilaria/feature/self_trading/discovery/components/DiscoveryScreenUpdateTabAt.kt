/*
 * Reports the DiscoveryTab at a page index without moving any pager.
 */
package com.brilaria.feature.self_trading.discovery.components

import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab

private suspend fun updateTabAt(page: Int, onUpdateTab: (DiscoveryTab) -> Unit) {
    onUpdateTab(DiscoveryTab.entries[page])
}
