/*
 * Draws a settings row on a rounded surface card, with a label and an optional tooltip icon on the
 * left and a ForexSwitch on the right. The row keeps no state of its own: checked comes from the
 * caller, and changes are only reported through onCheckedChange. The tooltip button appears only
 * when isShowTooltip is true, and its taps go to onTooltipClick. The file-wide opt-in covers the
 * experimental Material 3 API used to shrink the tooltip button's touch target.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.designsystem.component

import com.brilaria.designsystem.icon.ForexIcons
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Every parameter has a default, so callers can omit any of them: checked starts true, both
 * callbacks do nothing and no tooltip is shown.
 */
@Composable
fun ForexSwitchSettingsItem(
    modifier: Modifier = Modifier,
    text: UiText = UiText.Empty,
    checked: Boolean = true,
    onCheckedChange: (enabled: Boolean) -> Unit = {},
    isShowTooltip: Boolean = false,
    onTooltipClick: () -> Unit = {},
) {
    // Modifier order matters here. Clip comes before background so the surface color takes the
    // 20dp rounded corners, and padding comes last so the 16dp start inset sits inside the colored
    // card. The 64dp height is only a minimum, so wrapped text can make the row taller.
    Row(
        modifier = modifier
            .heightIn(min = 64.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(forexColors.primarySurface)
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, false) gives the label group only the width left after the switch is
        // measured, and lets it shrink to its content. A long label therefore wraps instead of
        // pushing the switch out, and SpaceBetween keeps the switch at the far edge.
        Row(
            modifier = Modifier.weight(1f, false),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 4dp end padding separates the label from the tooltip icon and stays even when
            // the icon is hidden.
            Text(
                text = text.asString(),
                color = forexColors.primaryOnLight,
                style = forexTypography.subtitle2Medium14,
                modifier = Modifier.padding(end = 4.dp)
            )
            if (isShowTooltip) {
                // Lets the small tooltip button keep its 16dp size instead of the minimum touch target
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    IconButton(
                        onClick = onTooltipClick,
                        modifier = Modifier.size(16.dp),
                    ) {
                        Icon(
                            imageVector = ForexIcons.AttentionCircle,
                            contentDescription = null,
                            tint = forexColors.primaryYellow
                        )
                    }
                }
            }
        }
        // Padding on both sides spaces the switch from the label and from the card's end edge,
        // since the outer row pads only its start.
        ForexSwitch(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Each preview passes fixed sample text and a no-op callback. Together they cover the light and
 * dark themes, with and without the tooltip.
 */
@Preview(
    showBackground = true
)
@Composable
private fun Preview() {
    ForexTheme(
        content = {
            ForexSwitchSettingsItem(
                text = UiText.DynamicString("Push-Notification"),
                checked = false,
                onCheckedChange = {}
            )
        }
    )
}

@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewDark() {
    ForexTheme(
        darkTheme = true,
        content = {
            ForexSwitchSettingsItem(
                text = UiText.DynamicString("Push-Notification"),
                checked = true,
                onCheckedChange = {}
            )
        }
    )
}

/**
 * The tooltip previews show the yellow attention icon beside the label, with checked false in
 * light and true in dark.
 */
@Preview(
    showBackground = true
)
@Composable
private fun PreviewTooltip() {
    ForexTheme(
        content = {
            ForexSwitchSettingsItem(
                text = UiText.DynamicString("Push-Notification"),
                checked = false,
                onCheckedChange = {},
                isShowTooltip = true
            )
        }
    )
}

@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewTooltipDark() {
    ForexTheme(
        darkTheme = true,
        content = {
            ForexSwitchSettingsItem(
                text = UiText.DynamicString("Push-Notification"),
                checked = true,
                onCheckedChange = {},
                isShowTooltip = true
            )
        }
    )
}
