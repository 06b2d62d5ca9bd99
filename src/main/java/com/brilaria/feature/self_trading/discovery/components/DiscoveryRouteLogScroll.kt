/*
 * Wraps a DiscoveryViewModel as an (Int) -> Unit that forwards each scroll position to
 * logOnScroll.
 */
package com.brilaria.feature.self_trading.discovery.components

private class DiscoveryRouteLogScroll(
    private val receiver: DiscoveryViewModel
) : Function1<Int, Unit> {
    override operator fun invoke(position: Int) {
        receiver.logOnScroll(position)
    }
}
