/*
 * Draws one icon button that switches a technical analysis view in and out of full screen. The
 * caller owns the state: isInFullScreen picks the icon and taps go out through onToggle, so the
 * icon changes only once the caller updates the flag.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexIconButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.buttons.model.IconButtonSize
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun TAModeToggleButton(
    modifier: Modifier = Modifier,
    isInFullScreen: Boolean,
    padding: PaddingValues,
    onToggle: () -> Unit
) {
    // The padding parameter is applied after the caller's modifier, so it insets the button within
    // any size that modifier gives the Box.
    Box(
        modifier = modifier
            .padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        // The close icon shows while in full screen and the open icon otherwise.
        ForexIconButton(
            icon = if (isInFullScreen) R.drawable.ic_full_screen_close else R.drawable.ic_full_screen_open,
            contentDescription = "Toggle Full Screen",
            colorVariant = ColorVariant.SECONDARY,
            buttonSize = IconButtonSize.MEDIUM,
            onClick = onToggle
        )

    }
}

@Preview
@Composable
private fun ModeToggleButtonPreview() {
    ForexTheme {
        // With fillMaxSize, 16 dp padding and the flag set, the preview shows the close icon near
        // the top-start corner.
        TAModeToggleButton(
            modifier = Modifier.fillMaxSize(),
            isInFullScreen = true,
            padding = PaddingValues(16.dp),
            onToggle = {}
        )
    }
}
