/*
 * Turns a DiscoveryTradeIdeasViewModel into an (Int) -> Unit, and each invocation hands the
 * progress value unchanged to onProgressChanged.
 */
package com.brilaria.feature.self_trading.discovery.components

import com.brilaria.feature.self_trading.discovery.components.trade_ideas.DiscoveryTradeIdeasViewModel

private class DiscoveryRouteProgressChanged(
    private val receiver: DiscoveryTradeIdeasViewModel
) : Function1<Int, Unit> {
    override operator fun invoke(progress: Int) {
        receiver.onProgressChanged(progress)
    }
}
