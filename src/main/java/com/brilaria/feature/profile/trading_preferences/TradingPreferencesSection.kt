/*
 * Draws a rounded card for one on/off trading preference, with a title and switch in a row, a
 * divider, then a description. It keeps no state of its own: the switch gets isEnabled as its
 * checked value and passes taps to onCheckedChange, so the caller must store the new value and
 * pass it back for any change to show.
 */
package com.brilaria.feature.profile.trading_preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun TradingPreferencesSection(
    modifier: Modifier = Modifier,
    title: UiText,
    description: UiText,
    onCheckedChange: (Boolean) -> Unit = {},
    isEnabled: Boolean,
)
{
    // Background is applied before padding, so the 16dp inset sits inside the colored shape with
    // 20dp rounded corners.
    Box(modifier = modifier
        .background(
            color = ForexTheme.colors.primarySurface, shape = RoundedCornerShape(20.dp)
        )
        .padding(16.dp), contentAlignment = Alignment.TopStart) {

        Column() {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title whatever width the switch leaves, so a long title
                // wraps instead of pushing the switch out of the row.
                Text(
                    text = title.asString(),
                    style = ForexTheme.typography.subtitle2Medium14.copy(color = ForexTheme.colors.primaryOnLight),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )


                // With the default empty onCheckedChange, nothing updates isEnabled, so what the
                // switch is told to show stays the same.
                ForexSwitch(
                    checked = isEnabled,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier
                        .height(32.dp),
                )
            }

            // Vertical padding adds 16dp above and below the divider line.
            HorizontalDivider(
                color = ForexTheme.colors.dividerOnSurfacePrimary,
                modifier = Modifier.padding(
                    vertical = 16.dp
                )
            )

            Text(
                text = description.asString(),
                style = ForexTheme.typography.caption2Regular12.copy(color = ForexTheme.colors.secondaryOnLight),
            )
        }
    }
}

@Preview
@Composable
private fun TradingPreferencesSectionPreview() {
    ForexTheme() {
        // onCheckedChange keeps its empty default here, so the preview always shows the switch on.
        TradingPreferencesSection(
            title = UiText.DynamicString("Hide symbols with no quote for the past 24h"),
            description = UiText.DynamicString("Favorite symbols don't depend on this setting"),
            isEnabled = true
        )
    }
}
