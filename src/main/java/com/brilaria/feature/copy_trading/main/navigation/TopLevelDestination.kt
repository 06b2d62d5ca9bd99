/*
 * Defines the fixed set of bottom navigation destinations, each pairing a drawable, a text key, a
 * badge flag and a route qualifier.
 */
package com.brilaria.feature.copy_trading.main.navigation

import com.brilaria.designsystem.R

/**
 * showBadge is a var on singleton objects, so any change is seen everywhere that destination is
 * used.
 */
sealed class TopLevelDestination(
    val icon: Int,
    var showBadge: Boolean,
    val iconTextKey: String,
    val isInitial: Boolean = false,
    val qualifier: String
) {
    /**
     * Only Leaders sets isInitial; the others keep the false default.
     */
    data object Leaders : TopLevelDestination(
        icon = R.drawable.ic_cup_24,
        showBadge = false,
        iconTextKey = "main_bottom_nav_leaders",
        isInitial = true,
        qualifier = "LeadersRoute",
    )

    data object CopyRules : TopLevelDestination(
        icon = R.drawable.ic_copy_rule_24,
        showBadge = false,
        iconTextKey = "main_bottom_nav_copy_rules",
        qualifier = "CopyRulesRoute",
    )

    data object Profile : TopLevelDestination(
        icon = R.drawable.ic_profile_24,
        showBadge = false,
        iconTextKey = "main_bottom_nav_profile",
        qualifier = "ProfileRoutePattern",
    )
}
