/*
 * Renders a rounded card summarising one order from values the caller has already formatted as
 * strings. The card does no number handling itself. The `orderType` decides two things: whether a
 * profit/loss header appears at the top, and which label the price row uses. Below the header,
 * `RowItem` lays out each label/value pair in a fixed-height row. A divider separates the amount
 * and price rows from the cost and time rows. Taps on the swap info icon and on the ID row are
 * passed back through callbacks, so any navigation or clipboard work is left to the caller.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Nothing is computed or localised here beyond the labels. Every value, including
 * `profitLoss.value`, is shown exactly as passed in, so units and formatting must already be
 * applied by the caller.
 */
@Composable
fun OrderDetailCard(
    modifier: Modifier = Modifier,
    profitLoss: ProfitLossResult,
    investmentAmount: String,
    amount: String,
    openCurrentPrice: String,
    commission: String,
    swap: String,
    spread: String,
    openTime: String,
    orderId: String,
    orderType: OrderType,
    onSwapInfoClicked: () -> Unit = {},
    onCopyIdClicked: () -> Unit = {},
    priceInLots: Boolean = false
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.primarySurface
        ),
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The profit/loss header appears only for `OPEN_ORDER`. For any other order type the
            // card begins directly with the invested row.
            if (orderType == OrderType.OPEN_ORDER) {
                Row(
                    modifier = Modifier.padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource("orders_label_profit_loss"),
                        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
                    )
                    // The weighted spacer takes all the free width, which pushes the amount flush
                    // to the right edge. Every `RowItem` uses the same pattern.
                    Spacer(modifier = Modifier.weight(1f))
                    // The text comes from `profitLoss.value`, while its colour comes from
                    // `plState`. For example, `PlState.NEGATIVE` renders in the danger button
                    // colour whatever the string says.
                    Text(
                        text = profitLoss.value,
                        style = forexTypography.heading1Bold20.copy(color = profitLoss.plState.getColor()),
                        textAlign = TextAlign.End
                    )
                }
            }


            RowItem(stringResource("orders_label_invested"), investmentAmount)
            RowItem(stringResource("orders_label_amount"), amount)
            // This row uses the same `openCurrentPrice` string for both order types; only the
            // label changes between "open/current" and "trigger/current".
            RowItem(
                stringResource(
                    if (orderType == OrderType.OPEN_ORDER)
                        "orders_label_open_current_price"
                    else "orders_label_trigger_current_price"
                ),
                openCurrentPrice
            )

            // The divider's 16dp vertical padding adds space on both sides of it, on top of each
            // row's own 36dp height.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                thickness = 1.dp,
                color = forexColors.dividerOnSurfacePrimary
            )

            RowItem(stringResource("orders_label_commission"), commission)
            // The swap row is the only one that turns on the info icon. Its click goes straight to
            // `onSwapInfoClicked`.
            RowItem(
                stringResource("orders_label_swap"),
                swap,
                showSwapIcon = true,
                onSwapIconClicked = onSwapInfoClicked
            )
            RowItem(stringResource("market_info_type"), spread)
            RowItem(stringResource("orders_label_open_time"), openTime)

            // The click handler is on the whole row, with no ripple, so a tap on the label, the
            // icon or the ID itself calls `onCopyIdClicked`. The card never touches the clipboard;
            // the callback has to do the copying.
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .noIndicationClickable { onCopyIdClicked() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource("orders_label_id"),
                    style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
                )
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_copy_filled_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(16.dp),
                    tint = forexColors.primaryOnLight
                )
                Text(
                    text = orderId,
                    style = forexTypography.body1Medium14.copy(forexColors.primaryOnLight)
                )
            }
        }
    }
}

/**
 * `RowItem` draws one row at a fixed 36dp height, with the title on the left and the value on the
 * right. Values that are too long share the width with the title rather than making the row
 * taller.
 */
@Composable
private fun RowItem(
    title: String,
    value: String,
    showSwapIcon: Boolean = false,
    onSwapIconClicked: () -> Unit = {}
) {
    Row(modifier = Modifier.height(36.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
        )

        // The icon sits between the title and the spacer, so it stays right beside the label. Only
        // its own 16dp area is clickable, unlike the ID row, where the whole row is.
        if (showSwapIcon) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
                    .noIndicationClickable { onSwapIconClicked() },
                tint = forexColors.secondaryOnLight
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
        )
    }
}

@Composable
private fun PlState.getColor() = when (this) {
    PlState.POSITIVE -> forexColors.successButtonDefault
    PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
    PlState.NEUTRAL -> forexColors.primaryOnLight
}

/**
 * The preview uses `OPEN_ORDER` with a positive result, so it shows the header in the success
 * colour and the "open/current" price label.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        OrderDetailCard(
            modifier = Modifier.padding(16.dp),
            profitLoss = ProfitLossResult("12.59 USD", PlState.POSITIVE),
            investmentAmount = "1,234.56 USD",
            amount = "100 Units",
            openCurrentPrice = "0.89746 / 0.89748",
            commission = "1.23 USD",
            swap = "0.12 USD",
            spread = "0.0002",
            openTime = "2024/04/12",
            orderId = "SXJA423",
            orderType = OrderType.OPEN_ORDER
        )
    }
}
