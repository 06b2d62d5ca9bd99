/*
 * Serializable route for the orders screen that carries the tab to open first; null means no tab
 * was requested.
 */
package com.brilaria.feature.orders.navigation

import com.brilaria.core.domain.orders.model.OrderType
import kotlinx.serialization.Serializable

@Serializable
data class OrdersNavigationRoute(
    val initialSelectedTab: OrderType?,
) {
    companion object {
        const val qualifier = "OrdersNavigationRoute"
    }
}
