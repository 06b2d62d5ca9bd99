/*
 * Draws the bottom bar from the shared main state, which supplies the destinations, the current
 * selection and whether the bar is visible, and sends each tapped destination back to that state
 * for navigation.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.runtime.Composable
import com.brilaria.feature.copy_trading.main.components.ForexBottomBar
import com.brilaria.feature.copy_trading.main.navigation.TopLevelDestination

internal class CopyTradingBottomBarContent(
    private val state: CopyTradingMainState,
    private val activity: CopyTradingActivity,
) {

    @Composable
    fun Content() {
        ForexBottomBar(
            destinations = state.topLevelDestinations,
            onNavigateToDestination = { destination ->
                state.navigateToTopLevelDestination(destination)
                if (destination == TopLevelDestination.Profile) {
                    activity.profileAnalyticsInteractor.onViewProfile()
                }
            },
            currentDestination = state.currentDestination,
            isBarVisible = state.isTopLevelDestination,
        )
    }

}
