package com.quararo.copy_trading.rule_edit_copy.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * A modal bottom sheet that informs the user about already open trades.
 *
 * This composable renders a [ForexBottomSheet] with descriptive content.
 *
 * @param modalSheetState The state controlling the visibility and animation of the sheet.
 * @param onHide Callback invoked when the sheet is dismissed or hidden.
 */
@Composable
fun AlreadyOpenBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
) {
    // Drag-down is enabled, so a downward drag can dismiss the sheet, reaching onHide.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        gesturesEnabled = true,
    ) {
        AlreadyOpenLayout()
    }
}

/**
 * Kept separate from the sheet so previews can render the content without a SheetState.
 */
@Composable
private fun AlreadyOpenLayout(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 12.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Text is looked up by string key through the design system's localization, not from
        // Android resources.
        Text(
            text = stringResource("copy_rule_settings_copy_open_trades"),
            style = ForexTheme.typography.subtitle1Bold16.copy(
                color = ForexTheme.colors.primaryOnLight
            )
        )

        Text(
            text = stringResource("copy_rule_settings_copy_open_info"),
            modifier = Modifier.padding(top = 12.dp),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.body1Regular14
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        AlreadyOpenLayout()
    }
}

@Preview
@Composable
private fun PreviewDark() {
    // Same layout with ForexTheme given true, for comparison with the default-theme preview.
    ForexTheme(true) {
        AlreadyOpenLayout()
    }
}
