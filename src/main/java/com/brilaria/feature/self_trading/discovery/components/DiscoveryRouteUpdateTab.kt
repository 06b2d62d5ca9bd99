/*
 * Wraps a DiscoveryViewModel as a (DiscoveryTab) -> Unit whose invocation calls updateTab with the
 * given tab.
 */
package com.brilaria.feature.self_trading.discovery.components

import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab

private class DiscoveryRouteUpdateTab(
    private val receiver: DiscoveryViewModel
) : Function1<DiscoveryTab, Unit> {
    override operator fun invoke(tab: DiscoveryTab) {
        receiver.updateTab(tab)
    }
}
