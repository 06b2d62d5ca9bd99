/*
 * Shows a titled min/max percentage range input by passing everything to ForexRangeSettingsItem,
 * adding localized min and max hints, a "%" symbol and a number keyboard. The caller holds both
 * values and receives edits through the two callbacks.
 */
package com.brilaria.feature.copy_trading.leaders.filters.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.input.ForexRangeSettingsItem
import com.brilaria.designsystem.localization.composable.stringResource

@Composable
fun MinMaxPercentItem(
    modifier: Modifier = Modifier,
    title: UiText,
    minValue: String = "",
    maxValue: String = "",
    onMinChange: (String) -> Unit = {},
    onMaxChange: (String) -> Unit = {},
    valueMaxLength: Int = 0,
    error: UiText? = null,
) {

    ForexRangeSettingsItem(
        modifier = modifier,
        title = title,
        minValue = minValue,
        maxValue = maxValue,
        onMinChange = onMinChange,
        onMaxChange = onMaxChange,
        minHint = stringResource(
            "leaders_search_filters_min_title"
        ).asUiText,
        maxHint = stringResource(
            "leaders_search_filters_max_title"
        ).asUiText,
        inputSymbol = UiText.DynamicString("%"),
        error = error,
        keyboardType = KeyboardType.Number,
        valueMaxLength = valueMaxLength
    )
}
