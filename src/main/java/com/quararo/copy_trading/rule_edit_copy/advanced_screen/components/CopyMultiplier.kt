/*
 * Shows a titled stepper for the copy multiplier, with an optional red caption beneath it. The
 * caller owns the displayed value, both enable flags and the error, and gets taps through the two
 * callbacks, so it must pass new values back in for the display to change. Four previews wrap
 * ForexTheme in light and dark.
 */
package com.quararo.copy_trading.rule_edit_copy.advanced_screen.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.CounterInput
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The composable is stateless: value is shown as given (default "2.0") and is never parsed or
 * checked here.
 */
@Composable
fun CopyMultiplier(
    modifier: Modifier = Modifier,
    value: String = "2.0",
    error: UiText? = null,
    isDecreaseEnabled: Boolean = true,
    isIncreaseEnabled: Boolean = true,
    onIncrease: () -> Unit = {},
    onDecrease: () -> Unit = {}
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource("copy_rule_settings_copy_multiplier"),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.subtitle2Medium14
        )
        // Limits are kept only through the caller's enable flags; the callbacks are passed
        // straight through.
        CounterInput(
            modifier = Modifier.padding(top = 12.dp),
            value = value,
            isDecreaseEnabled = isDecreaseEnabled,
            isIncreaseEnabled = isIncreaseEnabled,
            onIncrease = onIncrease,
            onDecrease = onDecrease
        )
        // The caption and its 7dp gap appear only when error is non-null.
        if (error != null) {
            Text(
                modifier = Modifier.padding(top = 7.dp),
                text = error.asString(),
                color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                style = ForexTheme.typography.caption2Regular12
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme { }
}

@Preview
@Composable
private fun PreviewError() {
    ForexTheme { }
}

@Preview
@Composable
private fun PreviewDark() {
    // Setting darkTheme = true makes this preview use the dark palette.
    ForexTheme(darkTheme = true) { }
}

@Preview
@Composable
private fun PreviewDarkError() {
    ForexTheme(darkTheme = true) { }
}
