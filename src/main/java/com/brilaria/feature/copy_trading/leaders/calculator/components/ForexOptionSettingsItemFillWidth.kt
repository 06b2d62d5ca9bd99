/*
 * Draws a full-width row of selectable options that share the width equally. It highlights the
 * option whose position matches selectedOption and reports taps as list positions. It holds no
 * selection state, so the caller must pass the reported index back as selectedOption for the
 * highlight to move.
 */
package com.brilaria.feature.copy_trading.leaders.calculator.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexSettingSelectableOption
import com.brilaria.designsystem.component.ForexSettingSelectableOptionColors
import com.brilaria.designsystem.component.defaultForexSettingSelectableOptionColors
import com.brilaria.designsystem.theme.ForexTheme

/**
 * A selectedOption outside 0 until options.size highlights nothing, and an empty list leaves only
 * the background.
 */
@Composable
internal fun ForexOptionSettingsItemFillWidth(
    modifier: Modifier = Modifier,
    options: List<UiText> = emptyList(),
    selectedOption: Int = 0,
    backgroundColor: Color = ForexTheme.colors.primarySurface,
    optionColors: ForexSettingSelectableOptionColors = defaultForexSettingSelectableOptionColors(),
    onOptionSelected: (Int) -> Unit = {}
) {
    // Each option gets weight 1f, so the options split what remains after the 8 dp gaps evenly.
    // Positions come from indexOf, so equal entries share the first match's index: two equal
    // labels at 0 and 1 both report 0.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    options.forEach { option ->
                        ForexSettingSelectableOption(
                            modifier = Modifier.weight(1f),
                            text = option,
                            isSelected = options.indexOf(option) == selectedOption,
                            colors = optionColors,
                            onSelected = { onOptionSelected(options.indexOf(option)) }
                        )
                    }
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            )
        }
    )
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun PreviewLight() {
    ForexTheme {
        // This uses the defaults, so the options list is empty and no option is drawn.
        ForexOptionSettingsItemFillWidth()
    }
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun PreviewDark() {
    // This is the same empty layout, rendered with the dark colour set.
    ForexTheme(
        darkTheme = true
    ) {
        ForexOptionSettingsItemFillWidth()
    }
}
