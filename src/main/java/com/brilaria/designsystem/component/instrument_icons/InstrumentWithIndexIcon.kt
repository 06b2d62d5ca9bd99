/*
 * Draws a 32dp instrument icon with a small rounded badge holding the index text, overlaid on the
 * icon's bottom-end corner and styled from ForexTheme colors and typography. Nothing is drawn
 * unless both the icon and the index are present.
 */
package com.brilaria.designsystem.component.instrument_icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun InstrumentWithIndexIcon(
    modifier: Modifier = Modifier,
    icon: Int?,
    index: String?,
) {
    // If either value is null, nothing is emitted, so the caller gets no placeholder and no
    // reserved space.
    if (icon != null && index != null) {
        Box(
            modifier = modifier.size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
            )

            // Clipping before background keeps the fill inside the 2dp corners, and padding
            // applied last insets the text within the fixed 20 by 13 dp badge rather than
            // enlarging it.
            Box(
                modifier = Modifier
                    .size(width = 20.dp, height = 13.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(ForexTheme.colors.primaryBackground)
                    .border(1.dp, ForexTheme.colors.primarySurface)
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                contentAlignment = Alignment.Center,
            ) {
                // After 4dp of horizontal padding on each side, only 12dp of width remains for the
                // index text.
                Text(
                    text = index,
                    style = ForexTheme.typography.overlineMedium10.copy(
                        color = ForexTheme.colors.primaryOnLight,
                    ),
                )
            }
        }
    }
}
