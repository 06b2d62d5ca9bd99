/*
 * Shows an optional error message under a form element as one caption-style line in the theme's
 * danger color, and animates it in when an error is supplied and out when it is cleared. Any
 * `UiText` is turned into text with `asString()`. The private preview renders a fixed dynamic
 * string inside `ForexTheme`.
 */
package com.brilaria.feature.auth.registration.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun ErrorTextMessage(
    error: UiText? = null,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Visibility depends only on whether `error` is null, so passing null runs the default
        // exit animation instead of removing the message at once.
        AnimatedVisibility(error != null) {
            // Padding is 13dp at the sides and 8dp on top, with none at the bottom, so the message
            // sits just below whatever precedes it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 13.dp,
                        top = 8.dp,
                        end = 13.dp,
                        bottom = 0.dp,
                    ),
                contentAlignment = Alignment.CenterStart,
            ) {
                // During the exit animation `error` is already null, so the text falls back to an
                // empty string while the padded box stays in place until the animation ends.
                Text(
                    text = error?.asString() ?: "",
                    style = forexTypography.caption2Regular12.copy(
                        color = forexColors.dangerousPrimaryButtonDefault,
                    ),
                )
            }
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    group = "Error Text Message Preview"
)
private fun Preview() {
    ForexTheme {
        ErrorTextMessage(
            error = UiText.DynamicString(
                value = "Error",
            ),
        )
    }
}
