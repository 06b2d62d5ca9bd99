/*
 * Shows a confirmation dialog for closing orders. It picks the title, message and confirm label
 * keys by whether more than one order is involved, resolves them to localized text, and passes the
 * user's choice to the given callbacks.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.runtime.Composable

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.localization.composable.stringResource

@Composable
internal fun CloseAllOrdersConfirmationDialog(
    count: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Only a count above one selects the plural keys; a count of one, zero or a negative value
    // falls back to the single-order wording.
    val hasManyOrders = count > 1
    val title = if (hasManyOrders) {
        "instruments_orders_close_all_confirmation_title"
    } else {
        "order_settings_close_order"
    }
    val text = if (hasManyOrders) {
        "instruments_orders_close_all_confirmation_description"
    } else {
        "order_close_dialog_text"
    }
    val dismissBtnString = "general_cancel"
    val confirmBtnString = if (hasManyOrders) {
        "instruments_orders_close_all"
    } else {
        "order_settings_close_order"
    }

    ForexDialog(
        title = stringResource(title).asUiText,
        message = stringResource(text).asUiText,
        dismissText = stringResource(dismissBtnString).asUiText,
        confirmText = stringResource(confirmBtnString).asUiText,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}
