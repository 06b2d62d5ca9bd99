/*
 * Shows a Material 3 snackbar that reports the state of a trading order described by an
 * OrderVisuals value. ForexOrderSnackbar first derives an icon, a status phrase and an uppercased
 * buy/sell label from the status and type. It then lays out the icon beside two text lines inside
 * ForexSwipeSnackbarWrapper, which is given onDismiss, while the snackbar itself handles onClick.
 * The second line holds either the closing result or the direction plus the amount built by
 * getOrderAmount. Each preview renders one status.
 */
package com.brilaria.designsystem.component.snackbar.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals.OrderVisuals
import com.brilaria.designsystem.component.snackbar.ForexSwipeSnackbarWrapper
import com.brilaria.designsystem.component.snackbar.order.FlowOrderDirection.Companion.isSellType
import com.brilaria.designsystem.component.snackbar.order.OrderStatus.Companion.hasId
import com.brilaria.designsystem.component.snackbar.order.OrderStatus.Companion.isClosed
import com.brilaria.designsystem.component.snackbar.order.OrderStatus.Companion.isPartiallyClosed
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun ForexOrderSnackbar(
    modifier: Modifier = Modifier,
    orderStatus: OrderVisuals,
    onDismiss: (() -> Unit) = {},
    onClick: () -> Unit = {},
) {
    // SENT is tested first, so a sent order gets the clock icon whatever its direction. Otherwise
    // only SELL gets the sell icon and every other direction falls to the buy icon.
    val icon = when {
        orderStatus.status == OrderStatus.SENT -> com.brilaria.designsystem.R.drawable.ic_clock_40
        orderStatus.type == FlowOrderDirection.SELL -> com.brilaria.designsystem.R.drawable.ic_sell_40
        else -> com.brilaria.designsystem.R.drawable.ic_buy_40
    }

    // A partially closed status uses this fixed English sentence, while every other status is
    // looked up through statusTextKey. Both branches end in a space so that an appended id label
    // does not run into the text.
    val statusText = if (orderStatus.status.isPartiallyClosed()) {
        "Order partially closed. "
    } else {
        "${stringResource(orderStatus.status.statusTextKey)} "
    }

    // The trailing space separates the label from the amount appended after it in the non-closed
    // branch below.
    val transactionType = if (orderStatus.type.isSellType) {
        "${stringResource("order_sell").uppercase()} "
    } else {
        "${stringResource("order_buy").uppercase()} "
    }

    ForexSwipeSnackbarWrapper(onDismiss) {
        // This colour applies only to the highlighted span (danger for sell, success otherwise),
        // not to the whole text.
        val orderColors = if (orderStatus.type.isSellType) {
            forexColors.dangerousPrimaryButtonDefault
        } else {
            forexColors.successButtonDefault
        }
        val textStyle = forexTypography.body1Regular14.copy(color = forexColors.primaryOnDark)
        // The span overrides only colour and weight, so the size and family still come from
        // textStyle on each Text.
        val spanStyle = SpanStyle(
            color = orderColors,
            fontWeight = forexTypography.body1Medium14.fontWeight,
        )

        // The clip uses the same 16dp shape as the snackbar and comes before forexClickable, so
        // click feedback stays inside the rounded corners.
        Snackbar(
            modifier = modifier
                .clip(RoundedCornerShape(16.dp))
                .heightIn(min = 74.dp)
                .forexClickable(onClick = onClick),
            shape = RoundedCornerShape(16.dp),
            containerColor = forexColors.snackbarBackground,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.padding(end = 8.dp),
                    painter = painterResource(id = icon),
                    contentDescription = null,
                )

                Column {
                    // status with order id
                    val textWithId = if (orderStatus.status.hasId()) {
                        "$statusText${stringResource("general_id")}: ${orderStatus.id}"
                    } else {
                        // When hasId is false, the line is the status text alone, still ending in
                        // its space. SentPreview, for example, passes no id.
                        statusText
                    }

                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = textWithId,
                        style = textStyle
                    )

                    // order amount / result
                    val builder = AnnotatedString.Builder()
                    // A closed order shows the result label followed by the coloured result value.
                    // Otherwise the coloured direction comes first and the plain amount follows,
                    // giving for example the uppercased sell label, then "18000 EUR/CHFv", the
                    // "editing_for" text and "1.08381".
                    if (orderStatus.status.isClosed()) {
                        builder.append(stringResource("title_result") + ": ")
                        builder.withStyle(spanStyle) {
                            append(orderStatus.result)
                        }
                    } else {
                        builder.withStyle(spanStyle) {
                            append(transactionType)
                        }
                        builder.append(getOrderAmount(orderStatus))
                    }

                    Text(
                        text = builder.toAnnotatedString(),
                        style = textStyle
                    )
                }
            }
        }
    }
}

@Composable
private fun getOrderAmount(orderStatus: OrderVisuals): String {
    // The fields are joined with single spaces around the localized "editing_for" text. If
    // orderAmount or singleUnitPrice is not filled in, the line shows whatever those fields hold.
    return "${orderStatus.orderAmount} ${stringResource("editing_for")} ${orderStatus.singleUnitPrice}"
}


@Preview
@Composable
private fun CreatedPreview() {
    ForexOrderSnackbar(
        orderStatus = OrderVisuals(
            type = FlowOrderDirection.SELL,
            status = OrderStatus.CREATED,
            id = "60300126",
            orderAmount = "18000 EUR/CHFv",
            singleUnitPrice = "1.08381"
        )
    )
}

@Preview
@Composable
private fun ClosedPreview() {
    // Only this preview wraps the snackbar in ForexTheme, passing true, so its theme differs from
    // the other previews.
    ForexTheme(true) {
        ForexOrderSnackbar(
            orderStatus = OrderVisuals(
                type = FlowOrderDirection.SELL,
                status = OrderStatus.CLOSED,
                id = "60300126",
                result = "US$10.45"
            )
        )
    }
}

@Preview
@Composable
private fun PartiallyClosedPreview() {
    ForexOrderSnackbar(
        orderStatus = OrderVisuals(
            type = FlowOrderDirection.BUY,
            status = OrderStatus.PARTIALLY_CLOSED,
            id = "60300126",
            result = "US$10.45"
        )
    )
}

@Preview
@Composable
private fun CancelledPreview() {
    ForexOrderSnackbar(
        orderStatus = OrderVisuals(
            type = FlowOrderDirection.SELL,
            status = OrderStatus.CANCELLED,
            id = "60300126",
            orderAmount = "18000 EUR/CHFv",
            singleUnitPrice = "1.08381"
        )
    )
}


@Preview
@Composable
private fun PendingPreview() {
    ForexOrderSnackbar(
        orderStatus = OrderVisuals(
            type = FlowOrderDirection.BUY,
            status = OrderStatus.PENDING,
            id = "60300126",
            orderAmount = "18000 EUR/CHFv",
            singleUnitPrice = "1.08381"
        )
    )
}

@Preview
@Composable
private fun ChangedPreview() {
    ForexOrderSnackbar(
        orderStatus = OrderVisuals(
            type = FlowOrderDirection.SELL,
            status = OrderStatus.CHANGED,
            id = "60300126",
            orderAmount = "0.01 LTCUSD",
            singleUnitPrice = "1.08381"
        )
    )
}

@Preview
@Composable
private fun SentPreview() {
    // No id is passed here, and the SENT status selects the clock icon even though the direction
    // is BUY.
    ForexOrderSnackbar(
        orderStatus = OrderVisuals(
            type = FlowOrderDirection.BUY,
            status = OrderStatus.SENT,
            orderAmount = "0.01 LTCUSD",
            singleUnitPrice = "1.08381"
        )
    )
}
