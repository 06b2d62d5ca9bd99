/*
 * Draws an order-details header row: the instrument's icon, its name in a large title style, and a
 * rounded badge showing the order direction. Everything comes from the parameters; the composable
 * holds no state of its own, and colours and text styles are read from ForexTheme.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.designsystem.component.instrument_icons.DoubleIconInstrumentIcon
import com.brilaria.designsystem.component.instrument_icons.InstrumentWithIndexIcon
import com.brilaria.designsystem.component.instrument_icons.SingleIconInstrumentIcon
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun OrderDetailsHeader(
    modifier: Modifier = Modifier,
    icon: InstrumentIcons = InstrumentIcons(),
    orderDirection: OrderDirection,
    instrumentName: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first matching branch draws, so the checks run in this order: one icon, then
        // index icon, then both icons. If none matches, no icon is drawn and the row begins with
        // the spacer.
        when {
            icon.shouldShowOne() -> SingleIconInstrumentIcon(icon = icon.ccy1)
            icon.isIndice() -> InstrumentWithIndexIcon(icon = icon.ccy1, index = icon.indiceNumber)
            icon.shouldShowBoth() -> {
                DoubleIconInstrumentIcon(icon1 = icon.ccy1, icon2 = icon.ccy2)
            }
        }

        // Together with the spacer after the name, this puts an 8dp gap on each side of the
        // instrument name.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = instrumentName,
            style = ForexTheme.typography.largeTitleSemiBold34.copy(
                color = ForexTheme.colors.primaryOnLight
            )
        )
        Spacer(modifier = Modifier.width(8.dp))

        // Direction badge: green for buy, red otherwise
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(
                    if (orderDirection == OrderDirection.BUY)
                        ForexTheme.colors.successButtonDefault
                    else ForexTheme.colors.dangerousPrimaryButtonDefault
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The label is the enum constant's name in upper case, so BUY displays as "BUY".
            // Renaming a constant changes the visible text. The text uses primaryOnDark so it
            // reads against the filled badge background.
            Text(
                text = orderDirection.name.uppercase(),
                modifier = Modifier.padding(
                    vertical = 2.dp,
                    horizontal = 6.dp
                ),
                style = ForexTheme.typography.subtitle2Medium14.copy(
                    color = ForexTheme.colors.primaryOnDark
                )
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The header reads ForexTheme colours and typography, so the preview wraps it in the theme.
    ForexTheme {
        OrderDetailsHeader(
            icon = InstrumentIcons(ccy1 = R.drawable.ic_flag_eu, ccy2 = R.drawable.ic_flag_ru),
            instrumentName = "EUR/RUB",
            orderDirection = OrderDirection.BUY,
        )
    }
}
