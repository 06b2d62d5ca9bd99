/*
 * Wraps a DiscoveryViewModel as a (DiscoveryTab) -> Unit, so invoking it with a tab passes that
 * tab to logTabChange.
 */
package com.brilaria.feature.self_trading.discovery.components

import com.brilaria.feature.self_trading.discovery.model.DiscoveryTab

private class DiscoveryRouteLogTabChange(
    private val receiver: DiscoveryViewModel
) : Function1<DiscoveryTab, Unit> {
    override operator fun invoke(tab: DiscoveryTab) {
        receiver.logTabChange(tab)
    }
}
