/*
 * Renders a titled text block for the technical analysis screens: a semibold title over a
 * regular-weight description, 8 dp apart and left-aligned in a column. When the description is
 * null it returns before emitting anything, so callers can pass optional text without their own
 * null check.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun TAInfoSection(
    modifier: Modifier = Modifier,
    title: String,
    description: String?
) {
    // Nothing is shown without a description
    if (description == null) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = forexTypography.title4SemiBold14.copy(
                color = forexColors.primaryOnLight
            ).copy(
                color = forexColors.primaryOnLight
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Of the two chained copies, the later one sets the color, so the description draws in
        // secondaryOnLight while the title stays in primaryOnLight.
        Text(
            text = description,
            style = forexTypography.body1Regular14.copy(
                color = forexColors.primaryOnLight
            ).copy(
                color = forexColors.secondaryOnLight
            )
        )
    }
}
