/*
 * Serializable object route that identifies the add-widget destination for type-safe navigation.
 */
package com.brilaria.feature.self_trading.home.widgets.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object AddWidgetNavigationRoute
