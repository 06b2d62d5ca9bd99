/*
 * A themed Material 3 switch whose thumb carries a check icon, plus the color set it uses by
 * default. ForexSwitch holds no state of its own: it forwards checked, enabled and the callback to
 * Switch, so the caller must update checked for the toggle to move. forexSwitchColors maps each
 * state to forexColors values and is composable, so it runs during composition. The previews show
 * the checked switch in the light theme and the unchecked one in the dark theme.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * With no arguments the switch draws as on and the callback is a no-op, so tapping it leaves it
 * on.
 */
@Composable
fun ForexSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    colors: SwitchColors = forexSwitchColors(),
    onCheckedChange: ((Boolean) -> Unit) = { _ -> }
) {
    // The Check icon is passed for every state, and its null description leaves it out of
    // accessibility output.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
            )
        },
        enabled = enabled,
        colors = colors
    )
}

@Composable
fun forexSwitchColors(): SwitchColors {
    // Disabled tracks reuse the enabled track colors at half alpha and drop the border, e.g. a
    // disabled checked track is successButtonDefault at 0.5.
    return SwitchDefaults.colors(
        // Checked state
        checkedThumbColor = Color.White,
        checkedTrackColor = forexColors.successButtonDefault,
        checkedBorderColor = forexColors.successButtonDefault,
        checkedIconColor = forexColors.primary,

        // Unchecked state
        uncheckedThumbColor = Color.White,
        uncheckedTrackColor = forexColors.textIconDisabled,
        uncheckedBorderColor = forexColors.textIconDisabled,
        uncheckedIconColor = forexColors.textIconDisabled,

        // Disabled states
        disabledCheckedThumbColor = Color.White,
        disabledCheckedTrackColor = forexColors.successButtonDefault.copy(alpha = 0.5f),
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedIconColor = forexColors.primary,

        disabledUncheckedThumbColor = Color.White,
        disabledUncheckedTrackColor = forexColors.textIconDisabled.copy(alpha = 0.5f),
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedIconColor = forexColors.textIconDisabled
    )
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        ForexSwitch(
            modifier = Modifier.padding(16.dp),
            checked = true
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        ForexSwitch(
            modifier = Modifier.padding(16.dp),
            checked = false
        )
    }
}
