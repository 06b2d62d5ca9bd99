/*
 * Shows a bottom sheet with a deposit limit title above a description, both looked up by string
 * key. The caller's SheetState and onHide go straight to ForexBottomSheet, which holds a padded
 * column with the two texts. The file-level opt-in covers the experimental Material3 SheetState
 * type.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The caller creates and keeps the SheetState, so showing and hiding are driven from outside; this
 * function only forwards it.
 */
@Composable
internal fun DepositLimitBottomSheet(
    state: SheetState,
    modifier: Modifier = Modifier,
    onHide: () -> Unit = {},
) {
    // onHide defaults to doing nothing.
    ForexBottomSheet(
        modifier = modifier,
        modalSheetState = state,
        onHide = onHide,
        containerColor = forexColors.primarySurface,
        content = {
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
                // The title goes first, and its 8dp bottom padding sets the gap above the
                // description.
                DepositLimitTitle()
                DepositLimitContent()
            }
        }
    )
}

@Composable
private fun DepositLimitTitle() {
    Text(
        modifier = Modifier.padding(bottom = 8.dp),
        text = stringResource("deposit_limit"),
        style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight),
    )
}

@Composable
private fun DepositLimitContent() {
    // The description uses a smaller regular body style than the semibold title, in the same
    // color.
    Text(
        text = stringResource("deposit_limit_sheet_description"),
        style = forexTypography.body1Regular14.copy(color = forexColors.primaryOnLight),
    )
}
