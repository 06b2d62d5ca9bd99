/*
 * Draws the bottom navigation bar, which slides and fades in and out, and takes its items from a
 * view model's state instead of straight from the caller's list. The caller's destinations go to
 * the view model through setDestinations, and the bar draws uiState.destinations. A content
 * factory builds one item per destination, working out selection from the navigation hierarchy or
 * an explicit secondary destination. Each item shows an icon with a badge dot and a caption.
 */
package com.trading.feature.self_trading.main.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import com.brilaria.designsystem.localization.composable.stringResource
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.brilaria.designsystem.component.ForexNavigationBar
import com.brilaria.designsystem.component.ForexPreviews
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.trading.feature.self_trading.main.navigation.TopLevelDestination

/**
 * The modifier parameter goes to the navigation bar inside the animation. The animated container
 * gets its own background modifier, so a caller's modifier is not applied to it.
 */
@Composable
internal fun ForexBottomBar(
    destinations: List<TopLevelDestination>,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
    currentDestination: NavDestination?,
    secondaryDestination: TopLevelDestination?,
    modifier: Modifier = Modifier,
    isBarVisible: Boolean = true,
    vm: ForexBottomBarViewModel = viewModel(),
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Keyed on the list, so the list is handed to the view model on first composition and again
    // only when a list that is not equal to the old one arrives.
    LaunchedEffect(destinations) {
        vm.setDestinations(destinations)
    }

    // There are two specs because fades animate a Float and expand or shrink animate an IntSize.
    // Both use low stiffness, so height and alpha settle at a similar pace.
    val floatInAnimationSpec = spring<Float>(stiffness = Spring.StiffnessLow)

    val intSizeInAnimationSpec = spring<IntSize>(stiffness = Spring.StiffnessLow)

    // The background is painted on the container whose height animates, so the area being revealed
    // or hidden shows primaryBackground rather than whatever lies behind the bar.
    AnimatedVisibility(
        visible = isBarVisible,
        enter = fadeIn(animationSpec = floatInAnimationSpec)
                + expandVertically(animationSpec = intSizeInAnimationSpec),
        exit = shrinkVertically(animationSpec = intSizeInAnimationSpec)
                + fadeOut(animationSpec = floatInAnimationSpec),
        modifier = Modifier.background(
            color = forexColors.primaryBackground
        )
    ) {
        // The content lambda is built again from the current uiState on each recomposition, so
        // state changes in the view model reach the items.
        ForexNavigationBar(
            modifier = modifier,
            content = ForexBottomBarNavigationContent(
                uiState = uiState,
                currentDestination = currentDestination,
                onNavigateToDestination = onNavigateToDestination,
                secondaryDestination = secondaryDestination
            )
        )
    }
}

@Composable
fun ForexBottomBarIcon(
    showBadge: Boolean,
    @DrawableRes icon: Int,
    text: String
) {
    // The badge is always composed and is hidden only by a transparent colour, so the icon keeps
    // the same size and position whether or not the badge shows.
    val containerColor = if (showBadge) ForexTheme.colors.secondary else Color.Transparent
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 6dp dot is pushed inward by 8dp of end padding so it sits over the icon rather than
        // past its edge.
        BadgedBox(
            badge = {
                Badge(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(6.dp),
                    containerColor = containerColor
                )
            },
            content = {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null
                )
            }
        )
        // Platform font padding is turned off so the 4dp top padding is the whole gap between icon
        // and caption.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 4.dp),
            style = ForexTheme.typography.caption2Medium12.copy(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
    }
}

// True when any destination in this hierarchy has a route containing the destination's qualifier (case-insensitive).
private fun NavDestination?.isTopLevelDestinationInHierarchy(
    destination: TopLevelDestination
): Boolean {
    // A null receiver or a null route counts as no match. For example, the qualifier "trade"
    // matches the route "market/TRADE_details", because the match ignores case.
    return this?.hierarchy?.any {
        it.route?.contains(destination.qualifier, true) ?: false
    } ?: false
}

/**
 * One bar item per destination; an item is selected when the current route, or the secondary
 * destination, belongs to it.
 */
internal fun ForexBottomBarNavigationContent(
    uiState: ForexBottomBarViewModel.ForexBottomBarState,
    currentDestination: NavDestination?,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
    secondaryDestination: TopLevelDestination?,
): @Composable RowScope.() -> Unit = {
    uiState.destinations.forEach { destination ->
        val selected = secondaryDestination == destination ||
            currentDestination.isTopLevelDestinationInHierarchy(destination)
        // An item is marked selected when it equals secondaryDestination, even if the current
        // route lies elsewhere. A click only forwards the destination, and the caller does the
        // navigating. With a transparent indicator, selection shows only through the icon and text
        // colours.
        NavigationBarItem(
            selected = selected,
            onClick = { onNavigateToDestination(destination) },
            icon = {
                ForexBottomBarIcon(
                    showBadge = destination.showBadge,
                    icon = destination.icon,
                    text = stringResource(destination.iconTextKey),
                )
            },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = ForexTheme.colors.primary,
                selectedTextColor = ForexTheme.colors.primary,
                unselectedIconColor = ForexTheme.colors.secondaryText,
                unselectedTextColor = ForexTheme.colors.secondaryText,
                indicatorColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Shows the badge dot in the secondary colour.
 */
@ForexPreviews
@Composable
private fun PreviewWithBadge() {
    // The theme wrapper is needed because the icon reads ForexTheme colours and typography.
    ForexTheme {
        ForexBottomBarIcon(
            true,
            R.drawable.ic_ex_home,
            "HOME"
        )
    }
}

/**
 * Shows the same icon with its badge transparent, for comparison.
 */
@ForexPreviews
@Composable
private fun PreviewWithoutBadge() {
    ForexTheme {
        ForexBottomBarIcon(
            false,
            R.drawable.ic_ex_home,
            "HOME"
        )
    }
}
