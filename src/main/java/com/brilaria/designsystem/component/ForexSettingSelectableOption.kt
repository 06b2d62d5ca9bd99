/*
 * Draws a pill-shaped text option whose container, border and text colors each switch between a
 * selected and an unselected value from one colors holder. The caller owns the selection state: a
 * tap only calls onSelected, and the look changes once the caller passes a new isSelected. Default
 * colors are read from ForexTheme, so they are built inside a composable.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexSettingSelectableOption(
    modifier: Modifier = Modifier,
    text: UiText,
    isSelected: Boolean = false,
    colors: ForexSettingSelectableOptionColors = defaultForexSettingSelectableOptionColors(),
    onSelected: () -> Unit = {}
) {
    // Each color is chosen on its own, so a custom colors holder can change just one part on
    // selection.
    val containerColor = if (isSelected) {
        colors.selectedContainer
    } else {
        colors.unselectedContainer
    }
    val borderColor = if (isSelected) {
        colors.selectedBorder
    } else {
        colors.unselectedBorder
    }
    // Background and border share the 24.dp shape, so the 1.dp outline follows the filled pill,
    // and the click modifier comes last, covering that whole area.
    Box(
        modifier = modifier
            .background(
                color = containerColor,
                shape = RoundedCornerShape(24.dp)
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(24.dp)
            )
            .noIndicationClickable(onClick = onSelected),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits on the Text, so the pill sizes to the label plus 16.dp by 10.dp, and
        // align(Center) overrides the Box's TopStart alignment for this child.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                )
                .align(Alignment.Center),
            text = text.asString(),
            color = if (isSelected) colors.selectedText else colors.unselectedText,
            style = ForexTheme.typography.body1Regular14
        )
    }
}

/**
 * Selected uses primary for both container and border, so the outline blends into the fill and
 * only unselected options show a separate border.
 */
@Composable
fun defaultForexSettingSelectableOptionColors(
) = ForexSettingSelectableOptionColors(
    selectedText = ForexTheme.colors.primaryOnDark,
    unselectedText = ForexTheme.colors.primaryOnLight,
    selectedContainer = ForexTheme.colors.primary,
    unselectedContainer = ForexTheme.colors.primarySurface,
    selectedBorder = ForexTheme.colors.primary,
    unselectedBorder = ForexTheme.colors.borderOnBackgroundPrimary
)

/**
 * Both previews wrap an empty ForexTheme, the second passing true, so neither draws an option.
 */
@Composable
private fun Preview() {
    ForexTheme {
    }
}

@Composable
private fun PreviewDark() {
    ForexTheme(true) {
    }
}
