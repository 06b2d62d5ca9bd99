/*
 * Renders one closed order as a rounded card: a header built from the order's instrument fields
 * and direction, a profit/loss row coloured by its state, a fixed run of label and value rows, and
 * a tappable order-id row. Every value comes from ClosedOrderItem as a ready-made string, so the
 * card only lays text out and never formats numbers itself. Taps are not handled here but passed
 * up through the lambdas: share goes into the header, the info icon reports through the swap row,
 * and copy comes from the id row. Labels are looked up by string key while composing.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Holds no state of its own; every tap goes out through a lambda, and each lambda defaults to a
 * no-op so callers that need no interaction can leave it out.
 */
@Composable
internal fun ClosedOrderCard(
    modifier: Modifier = Modifier,
    order: ClosedOrderItem,
    onSwapIconClicked: () -> Unit = {},
    onOrderIdCopy: () -> Unit = {},
    onShareClicked: () -> Unit = {},
    priceInLots: Boolean = false,
) {
    val shape = RoundedCornerShape(20.dp)
    // Only the container colour is set here; each Text below brings its own colour in its style
    // instead of relying on card content colours.
    val colors = CardDefaults.cardColors(
        containerColor = forexColors.primarySurface,
    )

    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // with(order) lets the header arguments read the order's properties unqualified;
            // orEmpty turns a null instrumentDescription into an empty string before it reaches
            // the header.
            with(order) {
                OrderCardHeader(
                    icon = icons,
                    instrumentTitle = instrumentName,
                    instrumentDescription = instrumentDescription.orEmpty(),
                    clickableIcon = R.drawable.ic_export,
                    orderType = OrderType.CLOSED_ORDER,
                    orderDirection = orderDirection,
                    onShareClicked = onShareClicked,
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                thickness = 1.dp,
                color = forexColors.dividerOnSurfacePrimary,
            )

            Row(
                modifier = Modifier.padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource("orders_label_profit_loss"),
                    style = forexTypography.body1Regular14.copy(
                        color = forexColors.secondaryOnLight,
                    ),
                )
                // The weighted spacer takes all leftover width and pushes the value to the
                // trailing edge; every row below uses the same pattern to right-align its value.
                Spacer(Modifier.weight(1f))
                // The profit/loss string is shown unchanged; only its colour depends on plState
                // through getColor.
                Text(
                    text = order.profitLoss.value,
                    style = forexTypography.heading1Bold20.copy(
                        color = getColor(order.profitLoss.plState),
                    ),
                    textAlign = TextAlign.End,
                )
            }

            ItemRow(stringResource("orders_label_amount"), order.amount)

            ItemRow(
                stringResource("orders_label_open_close_price"),
                order.openClosePrice
            )
            ItemRow(stringResource("orders_label_commission"), order.commission)
            // This is the only row that asks for the info icon, so onSwapIconClicked can fire from
            // the swap row alone.
            ItemRow(
                stringResource("orders_label_swap"),
                order.swap,
                showSwapIcon = true,
                onSwapIconClicked = onSwapIconClicked,
            )
            ItemRow(
                stringResource("orders_label_open_time"),
                order.openTime,
            )
            ItemRow(stringResource("orders_label_closed_time"), order.closeTime)
            // Unlike ItemRow, the click is on the whole row, so tapping the label, icon or id all
            // call onOrderIdCopy; the 36dp height matches ItemRow so spacing stays even.
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .noIndicationClickable { onOrderIdCopy() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource("orders_label_id"),
                    style = forexTypography.body1Regular14.copy(
                        color = forexColors.secondaryOnLight,
                    ),
                )
                Spacer(Modifier.weight(1f))
                // contentDescription is null, so accessibility services skip the icon and read the
                // label and id text.
                Icon(
                    painter = painterResource(R.drawable.ic_copy_filled_24),
                    contentDescription = null,
                    tint = forexColors.primaryOnLight,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(16.dp),
                )
                Text(
                    text = order.id,
                    style = forexTypography.body1Medium14.copy(
                        color = forexColors.primaryOnLight,
                    ),
                )
            }
        }
    }
}

/**
 * Maps each profit/loss state to a theme colour; because the when is used as an expression with no
 * else, any PlState case not listed here fails compilation rather than falling back silently.
 */
@Composable
private fun getColor(state: PlState): Color {
    return when (state) {
        PlState.POSITIVE -> ForexTheme.colors.successButtonDefault
        PlState.NEGATIVE -> ForexTheme.colors.dangerousPrimaryButtonDefault
        PlState.NEUTRAL -> ForexTheme.colors.primaryOnLight
    }
}

/**
 * Draws one fixed-height label and value line; title and value are plain strings, and the optional
 * icon and its callback are used only when showSwapIcon is true.
 */
@Composable
private fun ItemRow(
    title: String,
    value: String,
    showSwapIcon: Boolean = false,
    onSwapIconClicked: () -> Unit = {},
) {
    Row(
        modifier = Modifier.height(36.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = ForexTheme.typography.body1Regular14.copy(
                color = ForexTheme.colors.secondaryOnLight,
            ),
        )
        // The icon is placed before the spacer so it sits beside the title, not the value; the
        // click is on the 16dp icon alone, not on the row.
        if (showSwapIcon) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
                    .clickable { onSwapIconClicked() },
                tint = ForexTheme.colors.secondaryOnLight,
            )
        }
        Spacer(Modifier.weight(1f))
        Text(
            text = value,
            style = ForexTheme.typography.body1Medium14.copy(
                color = ForexTheme.colors.primaryOnLight,
            ),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
