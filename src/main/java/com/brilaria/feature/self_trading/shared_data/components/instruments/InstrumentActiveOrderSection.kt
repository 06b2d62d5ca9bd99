/*
 * Renders one rounded row that summarises active orders: a circular badge with the order count, a
 * two-part profit/loss line and a close button. The count drives both the badge and the button
 * label, while the P/L text, its colour and the enabled flag are passed through from the caller
 * unchanged. The section holds no state of its own, and the button only invokes
 * onCloseOrdersClick.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun InstrumentActiveOrderSection(
    modifier: Modifier = Modifier,
    orderCount: Int?,
    pl: String,
    color: Color?,
    isEnabled: Boolean,
    onCloseOrdersClick: () -> Unit
) {
    // A null count is shown as 0 and, because 0 is not above 1, it selects the single-order button
    // label.
    val orders = orderCount ?: 0
    // The outer row is built from a fresh Modifier, so the caller's modifier never sizes or places
    // the row itself.
    Row(
        modifier = Modifier
            .background(
                color = forexColors.primarySurface,
                shape = RoundedCornerShape(20.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = forexColors.secondarySurface,
                    shape = CircleShape
                )
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            // The badge prints the integer as given, so negative or very large counts appear
            // unchanged.
            Text(
                text = orders.toString(),
                style = forexTypography.body2Medium12.copy(color = forexColors.secondaryOnLight)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The caller's modifier is applied to the P/L text, not to the row.
        Text(
            text = buildAnnotatedString {
                // The label span copies only size, weight and font style from the caption
                // typography, so its colour is inherited from the Text's default style.
                withStyle(
                    SpanStyle(
                        fontSize = forexTypography.caption2Regular12.fontSize,
                        fontWeight = forexTypography.caption2Regular12.fontWeight,
                        fontStyle = forexTypography.caption2Regular12.fontStyle
                    )
                ) {
                    append(stringResource("instruments_orders_pl"))
                }
                append(" ")
                // A null colour becomes Color.Unspecified, so the amount falls back to the same
                // inherited colour as the label rather than a tint.
                withStyle(
                    SpanStyle(
                        color = color ?: Color.Unspecified,
                        fontSize = forexTypography.caption2Regular12.fontSize,
                        fontWeight = forexTypography.caption2Regular12.fontWeight,
                        fontStyle = forexTypography.caption2Regular12.fontStyle
                    )
                ) {
                    append(pl)
                }
            },
            modifier.weight(1f).padding(end = 8.dp)
        )
        // Because the P/L text takes weight 1f, the button keeps its natural width at the end of
        // the row, and a long amount wraps within the remaining space instead.
        ForexButton(
            modifier = Modifier,
            text = if (orders > 1) {
                // Any count of 2 or more uses the close-all key: 2 gives close-all, while 1 or 0
                // gives the single close key.
                stringResource(
                    "instruments_orders_close_all",
                )

            } else {
                stringResource(
                    "instruments_order_close",
                )
            }.asUiText,
            colorVariant = ColorVariant.DANGEROUS_REVERSED,
            buttonSize = ButtonSize.SMALL,
            shape = RoundedCornerShape(10.dp),
            onClick = onCloseOrdersClick,
            enabled = isEnabled
        )
    }
}

@Composable
private fun ActiveOrderSectionPreview() {
    ForexTheme {
        // With orderCount 2 the preview shows the close-all label, and the null colour leaves the
        // amount in the inherited text colour.
        InstrumentActiveOrderSection(
            orderCount = 2,
            pl = "-2384.51 UAH",
            color = null,
            isEnabled = true,
            onCloseOrdersClick = {}
        )
    }
}
