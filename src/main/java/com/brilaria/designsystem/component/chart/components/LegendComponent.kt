/*
 * Draws a chart legend in which each colour-label pair becomes a row holding a 10 dp filled circle
 * followed by its text, and the rows wrap across lines as the width allows. An empty list leaves
 * the flow with no entries.
 */
package com.brilaria.designsystem.component.chart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * LegendComponent
 * Легенда графика
 *
 * @param modifier Модификатор Compose
 * @param items Список пар цвет-подпись
 */
@Composable
fun LegendComponent(
    modifier: Modifier = Modifier,
    items: List<Pair<Color, UiText>> = emptyList()
) {
    // FlowRow moves entries that do not fit onto the next line instead of clipping them.
    FlowRow(
        modifier = modifier
    ) {
        // Each pair is split into its colour and its label, and list order sets the display order.
        items.forEach { (color, text) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color)
                )
                // The 20 dp end padding is what separates this entry from the next one in the
                // flow.
                Text(
                    text = text.asString(),
                    modifier = Modifier.padding(start = 5.dp, end = 20.dp),
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.body1Regular14
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview wraps the legend in ForexTheme so that theme colours and typography can resolve.
    ForexTheme {
        LegendComponent(items = listOf(ForexTheme.colors.contentSecondary to UiText.DynamicString("item")))
    }
}
