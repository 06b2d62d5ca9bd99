/*
 * Renders a compact card with a rounded secondary-surface background that shows a small caption
 * label above a larger value line. Both texts arrive as UiText and are turned into strings while
 * composing. Colors and type styles come from ForexTheme, so the card follows whichever light or
 * dark palette the enclosing theme supplies; the two previews render the same sample once in each
 * mode.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun StatsCard(
    modifier: Modifier = Modifier,
    title: UiText,
    tag: UiText,
) {
    // The caller's modifier comes first in the chain, then background, then padding, so the
    // rounded fill covers the 12dp and 8dp inner padding; putting padding before background would
    // shrink the fill to the text alone.
    Column(
        modifier = modifier
            .background(
                color = ForexTheme.colors.secondarySurface,
                shape = RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title.asString(),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.caption2Regular12,
        )
        // The 4dp top padding is the only gap between caption and value, since the Column uses
        // Arrangement.Top with no spacing.
        Text(
            text = tag.asString(),
            modifier = Modifier.padding(top = 4.dp),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.subtitle1Regular16,
        )
    }
}

@Preview(name = "light")
@Composable
fun CopyLeaderStatsCardPreview() {
    ForexTheme(darkTheme = false) {
        StatsCard(title = UiText.DynamicString("Equity"), tag = UiText.DynamicString("$2,5k"))
    }
}

@Preview(name = "dark")
@Composable
fun CopyLeaderStatsCardPreviewDark() {
    ForexTheme(darkTheme = true) {
        StatsCard(title = UiText.DynamicString("Equity"), tag = UiText.DynamicString("$2,5k"))
    }
}
