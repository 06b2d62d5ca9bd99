/*
 * Draws a fixed-height Material 3 button with 16 dp rounded corners. While loading is true it
 * shows a loading indicator in place of its content and drops clicks.
 */
package com.brilaria.designsystem.component.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexContentButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    height: Int = 56,
    colors: ButtonColors,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp,
    ),
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable () -> Unit,
) {
    val progressPadding = 16
    // The indicator is the button height minus 16, so the default height of 56 gives 40 dp,
    // leaving 8 dp above and below.
    val progressIndicatorSize = remember {
        (height - progressPadding).dp
    }

    val shape = RoundedCornerShape(16.dp)

    // Clicks are ignored while the button shows its loading indicator
    val onClickCallback: () -> Unit = remember(loading, onClick) {
        {
            // The wrapper is rebuilt whenever loading or onClick changes, so this check always
            // reads the current loading value.
            if (!loading) {
                onClick()
            }
        }
    }

    // enabled is passed through unchanged, so a loading button still looks enabled and only its
    // clicks are suppressed.
    Button(
        modifier = modifier
            .height(height.dp),
        onClick = onClickCallback,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        if (loading) {
            // The indicator takes ForexTheme's primaryOnLight colour, not the colour set by the
            // colors parameter.
            ForexLoadingIndicator(
                modifier = Modifier.size(progressIndicatorSize),
                color = ForexTheme.colors.primaryOnLight,
            )
        } else {
            content()
        }
    }
}
