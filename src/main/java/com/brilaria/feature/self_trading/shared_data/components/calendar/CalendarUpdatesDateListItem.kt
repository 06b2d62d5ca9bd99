/*
 * Renders a time string as a small rounded, tinted label for a calendar updates list, with colors
 * and typography taken from the forex theme.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
internal fun CalendarUpdatesDateListItem(
    modifier: Modifier = Modifier,
    time: String
) {
    Text(
        text = time,
        modifier = modifier
            .padding(bottom = 16.dp)
            .background(
                color = forexColors.secondarySurface,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = forexTypography.caption2Regular12.copy(color = forexColors.primaryOnLight)
    )
}
