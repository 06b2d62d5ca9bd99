/*
 * Builds the animated bottom navigation bar for the copy-trading screens. ForexBottomBar reads UI
 * state from its view model, hands the view model the destination list and passes that state to
 * ForexBottomBarItems inside an animated container. ForexBottomBarIcon draws one item as an icon
 * with a small badge dot and a caption, and the previews show it with and without the dot. The
 * extension function tells whether a navigation destination sits under a given top-level
 * destination.
 */
package com.brilaria.feature.copy_trading.main.components

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.brilaria.designsystem.component.ForexNavigationBar
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.copy_trading.main.R
import com.brilaria.feature.copy_trading.main.navigation.TopLevelDestination

@Composable
fun ForexBottomBar(
    destinations: List<TopLevelDestination>,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
    currentDestination: NavDestination?,
    modifier: Modifier = Modifier,
    isBarVisible: Boolean = true,

    vm: ForexBottomBarViewModel = viewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so the bar stops reacting to state
    // while the screen is hidden.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // This call runs on every recomposition of ForexBottomBar, each time with the caller's current
    // list.
    vm.setDestinations(destinations)

    // The background goes on the animated container, while the caller's modifier goes to the inner
    // bar. All four transitions use the same spring with stiffness 200f: the bar fades in while
    // expanding, and shrinks while fading out.
    AnimatedVisibility(
        visible = isBarVisible,
        modifier = Modifier.background(forexColors.primaryBackground),
        enter = fadeIn(animationSpec = spring(stiffness = 200f)) + expandVertically(animationSpec = spring(stiffness = 200f)),
        exit = shrinkVertically(animationSpec = spring(stiffness = 200f)) + fadeOut(animationSpec = spring(stiffness = 200f))
    ) {
        ForexNavigationBar(modifier = modifier) {
            ForexBottomBarItems(uiState, currentDestination, onNavigateToDestination)
        }
    }
}

@Composable
fun ForexBottomBarIcon(
    showBadge: Boolean,
    icon: Int,
    text: String
) {
    // The badge is always composed and is hidden only by a transparent colour, so the item keeps
    // the same layout whether or not the dot shows.
    val color = if (showBadge) ForexTheme.colors.secondary else Color.Transparent

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        BadgedBox(badge = {
            Badge(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(6.dp),
                containerColor = color
            )
        }) {
            Icon(
                painterResource(icon), contentDescription = null
            )
        }

        // Turning off font padding makes the 4.dp top padding the real gap between icon and
        // caption.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            style = ForexTheme.typography.caption2Medium12.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewWithBadge() {
    ForexTheme {
        ForexBottomBarIcon(true, R.drawable.ic_status, "unread")
    }
}

@PreviewLightDark
@Composable
private fun PreviewWithoutBadge() {
    ForexTheme {
        ForexBottomBarIcon(false, R.drawable.ic_watch_list, "empty")
    }
}

/**
 * Walks from this destination up through its parents. Example: a route "home/WatchList" and a
 * qualifier "watchlist" match, because the comparison ignores case. A null receiver, or routes
 * that are all null, give false.
 */
internal fun NavDestination?.isTopLevelDestinationInHierarchy(
    destination: TopLevelDestination
) = this?.hierarchy?.any {
    it.route?.contains(destination.qualifier, true) ?: false
} ?: false
