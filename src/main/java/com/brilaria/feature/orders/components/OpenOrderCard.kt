/*
 * Draws one order as a rounded card with a header, a divider, a body of order figures, and then
 * either a trading-break status row or the order action buttons. Each action callback is wrapped
 * so it receives the whole `FormattedOrderItem`, and the header callback gets only the order id,
 * so callers never track which card fired. The order's trading status is checked once and passed
 * to both the body and the bottom-row choice. Three previews show open and pending orders in the
 * light and dark themes, with a trading break, and at the minimum trade amount with lot pricing.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Only `orderType` is required: the order defaults to `FormattedOrderItem.empty()` and every
 * callback to a no-op. `onOrderBodyClicked` is the one callback that receives no argument, so a
 * caller that needs the order must capture it itself.
 */
@Composable
fun OpenOrderCard(
    modifier: Modifier = Modifier,
    order: FormattedOrderItem = FormattedOrderItem.empty(),
    orderType: OrderType,
    onTakeProfitClicked: (FormattedOrderItem) -> Unit = {},
    onStopLossClicked: (FormattedOrderItem) -> Unit = {},
    onTradeIfClicked: (FormattedOrderItem) -> Unit = {},
    onOrderClose: (FormattedOrderItem) -> Unit = {},
    onOrderCancel: (FormattedOrderItem) -> Unit = {},
    onOrderPartialClose: (FormattedOrderItem) -> Unit = {},
    onOrderHeaderClicked: (orderId: String) -> Unit = {},
    onOrderBodyClicked: () -> Unit = {},
    priceInLots: Boolean = false,
) {

    // A closed market or a trading break replaces the order buttons with a status row
    val showTradingBreak = order.tradingStatus == "MARKET_CLOSE"
            || order.tradingStatus == "TRADING_BREAK"

    // The card fills with `primarySurface`, the same colour the previews use behind the cards.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // A null `instrumentDescription` becomes an empty string. The header click passes only
            // `order.id`, not the whole order.
            OrderCardHeader(
                icon = InstrumentIcons(order.icon.ccy1, order.icon.ccy2),
                instrumentTitle = order.instrumentName,
                instrumentDescription = order.instrumentDescription ?: "",
                orderDirection = order.direction,
                onCardHeaderClicked = {
                    onOrderHeaderClicked(order.id)
                }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                thickness = 1.dp,
                color = ForexTheme.colors.dividerOnSurfacePrimary
            )
            // The whole body is clickable through the modifier, separately from the take-profit,
            // stop-loss and trade-if callbacks. The body also gets the trading-break flag, so it
            // knows about a closed market even though it still renders.
            OpenOrderCardBody(
                modifier = Modifier.clickable { onOrderBodyClicked() },
                onTakeProfitClicked = { onTakeProfitClicked(order) },
                onStopLossClicked = { onStopLossClicked(order) },
                onTradeIfClicked = { onTradeIfClicked(order) },
                isTradingBreakActive = showTradingBreak,
                profitLoss = order.profitLoss,
                investmentAmount = order.investedAmount,
                amount = order.amount.amount,
                openCurrentPrice = order.openCurrentPrice,
                takeProfit = order.takeProfit,
                stopLoss = order.stopLoss,
                openTime = order.openDate,
                tradeIf = order.tradeIf,
                orderType = orderType,
                priceInLots = priceInLots
            )
            // This spacer sits between the body and the bottom row in both branches.
            Spacer(modifier = Modifier.height(16.dp))
            // Exactly one of the two rows is shown, never both.
            if (showTradingBreak) {
                // The row gets the raw status string and `marketOpenTime`, so it can tell a market
                // close from a trading break.
                TradingBreakRow(
                    modifier = Modifier.fillMaxWidth(),
                    status = order.tradingStatus,
                    timeUntilOpen = order.marketOpenTime
                )
            } else {
                // At the minimum trade amount only the full close is offered.
                OrderButtons(
                    orderType = orderType,
                    isMinTradeAmount = order.isMinTradeAmount,
                    isTradingBreakActive = showTradingBreak,
                    onOrderClose = { onOrderClose(order) },
                    onOrderPartialClose = { onOrderPartialClose(order) },
                    onOrderCancel = { onOrderCancel(order) },
                )
            }
        }
    }
}

/**
 * The same order is rendered four ways: open and pending, each normal and with `tradingStatus` set
 * to `"TRADING_BREAK"`, which takes the status-row branch.
 */
@Preview
@Composable
private fun Preview() {
    // `firstOrNull` with the `empty()` fallback keeps the preview rendering even if the mock list
    // is empty.
    val order: FormattedOrderItem =
        mockFormattedOrdersList().firstOrNull() ?: FormattedOrderItem.empty()
    ForexTheme {
        Column(modifier = Modifier.background(ForexTheme.colors.primarySurface)) {
            OpenOrderCard(
                orderType = OrderType.OPEN_ORDER,
                order = order
            )
            OpenOrderCard(
                orderType = OrderType.PENDING_ORDER,
                order = order
            )
            OpenOrderCard(
                orderType = OrderType.PENDING_ORDER,
                order = order.copy(tradingStatus = "TRADING_BREAK")
            )
            OpenOrderCard(
                orderType = OrderType.OPEN_ORDER,
                order = order.copy(tradingStatus = "TRADING_BREAK")
            )
        }
    }
}

/**
 * Dark-theme pass showing an open order both with and without a trading break.
 */
@Preview
@Composable
private fun Preview2() {
    val order: FormattedOrderItem =
        mockFormattedOrdersList().firstOrNull() ?: FormattedOrderItem.empty()
    ForexTheme(darkTheme = true) {
        Column(modifier = Modifier.background(ForexTheme.colors.primarySurface)) {
            OpenOrderCard(
                orderType = OrderType.OPEN_ORDER,
                order = order
            )
            OpenOrderCard(
                orderType = OrderType.OPEN_ORDER,
                order = order.copy(tradingStatus = "TRADING_BREAK")
            )
        }
    }
}

/**
 * Covers `isMinTradeAmount = true` together with `priceInLots = true` on an open order, so both
 * flags can be checked in one render.
 */
@Preview
@Composable
private fun Preview3() {
    val order: FormattedOrderItem =
        mockFormattedOrdersList().firstOrNull() ?: FormattedOrderItem.empty()
    ForexTheme {
        Column(modifier = Modifier.background(ForexTheme.colors.primarySurface)) {
            OpenOrderCard(
                orderType = OrderType.OPEN_ORDER,
                order = order.copy(isMinTradeAmount = true),
                priceInLots = true
            )
        }
    }
}
