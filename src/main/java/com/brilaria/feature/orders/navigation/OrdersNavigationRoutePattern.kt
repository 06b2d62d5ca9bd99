package com.brilaria.feature.orders.navigation

import kotlinx.serialization.Serializable

/**
 * The orders graph; its start destination is [OrdersNavigationRoute].
 */
@Serializable
data object OrdersNavigationRoutePattern
