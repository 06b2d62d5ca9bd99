/*
 * Draws a small outlined tag whose single color drives both the rounded border and the label text,
 * so callers pass one color to keep them matched; a preview renders a sample inside the theme.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexLeaderTagText(
    modifier: Modifier = Modifier,
    tagText: UiText,
    tagColor: Color
) {
    // Border comes before padding, so the outline sits on the outer edge and the 6dp by 3dp gap
    // lies inside it.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = tagColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                horizontal = 6.dp,
                vertical = 3.dp
            )
    ) {
        // The theme's overline style is copied with only its color replaced.
        Text(
            text = tagText.asString(),
            style = ForexTheme.typography.overlineMedium10.copy(
                color = tagColor
            )
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview needs the theme wrapper because the component reads ForexTheme typography.
    ForexTheme {
        ForexLeaderTagText(
            modifier = Modifier,
            tagText = UiText.DynamicString("BTC"),
            tagColor = ForexTheme.colors.green
        )
    }
}
