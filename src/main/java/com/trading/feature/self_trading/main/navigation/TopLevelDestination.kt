/*
 * Defines five bottom-bar destinations as singleton objects, each carrying a drawable icon, a
 * string key for its label, a qualifier string and a badge flag. Because showBadge is a var on
 * shared singletons, setting it on one object changes it for every place that reads that object.
 */
package com.trading.feature.self_trading.main.navigation

import androidx.annotation.DrawableRes
import com.brilaria.designsystem.R

sealed class TopLevelDestination(
    @DrawableRes val icon: Int,
    var showBadge: Boolean,
    val iconTextKey: String,
    val isInitial: Boolean = false,
    val qualifier: String,
) {
     /**
      * Only Home passes isInitial = true; every other destination keeps the false default.
      */
     data object Home : TopLevelDestination(
        icon = R.drawable.ic_home,
        showBadge = false,
        iconTextKey = "home_bottom_navigation_label",
        isInitial = true,
        qualifier = "HomeRoutePattern"
    )
    data object Discovery : TopLevelDestination(
        icon = R.drawable.ic_discovery,
        showBadge = false,
        iconTextKey = "auth_sales_point_title5",
        qualifier = "DiscoveryNavigationRoutePattern"
    )
    data object Trading : TopLevelDestination(
        icon = R.drawable.v2_ic_trading,
        showBadge = false,
        iconTextKey = "main_bottom_nav_trading",
        qualifier = "InstrumentsListRoutePattern",
    )
    data object Orders : TopLevelDestination(
        icon = R.drawable.v2_ic_orders,
        showBadge = false,
        iconTextKey = "main_bottom_nav_orders",
        qualifier = "Orders",
    )
    data object Profile : TopLevelDestination(
        icon = R.drawable.ic_profile_24,
        showBadge = false,
        iconTextKey = "main_bottom_nav_profile",
        qualifier = "Profile",
    )
}
