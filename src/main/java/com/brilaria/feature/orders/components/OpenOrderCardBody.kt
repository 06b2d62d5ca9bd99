/*
 * Renders the body of an order card as a column of label-and-value rows, where the order type
 * decides which rows appear. Open orders get a large profit/loss headline and an open/current
 * price row, while pending orders get a trigger/current price row and a trade-if row. Take profit
 * and stop loss appear for every type and, like trade-if, forward taps to the caller's lambdas.
 * While a trading break is active those tappable rows are dimmed and their click handling is
 * turned off. Values that carry a profit/loss state are colored by passing that state to
 * getOrderColor.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.shared_data.components.orders.getOrderColor

/**
 * Stateless: every value arrives as an already formatted string or ProfitLossResult, and taps are
 * only forwarded. The click callbacks default to no-ops, so callers may omit them.
 */
@Composable
fun OpenOrderCardBody(
    modifier: Modifier = Modifier,
    onTakeProfitClicked: () -> Unit = {},
    onStopLossClicked: () -> Unit = {},
    onTradeIfClicked: () -> Unit = {},
    isTradingBreakActive: Boolean,
    profitLoss: ProfitLossResult,
    investmentAmount: String,
    amount: String,
    openCurrentPrice: String,
    takeProfit: ProfitLossResult,
    stopLoss: ProfitLossResult,
    openTime: String,
    tradeIf: String,
    orderType: OrderType,
    priceInLots: Boolean
) {
    Column(modifier) {
        // The headline appears only for OPEN_ORDER; for any other type the column starts with the
        // next applicable row.
        if (orderType == OrderType.OPEN_ORDER) {
            Row(
                modifier = Modifier.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource("orders_label_profit_loss"),
                    style = forexTypography.body1Regular14.copy(
                        color = forexColors.secondaryOnLight
                    )
                )
                // The weighted spacer takes all leftover width, pushing the value to the end edge;
                // the rows below use the same pattern.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = profitLoss.value,
                    style = forexTypography.heading1Bold20.copy(
                        color = getOrderColor(profitLoss.plState)
                    ),
                    textAlign = TextAlign.End
                )
            }
        }
        // The same openCurrentPrice string is shown under a trigger label here for pending orders
        // and under an open/current label further down for open orders. So for either of these two
        // types it appears exactly once, and for any other type it is not shown.
        if (orderType == OrderType.PENDING_ORDER) {
            RowItem(
                itemTitle = stringResource("orders_label_trigger_current_price"),
                value = openCurrentPrice
            )
        }
        RowItem(
            itemTitle = stringResource("orders_label_invested"),
            value = investmentAmount
        )
        RowItem(itemTitle = stringResource("orders_label_amount"), value = amount)
        if (orderType == OrderType.OPEN_ORDER) {
            RowItem(
                itemTitle = stringResource("orders_label_open_current_price"),
                value = openCurrentPrice
            )
        }
        // These two rows are built for every order type; each color follows the plState of its own
        // result.
        RowItemClickable(
            itemTitle = stringResource("order_settings_label_take_profit"),
            value = takeProfit.value,
            color = getOrderColor(takeProfit.plState),
            isTradingBreakActive = isTradingBreakActive,
            onClick = onTakeProfitClicked
        )
        RowItemClickable(
            itemTitle = stringResource("order_settings_label_stop_loss"),
            value = stopLoss.value,
            color = getOrderColor(stopLoss.plState),
            isTradingBreakActive = isTradingBreakActive,
            onClick = onStopLossClicked
        )
        // Trade-if is a plain string with no profit/loss state, so it gets the fixed primary
        // color.
        if (orderType == OrderType.PENDING_ORDER) {
            RowItemClickable(
                itemTitle = stringResource("order_settings_label_trade_if"),
                value = tradeIf,
                color = forexColors.primaryOnLight,
                isTradingBreakActive = isTradingBreakActive,
                onClick = onTradeIfClicked
            )
        }
        // The open time is always the final row, whatever the order type.
        RowItem(itemTitle = stringResource("orders_label_open_time"), value = openTime)
    }
}

/**
 * Read-only row: a secondary-colored title and a primary-colored value, with no click handling.
 */
@Composable
private fun RowItem(itemTitle: String, value: String) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = itemTitle,
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight
            )
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = value,
            style = forexTypography.body1Medium14.copy(
                color = forexColors.primaryOnLight
            )
        )
    }
}

// Dimmed and not clickable while a trading break is active
@Composable
private fun RowItemClickable(
    itemTitle: String,
    value: String,
    color: Color,
    isTradingBreakActive: Boolean,
    onClick: () -> Unit,
) {
    // During a break the enabled argument is false, which is what stops onClick from being
    // reached.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .noIndicationClickable(enabled = !isTradingBreakActive, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title, value and icon all use alpha 0.5 during a break and 1 otherwise, so the whole row
        // dims as one.
        Text(
            text = itemTitle,
            style = forexTypography.body1Regular14
                .copy(
                    color = forexColors.secondaryOnLight
                        .copy(
                            alpha = if (isTradingBreakActive) 0.5f else 1f
                        )
                )
        )

        Spacer(modifier = Modifier.weight(1f))

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = value,
                style = forexTypography.body1Medium14.copy(
                    color = color.copy(alpha = if (isTradingBreakActive) 0.5f else 1f)
                )
            )
            // With contentDescription set to null, accessibility services treat the icon as
            // decorative.
            Icon(
                painter = painterResource(R.drawable.ic_vector),
                contentDescription = null,
                modifier = Modifier,
                tint = forexColors.tertiaryOnLight
                    .copy(alpha = if (isTradingBreakActive) 0.5f else 1f)
            )
        }
    }
}

/**
 * Both previews wrap an empty body in the theme, so they render no card content.
 */
@Preview
@Composable
private fun Preview1() {
    ForexTheme {

    }
}

@Preview
@Composable
private fun Preview2() {
    ForexTheme {

    }
}
