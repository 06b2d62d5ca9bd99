/*
 * Renders a discovery filter chip as a selectable button built on the design system's
 * ForexFilterButton, plus two previews. A tap on the body calls onClick; once the chip is
 * selected, a cross icon appears whose tap calls onClearClick instead.
 */
package com.brilaria.feature.self_trading.discovery.components.filter_button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexFilterButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
internal fun FilterButton(
    title: UiText?,
    selected: Boolean,
    textRightDecoration: (@Composable RowScope.() -> Unit)? = null,
    onClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    // Because padding follows the clickable modifier, the 6dp gap before the cross is also part of
    // its tap area. The modifier is built on every call but only matters when a trailing icon is
    // shown.
    val clearIconModifier = Modifier
        .noIndicationClickable(
            onClick = onClearClick
        )
        .padding(start = 6.dp)
    ForexFilterButton(
        text = title,
        isSelected = selected,
        textRightDecoration = textRightDecoration,
        trailingIcon = if (selected) R.drawable.ic_cross_16 else null,
        trailingIconModifier = clearIconModifier,
        contentColor = if (selected) forexColors.primaryOnDark else forexColors.primaryOnLight,
        selectedContainerColor = forexColors.primary,
        unselectedContainerColor = forexColors.primarySurface,
        onClick = onClick
    )
}

/**
 * Shows the selected state with a localized title in the light theme.
 */
@Preview(name = "Light Theme", showBackground = true)
@Composable
fun PreviewLight() {
    ForexTheme {
        FilterButton(
            title = stringResource("calendar_tomorrow").asUiText,
            selected = true,
            onClick = {},
            onClearClick = {}
        )
    }
}

/**
 * Shows the unselected state with a literal title in the dark theme.
 */
@Preview(name = "Dark Theme", showBackground = true)
@Composable
fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        FilterButton(
            title = UiText.DynamicString("Today"),
            selected = false,
            onClick = {},
            onClearClick = {}
        )
    }
}
