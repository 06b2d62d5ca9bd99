/*
 * Registers the add-widget and edit-widgets destinations in a navigation graph and adds
 * NavController helpers that navigate to them. Both destinations use one pair of transitions for
 * push and pop. Each one looks up the HomeRoute back stack entry and scopes the Hilt
 * WidgetViewModel to it, so both screens work on the home screen's instance. If that entry is
 * absent, onBack runs and nothing is drawn.
 */
package com.brilaria.feature.self_trading.home.widgets.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.self_trading.home.navigation.HomeRoute
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel
import com.brilaria.feature.self_trading.home.widgets.component.AddWidgetScreen
import com.brilaria.feature.self_trading.home.widgets.component.EditWidgetsScreen

/**
 * Pushes the add-widget route through safeNavigate instead of calling navigate directly.
 */
fun NavController.navigateToAddWidget() {
    safeNavigate { navigate(route = AddWidgetNavigationRoute) }
}

fun NavController.navigateToEditWidgets() {
    safeNavigate { navigate(route = EditWidgetsNavigationRoute) }
}

/**
 * navController is used only to find the home entry; onBack is both the screen's back action and
 * the fallback when home is missing.
 */
fun NavGraphBuilder.addWidgetScreen(
    onBack: () -> Unit,
    navController: NavController,
) {
    // Built once and reused, so forward and pop animations match.
    val enterTransition = forexEnterScreenTransition()
    val exitTransition = forexExitScreenTransition()
    composable<AddWidgetNavigationRoute>(
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = enterTransition,
        popExitTransition = exitTransition,
    ) {
        // The view model is shared with the home screen; leave if it is not on the back stack
        val otherEntry =
            try {
                // Throws IllegalArgumentException when HomeRoute is not on the back stack.
                navController.getBackStackEntry(HomeRoute)
            } catch (_: IllegalArgumentException) {
                onBack()
                return@composable
            }
        // Scoping to the home entry makes this the same WidgetViewModel the home screen gets from
        // that entry.
        val widgetViewModel = hiltViewModel<WidgetViewModel>(otherEntry)
        AddWidgetScreen(
            onBack = onBack,
            vm = widgetViewModel,
        )
    }
}

/**
 * navigateToAddWidget defaults to a no-op, so the add action does nothing unless the caller
 * supplies it.
 */
fun NavGraphBuilder.editWidgetsScreen(
    onBack: () -> Unit,
    navigateToAddWidget: () -> Unit = {},
    navController: NavController,
) {
    val enterTransition = forexEnterScreenTransition()
    val exitTransition = forexExitScreenTransition()
    composable<EditWidgetsNavigationRoute>(
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = enterTransition,
        popExitTransition = exitTransition,
    ) {
        // The view model is shared with the home screen; leave if it is not on the back stack
        val otherEntry =
            try {
                navController.getBackStackEntry(HomeRoute)
            } catch (_: IllegalArgumentException) {
                onBack()
                return@composable
            }
        val widgetViewModel = hiltViewModel<WidgetViewModel>(otherEntry)
        EditWidgetsScreen(
            onBack = onBack,
            navigateToAddWidget = navigateToAddWidget,
            vm = widgetViewModel,
        )
    }
}
