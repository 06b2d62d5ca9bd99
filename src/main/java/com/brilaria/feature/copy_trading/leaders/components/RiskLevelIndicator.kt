/*
 * Draws a four-bar risk gauge for a RiskLevel. RiskLevelIndicator lays out four rounded bars of
 * rising height with 2 dp gaps and asks getRiskIndicatorComponentColor for each bar's colour by
 * its 1-based position. The colour helper picks one hue per risk level and greys out bars beyond
 * the level's value. The four preview composables each render one level inside ForexTheme.
 */
package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.leaders.model.RiskLevel
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun RiskLevelIndicator(
    modifier: Modifier = Modifier,
    risk: RiskLevel,
) {
    // Bottom alignment puts bars of different heights on a shared baseline, so they step upward
    // from left to right.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Bar positions are passed as 1 to 4; changing one would shift which bars light up.
        RiskIndicatorComponent(
            color = getRiskIndicatorComponentColor(risk, 1),
            height = 4.54.dp,
        )
        Spacer(modifier = Modifier.width(2.dp))
        RiskIndicatorComponent(
            color = getRiskIndicatorComponentColor(risk, 2),
            height = 6.82.dp,
        )
        Spacer(modifier = Modifier.width(2.dp))
        RiskIndicatorComponent(
            color = getRiskIndicatorComponentColor(risk, 3),
            height = 9.43.dp,
        )
        Spacer(modifier = Modifier.width(2.dp))
        RiskIndicatorComponent(
            color = getRiskIndicatorComponentColor(risk, 4),
            height = 12.16.dp,
        )
    }
}

@Composable
private fun RiskIndicatorComponent(color: Color, height: Dp) {
    // All bars share one width and corner radius, so only height and colour tell them apart.
    Box(
        modifier = Modifier
            .size(width = 3.77.dp, height = height)
            .background(
                color = color,
                shape = RoundedCornerShape(1.2.dp),
            )
    )
}

// A box is lit in the risk colour when the risk value reaches its position, otherwise it is drawn as a divider.
@Composable
private fun getRiskIndicatorComponentColor(risk: RiskLevel, boxNumber: Int): Color {
    val primaryColor = when (risk) {
        RiskLevel.LOW -> ForexTheme.colors.successButtonDefault
        RiskLevel.MEDIUM -> ForexTheme.colors.warning
        // HIGH and VERY_HIGH share the danger colour, so only the count of lit bars separates
        // them.
        RiskLevel.HIGH, RiskLevel.VERY_HIGH -> ForexTheme.colors.dangerousPrimaryButtonDefault
    }
    // Bar 1 is lit whenever the value is at least 0; with a value of 2, bars 1 to 3 pass and bar 4
    // fails, since 2 >= 3 is false.
    return if (risk.value >= boxNumber - 1) {
        primaryColor
    } else {
        ForexTheme.colors.dividerOnSurfacePrimary
    }
}

@Composable
private fun PreviewRiskLevelLowIndicator() {
    ForexTheme {
        RiskLevelIndicator(risk = RiskLevel.LOW)
    }
}

@Composable
private fun PreviewRiskLevelMediumIndicator() {
    ForexTheme {
        RiskLevelIndicator(risk = RiskLevel.MEDIUM)
    }
}

@Composable
private fun PreviewRiskLevelHighIndicator() {
    ForexTheme {
        RiskLevelIndicator(risk = RiskLevel.HIGH)
    }
}

@Composable
private fun PreviewRiskLevelVeryHighIndicator() {
    ForexTheme {
        RiskLevelIndicator(risk = RiskLevel.VERY_HIGH)
    }
}
