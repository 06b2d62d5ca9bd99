package com.brilaria.designsystem.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The app bar of a scrolling screen: it gains a shadow once the content is scrolled
 * ([showElevation]); the title shows only while [showTitle] is set.
 */
@Composable
fun ForexAppBarAnimated(
    modifier: Modifier = Modifier,
    title: UiText = UiText.Empty,
    showTitle: Boolean = true,
    showElevation: Boolean = false,
    onBack: () -> Unit = {},
) {
    val elevation by animateDpAsState(targetValue = if (showElevation) 4.dp else 0.dp, label = "appBarElevation")
    Surface(modifier = modifier, shadowElevation = elevation, color = ForexTheme.colors.primaryBackground) {
        ForexAppBar(title = if (showTitle) title else UiText.Empty, onNavigateClicked = onBack)
    }
}
