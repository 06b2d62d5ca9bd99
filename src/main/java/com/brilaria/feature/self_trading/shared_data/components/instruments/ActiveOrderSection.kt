/*
 * Renders a one-row summary of one open order, or of a group of orders, as a text column that
 * takes the spare width followed by a caller-supplied trailing slot. In single-order mode the
 * column starts with a colored direction badge and an amount, unit and open-price line. In both
 * modes it ends with a profit/loss label and the order's formatted P/L value. Labels come from the
 * design system's string lookup, and colors and type styles come from the forex theme.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.core.domain.orders.model.OrderStatus
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * color tints only the P/L value, inLots picks the lot or unit label, and isMultipleOrders hides
 * the header row and switches the label to its total variant.
 */
@Composable
fun ActiveOrderSection(
    modifier: Modifier = Modifier,
    order: OrderStatus,
    color: Color?,
    inLots: Boolean,
    isMultipleOrders: Boolean = false,
    button: @Composable () -> Unit = { }
) {
    val context = LocalContext.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f makes the column fill whatever width the button leaves, which keeps the
        // button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // When isMultipleOrders is true, the badge, the amount line and the 3 dp gap are all
            // skipped, so only the P/L line shows.
            if (!isMultipleOrders) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(
                                color = if (order.direction == OrderDirection.BUY) forexColors.successButtonDefault else forexColors.dangerousPrimaryButtonDefault
                            )
                    ) {
                        // The badge shows the enum name in upper case, for example BUY; a null
                        // direction gives an empty label on the danger background.
                        Text(
                            order.direction?.name?.uppercase() ?: "",
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            style = forexTypography.overlineMedium10.copy(color = forexColors.primaryOnDark)
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    val lotsText = stringResource("order_lot_text")
                    val unitsText = stringResource("order_unit_text")

                    // The line is rebuilt only when amount, openPrice or inLots changes. For
                    // example, amount 0.5 in lots with open price 1.0854 gives "0.5", a space, the
                    // lots label, a space, then "1.0854".
                    val text = remember(order.amount, order.openPrice, inLots) {
                        buildString {
                            append(order.amount)
                            append(" ")
                            if (inLots) {
                                append(lotsText)
                            } else {
                                append(unitsText)
                            }
                            append(" ")
                            append(order.openPrice)
                        }
                    }

                    Text(
                        text = text,
                        style = forexTypography.body1Regular14.copy(color = forexColors.primaryOnLight)
                    )
                }
                Spacer(Modifier.height(3.dp))
            }

            val body1Regular14 = forexTypography.body1Regular14
            val body1Medium14 = forexTypography.body1Medium14
            // The label span takes only size, weight and style from body1Regular14, so its color
            // falls back to the Text's default.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = body1Regular14.fontSize,
                        fontWeight = body1Regular14.fontWeight,
                        fontStyle = body1Regular14.fontStyle
                    )
                ) {
                    if (isMultipleOrders) {
                        append(stringResource("instruments_orders_pl_total"))
                    } else {
                        append(stringResource("instruments_orders_pl"))
                    }
                }
                append(" ")
                withStyle(
                    SpanStyle(
                        color = color ?: Color.Unspecified,
                        fontSize = body1Medium14.fontSize,
                        fontWeight = body1Medium14.fontWeight,
                        fontStyle = body1Medium14.fontStyle
                    )
                ) {
                    append(order.plWithCurrency.asString())
                }
            }
            // The 8 dp end padding keeps the text clear of the trailing button.
            Text(
                text = annotatedString,
                modifier = Modifier.padding(end = 8.dp)
            )
        }

        // With the default empty lambda, nothing is drawn here and the column takes the full row.
        button()
    }
}
