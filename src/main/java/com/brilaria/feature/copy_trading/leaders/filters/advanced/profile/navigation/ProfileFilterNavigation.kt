/*
 * Does the same for the profile filter screen: a string route, a helper that navigates to it
 * inside safeNavigate, and a graph entry that hands the shared FilterViewModel to
 * ProfileFilterRoute.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced.profile.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.copy_trading.leaders.filters.FilterViewModel
import com.brilaria.feature.copy_trading.leaders.filters.advanced.profile.ProfileFilterRoute

const val profileFilterRoute = "profile_filter_route"

fun NavController.navigateToProfileFilterScreen(
    navOptions: NavOptions? = null
) = safeNavigate {
    navigate(
        route = profileFilterRoute,
        navOptions = navOptions
    )
}

/**
 * Every visit to this destination gets the same commonVm, so filter state set here remains in that
 * shared view model.
 */
fun NavGraphBuilder.profileFilterScreen(
    commonVm: FilterViewModel
) {
    composable(
        route = profileFilterRoute
    ) {
        ProfileFilterRoute(commonVm)
    }
}
