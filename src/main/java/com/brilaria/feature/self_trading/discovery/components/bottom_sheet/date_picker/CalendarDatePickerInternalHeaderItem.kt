/*
 * Draws one date label as a rounded, tappable pill for the calendar date picker header. The caller
 * owns the selection state, passing it in as isActive and reacting through onClick. Four previews
 * show light and dark themes, each active and inactive.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.util.extension.conditional
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
fun CalendarDatePickerInternalHeaderItem(
    date: String,
    isActive: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier goes on this Box, so size and placement are set from outside; a larger
    // Box keeps the pill at its top-left corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Clip comes before clickable so the touch ripple stays inside the 16dp corners; the
        // background uses the same shape so the fill matches the clip.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .background(
                    color = forexColors.primarySurface,
                    shape = RoundedCornerShape(16.dp),
                )
                .conditional(isActive) {
                    // This border lambda goes to conditional with isActive, tying the outline to
                    // the active state; it follows the background and shares the 16dp radius.
                    border(
                        width = 1.dp,
                        color = forexColors.primary,
                        shape = RoundedCornerShape(16.dp),
                    )
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding sets the pill's size: text width plus 32dp wide, line height plus 24dp tall.
            // The text stays the primary colour in both states.
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
                text = date,
                style = ForexTheme.typography.title4SemiBold14.copy(
                    color = forexColors.primary,
                ),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewLightActive() {
    ForexTheme {
        CalendarDatePickerInternalHeaderItem(date = "Today", isActive = true, onClick = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewDarkActive() {
    ForexTheme(darkTheme = true) {
        CalendarDatePickerInternalHeaderItem(date = "Today", isActive = true, onClick = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewLightInactive() {
    ForexTheme {
        CalendarDatePickerInternalHeaderItem(date = "Yesterday", isActive = false, onClick = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewDarkInactive() {
    ForexTheme(darkTheme = true) {
        CalendarDatePickerInternalHeaderItem(date = "Yesterday", isActive = false, onClick = {})
    }
}
