/*
 * Renders a rounded settings card with a title, two side-by-side text fields for the low and high
 * ends of a range separated by a dash, and an optional error line underneath. It keeps no state of
 * its own: the caller holds both strings, receives each edit through the matching change callback
 * and passes the new value back in. Both fields share the same keyboard type, length limit, prefix
 * symbol and Done action, so only their values, hints and callbacks differ.
 */
package com.brilaria.designsystem.component.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * valueMaxLength is passed unchanged to both fields, so the minimum and maximum inputs always get
 * the same limit.
 */
@Composable
fun ForexRangeSettingsItem(
    modifier: Modifier = Modifier,
    title: UiText,
    minValue: String = "",
    maxValue: String = "",
    onMinChange: (String) -> Unit = {},
    onMaxChange: (String) -> Unit = {},
    minHint: UiText = UiText.Empty,
    maxHint: UiText = UiText.Empty,
    inputSymbol: UiText = UiText.Empty,
    error: UiText? = null,
    keyboardType: KeyboardType = KeyboardType.Number,
    valueMaxLength: Int = 0
) {
    // The 132 dp minimum height sets a floor for the card even when no error row is shown, and the
    // card can grow taller when an error appears.
    Card(
        modifier = modifier.heightIn(min = 132.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = ForexTheme.colors.primarySurface)
    ) {
        // The column paints the same surface color as the card's container.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ForexTheme.colors.primarySurface)
        ) {
            Text(
                text = title.asString(),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 12.dp),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.subtitle2Medium14
            )
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both fields carry weight(1f), so they split the row width left after the padded
                // dash equally; for example, if 200 dp remains, each field gets 100 dp.
                ForexBasicTextField(
                    modifier = Modifier.weight(1f),
                    value = minValue,
                    hint = minHint,
                    maxLength = valueMaxLength,
                    onValueChange = onMinChange,
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Done,
                    prefix = inputSymbol
                )
                Text(
                    text = "-",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = ForexTheme.typography.caption1Regular14.copy(color = ForexTheme.colors.primaryOnLight)
                )
                ForexBasicTextField(
                    modifier = Modifier.weight(1f),
                    value = maxValue,
                    hint = maxHint,
                    maxLength = valueMaxLength,
                    onValueChange = onMaxChange,
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Done,
                    prefix = inputSymbol
                )
            }
            // The error row is composed only when error is non-null, so a null error adds no row
            // at all.
            error?.let {
                Text(
                    text = it.asString(),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                    style = ForexTheme.typography.caption2Regular12
                )
            }
        }
    }
}

/**
 * The preview passes only a title and hints, so both fields show empty values with their hints and
 * no error row.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        ForexRangeSettingsItem(
            title = UiText.DynamicString("Some title"),
            minHint = UiText.DynamicString("hint 1"),
            maxHint = UiText.DynamicString("hint 2")
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    // Same content as the light preview, rendered with the dark theme to check the surface and
    // text colors.
    ForexTheme(darkTheme = true) {
        ForexRangeSettingsItem(
            title = UiText.DynamicString("Some title"),
            minHint = UiText.DynamicString("hint 1"),
            maxHint = UiText.DynamicString("hint 2")
        )
    }
}
