/*
 * Renders the bottom navigation bar's items in a row, one NavigationBarItem per destination in the
 * bar state. An item is selected when the current navigation destination lies within that
 * destination's hierarchy. A click only hands the destination back to the caller, which does the
 * navigating. Colors come from the theme, and the indicator uses the primary background color.
 */
package com.brilaria.feature.copy_trading.main.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.main.navigation.TopLevelDestination

/**
 * One bar item for each destination of the bar's state; the item whose tab holds the current
 * destination is the selected one.
 */
@Composable
internal fun RowScope.ForexBottomBarItems(
    uiState: ForexBottomBarViewModel.ForexBottomBarState,
    currentDestination: NavDestination?,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
) {
    // Items appear in the order of uiState.destinations. A null currentDestination is passed as
    // is, and isTopLevelDestinationInHierarchy decides what that means. The label text is looked
    // up by iconTextKey and drawn inside ForexBottomBarIcon together with the badge flag, not in
    // the item's own label slot.
    uiState.destinations.forEach { destination ->
        NavigationBarItem(
            selected = currentDestination.isTopLevelDestinationInHierarchy(destination),
            onClick = { onNavigateToDestination(destination) },
            icon = {
                ForexBottomBarIcon(
                    showBadge = destination.showBadge,
                    icon = destination.icon,
                    text = stringResource(destination.iconTextKey),
                )
            },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = ForexTheme.colors.primaryOnLight,
                selectedTextColor = ForexTheme.colors.primaryOnLight,
                unselectedIconColor = ForexTheme.colors.tertiaryOnLight,
                unselectedTextColor = ForexTheme.colors.tertiaryOnLight,
                indicatorColor = ForexTheme.colors.primaryBackground,
            ),
        )
    }
}
