/*
 * Renders a rounded card of tappable settings rows for an order: take profit and stop loss always,
 * plus a trade-if row only for pending orders. The public composable picks each result's value
 * color through getColor and passes the caller's click lambdas to RowItemClickable, which draws
 * the title, the value and a trailing icon. One isTradingBreakActive flag reaches every row, where
 * it both disables the click and dims all text and icon colors to half alpha.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Holds no state of its own: every value and callback comes from the caller, and the click lambdas
 * default to no-ops, so a row without a handler still renders but does nothing when tapped.
 */
@Composable
fun OrderDetailsInputsCard(
    modifier: Modifier = Modifier,
    takeProfit: ProfitLossResult,
    stopLoss: ProfitLossResult,
    tradeIf: String,
    isTradingBreakActive: Boolean,
    orderType: OrderType,
    onTakeProfitClicked: () -> Unit = {},
    onStopLossClicked: () -> Unit = {},
    onTradeIfClicked: () -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface,
        ),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        ) {
            // The value color follows plState, so for example a stop loss whose state is NEGATIVE
            // shows in the danger color rather than the neutral one.
            RowItemClickable(
                itemTitle = stringResource("order_settings_label_take_profit"),
                value = takeProfit.value,
                color = getColor(takeProfit.plState),
                isTradingBreakActive = isTradingBreakActive,
                onClick = onTakeProfitClicked,
            )
            RowItemClickable(
                itemTitle = stringResource("order_settings_label_stop_loss"),
                value = stopLoss.value,
                color = getColor(stopLoss.plState),
                isTradingBreakActive = isTradingBreakActive,
                onClick = onStopLossClicked,
            )
            // For any other order type the row is left out entirely, and tradeIf is then not shown
            // anywhere.
            if (orderType == OrderType.PENDING_ORDER) {
                RowItemClickable(
                    itemTitle = stringResource("order_settings_label_trade_if"),
                    value = tradeIf,
                    color = ForexTheme.colors.primaryOnLight,
                    isTradingBreakActive = isTradingBreakActive,
                    onClick = onTradeIfClicked,
                )
            }
        }
    }
}

@Composable
private fun getColor(state: PlState) = when (state) {
    PlState.POSITIVE -> ForexTheme.colors.successButtonDefault
    PlState.NEGATIVE -> ForexTheme.colors.dangerousPrimaryButtonDefault
    PlState.NEUTRAL -> ForexTheme.colors.primaryOnLight
}

@Composable
private fun RowItemClickable(
    itemTitle: String,
    value: String,
    color: Color,
    isTradingBreakActive: Boolean,
    onClick: () -> Unit,
) {
    // The fixed 36 dp height keeps every row the same size; enabled is false during a trading
    // break, so taps are then ignored.
    Row(
        modifier = Modifier
            .height(36.dp)
            .noIndicationClickable(
                enabled = !isTradingBreakActive,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Alpha is 0.5 during a trading break and 1 otherwise; the value and icon use the same
        // rule, so change all three together.
        Text(
            text = itemTitle,
            style = ForexTheme.typography.body1Regular14.copy(color = ForexTheme.colors.secondaryOnLight.copy(alpha = if (isTradingBreakActive) 0.5f else 1f)),
        )
        // The weighted spacer takes all leftover width, pushing the value and icon to the row's
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                style = ForexTheme.typography.body1Medium14.copy(color = color.copy(alpha = if (isTradingBreakActive) 0.5f else 1f)),
            )
            // A null contentDescription keeps accessibility services from announcing the icon, so
            // only the title and value text are read.
            Icon(
                painter = painterResource(com.brilaria.designsystem.R.drawable.ic_vector),
                contentDescription = null,
                modifier = Modifier,
                tint = ForexTheme.colors.tertiaryOnLight.copy(alpha = if (isTradingBreakActive) 0.5f else 1f),
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
