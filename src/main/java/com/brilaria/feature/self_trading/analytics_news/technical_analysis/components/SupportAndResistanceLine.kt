/*
 * Draws one support or resistance row: a colored dot, a label, and a value passed through
 * formatComma and tinted the same color as the dot. The two texts share the width left after the
 * dot through equal weights, and a preview renders a sample row inside ForexTheme.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.util.extension.formatComma
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun SupportAndResistanceLine(
    color: Color,
    name: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // Keyed on value, so formatComma runs again only when the value changes, not on every
    // recomposition.
    val formattedValue = remember(value) { value.formatComma() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the 8dp gap lies outside the 8dp circle and the dot takes
        // 16dp of width.
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(8.dp)
                .background(color, CircleShape)
        )
        // Equal weights split the remaining width in half; the 16dp end padding sits inside the
        // label's half.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = name,
            style = forexTypography.body1Regular14,
            color = forexColors.secondaryOnLight
        )
        // End alignment puts the value at the row's right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = formattedValue,
            style = forexTypography.body1Regular14,
            color = color,
            textAlign = TextAlign.End
        )
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF4F2FF,
    widthDp = 313,
    heightDp = 20
)
@Composable
private fun Preview() {
    ForexTheme {
        SupportAndResistanceLine(forexColors.greenPrimary, "R3", "17\'776.49")
    }
}
