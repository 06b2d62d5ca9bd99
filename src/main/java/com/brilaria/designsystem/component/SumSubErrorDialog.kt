/*
 * Shows a generic error dialog whose title, message and button label are fixed localized strings
 * looked up by key. Confirm and dismiss both call the same onDismiss, which defaults to doing
 * nothing.
 */
package com.brilaria.designsystem.component

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource

@Composable
fun SumSubErrorDialog(
    onDismiss: () -> Unit = {}
) {
    ForexDialog(
        message = "general_error_message_default".stringResource().asUiText,
        title = "smth_went_wrong".stringResource().asUiText,
        confirmText = "general_got_it".stringResource().asUiText,
        onConfirm = onDismiss,
        onDismiss = onDismiss
    )
}
