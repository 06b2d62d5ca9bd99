/*
 * Shows a modal margin sheet through ForexBottomSheet with a drag handle. Hiding it calls
 * onDismiss, and its content block is empty, so the sheet renders no body.
 */
package com.brilaria.feature.self_trading.account_overview.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.brilaria.designsystem.component.sheet.ForexBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarginBottomSheet(
    onDismiss: () -> Unit = {},
    modalSheetState: SheetState,
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onDismiss,
        dragHandle = true,
    ) {
    }
}
