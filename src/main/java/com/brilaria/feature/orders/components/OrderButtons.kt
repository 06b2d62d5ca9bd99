/*
 * Draws the close or cancel buttons for one order, picking the layout from the order type and the
 * minimum-amount flag. Every button is disabled while a trading break is active and reports clicks
 * only through the callbacks passed in. The three private previews render each layout inside
 * ForexTheme.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * All callbacks default to no-op lambdas, so callers may omit the ones for branches they never
 * reach, as the previews do.
 */
@Composable fun OrderButtons(
    orderType: OrderType,
    isMinTradeAmount: Boolean,
    isTradingBreakActive: Boolean,
    onOrderClose: () -> Unit = {},
    onOrderPartialClose: () -> Unit = {},
    onOrderCancel: () -> Unit = {}
) {
    // Any order type other than OPEN_ORDER and PENDING_ORDER falls to the empty else branch and
    // renders nothing.
    when (orderType) {
        OrderType.OPEN_ORDER -> {
            // When isMinTradeAmount is true, only a full-width close button is offered. Partial
            // close appears only when it is false.
            if (isMinTradeAmount) {
                ForexButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isTradingBreakActive,
                    text = stringResource("order_settings_close_order").asUiText,
                    colorVariant = ColorVariant.DANGEROUS,
                    buttonSize = ButtonSize.LARGE_BOLD,
                    onClick = onOrderClose
                )
            } else {
                // Both buttons take weight 1f, so they split the row's width left after the spacer
                // equally.
                Row {
                    // This button sets no buttonSize, so it uses ForexButton's default size and is
                    // not LARGE_BOLD like its neighbour.
                    ForexButton(
                        modifier = Modifier.weight(1f),
                        enabled = !isTradingBreakActive,
                        text = stringResource("order_settings_label_partial_close").asUiText,
                        colorVariant = ColorVariant.DANGEROUS_SECONDARY,
                        onClick = onOrderPartialClose
                    )
                    Spacer(Modifier.width(12.dp))
                    ForexButton(
                        modifier = Modifier.weight(1f),
                        enabled = !isTradingBreakActive,
                        text = stringResource("order_settings_close_order").asUiText,
                        colorVariant = ColorVariant.DANGEROUS,
                        buttonSize = ButtonSize.LARGE_BOLD,
                        onClick = onOrderClose
                    )
                }
            }
        }

        // A pending order gets a single full-width cancel button wired to onOrderCancel instead of
        // the close callbacks.
        OrderType.PENDING_ORDER -> {
            ForexButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !isTradingBreakActive,
                text = stringResource("order_settings_cancel_order").asUiText,
                colorVariant = ColorVariant.DANGEROUS,
                buttonSize = ButtonSize.LARGE_BOLD,
                onClick = onOrderCancel
            )
        }

        else -> {}
    }
}

/**
 * Renders the single close button, because isMinTradeAmount is true.
 */
@Composable
private fun Preview() {
    ForexTheme {
        OrderButtons(
            orderType = OrderType.OPEN_ORDER,
            isMinTradeAmount = true,
            isTradingBreakActive = false
        )
    }
}

/**
 * Renders the partial-close and close pair, because isMinTradeAmount is false.
 */
@Composable
private fun Preview1() {
    ForexTheme {
        OrderButtons(
            orderType = OrderType.OPEN_ORDER,
            isMinTradeAmount = false,
            isTradingBreakActive = false
        )
    }
}

/**
 * Renders the cancel button. Here isMinTradeAmount has no effect, since the pending branch ignores
 * it.
 */
@Composable
private fun Preview2() {
    ForexTheme {
        OrderButtons(
            orderType = OrderType.PENDING_ORDER,
            isMinTradeAmount = false,
            isTradingBreakActive = false
        )
    }
}
