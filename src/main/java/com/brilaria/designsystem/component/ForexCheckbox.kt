/*
 * Draws a compact themed Material 3 checkbox. The caller owns the checked state and must flip it
 * inside onCheckedChange. checkboxColors maps each checked, unchecked and disabled state to theme
 * colors.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The Boolean adapter is remembered per onCheckedChange instance and drops the new value Checkbox
 * reports. Even the default no-op keeps the box clickable. The 22 dp size includes 2 dp padding.
 */
@Composable
fun ForexCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: () -> Unit = {},
) = Checkbox(
    checked = checked,
    onCheckedChange = remember(onCheckedChange) { { _: Boolean -> onCheckedChange() } },
    modifier = modifier
        .size(22.dp)
        .padding(2.dp),
    enabled = enabled,
    colors = checkboxColors(),
)

/**
 * Disabled checked boxes keep the success fill and border, so disabling does not gray them. Only
 * disabled unchecked and indeterminate states use the disabled color.
 */
@Composable
private fun checkboxColors(): CheckboxColors = CheckboxColors(
    checkedCheckmarkColor = ForexTheme.colors.primaryOnDark,
    uncheckedCheckmarkColor = Color.Transparent,
    checkedBoxColor = ForexTheme.colors.successButtonDefault,
    uncheckedBoxColor = Color.Transparent,
    disabledCheckedBoxColor = ForexTheme.colors.successButtonDefault,
    disabledUncheckedBoxColor = Color.Transparent,
    disabledIndeterminateBoxColor = ForexTheme.colors.textIconDisabled,
    checkedBorderColor = ForexTheme.colors.successButtonDefault,
    uncheckedBorderColor = ForexTheme.colors.tertiaryOnLight,
    disabledBorderColor = ForexTheme.colors.successButtonDefault,
    disabledUncheckedBorderColor = ForexTheme.colors.textIconDisabled,
    disabledIndeterminateBorderColor = ForexTheme.colors.textIconDisabled,
)
