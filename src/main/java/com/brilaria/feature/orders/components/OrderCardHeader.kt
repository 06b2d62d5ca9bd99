/*
 * Renders the header row of an order card: an instrument icon picked from the InstrumentIcons
 * checks, a title with a direction chip above a description, and a trailing icon pushed to the far
 * end. A tap anywhere on the row calls onCardHeaderClicked through noIndicationClickable. The
 * trailing icon gets its own click handler, calling onShareClicked, only when orderType is
 * CLOSED_ORDER. Three previews render the composable with different icon data, order types and
 * trailing drawables.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.instrument_icons.DoubleIconInstrumentIcon
import com.brilaria.designsystem.component.instrument_icons.InstrumentWithIndexIcon
import com.brilaria.designsystem.component.instrument_icons.SingleIconInstrumentIcon
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.shared_data.components.orders.OrderDirectionChip

/**
 * Stateless: callers own all state and pass callbacks in. With the defaults (chevron drawable,
 * OPEN_ORDER) the trailing icon is a chevron with no click handler of its own.
 */
@Composable
fun OrderCardHeader(
    modifier: Modifier = Modifier,
    icon: InstrumentIcons,
    clickableIcon: Int = R.drawable.ic_chevron_24,
    orderType: OrderType = OrderType.OPEN_ORDER,
    instrumentTitle: String,
    instrumentDescription: String,
    orderDirection: OrderDirection,
    onCardHeaderClicked: () -> Unit = {},
    onShareClicked: () -> Unit = {},
) {
    Row(
        modifier = modifier.noIndicationClickable { onCardHeaderClicked() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checks run in order and the first match wins, so an icon that passes shouldShowOne
        // is drawn as a single icon even if isIndice would also hold. If none of the three holds,
        // no icon is drawn and the row starts with the 12dp spacer.
        when {
            icon.shouldShowOne() -> SingleIconInstrumentIcon(icon = icon.ccy1)
            icon.isIndice() -> InstrumentWithIndexIcon(
                icon = icon.ccy1,
                index = icon.indiceNumber
            )

            icon.shouldShowBoth() -> DoubleIconInstrumentIcon(icon1 = icon.ccy1, icon2 = icon.ccy2)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    style = ForexTheme.typography.title3SemiBold16.copy(
                        color = ForexTheme.colors.primaryOnLight
                    ),
                    text = instrumentTitle
                )
                Spacer(modifier = Modifier.width(12.dp))
                OrderDirectionChip(orderDirection = orderDirection)
            }
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                style = ForexTheme.typography.caption2Regular12.copy(
                    color = ForexTheme.colors.secondaryOnLight
                ),
                text = instrumentDescription
            )
        }

        // The weighted spacer takes all width the other children leave in the Row, which pushes
        // the trailing icon to the end edge. Without it the icon would sit right after the text
        // column.
        Spacer(modifier = Modifier.weight(1f))
        // Only closed orders get a clickable (share) icon
        if (orderType == OrderType.CLOSED_ORDER) {
            // This inner clickable consumes taps on the icon, so they call onShareClicked instead
            // of the row's onCardHeaderClicked. Unlike the row, it uses the default clickable
            // indication.
            Icon(
                modifier = Modifier.clickable {
                    onShareClicked()
                },
                painter = painterResource(id = clickableIcon),
                contentDescription = null,
                tint = ForexTheme.colors.primaryOnLight
            )
        } else {
            // For any other order type the icon has no handler, so taps on it reach the row and
            // call onCardHeaderClicked.
            Icon(
                painter = painterResource(id = clickableIcon),
                contentDescription = null,
                tint = ForexTheme.colors.primaryOnLight
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        Box(
            Modifier.fillMaxSize()
        ) {
            // Passes two flag drawables and CLOSED_ORDER, so this preview shows the branch where
            // the trailing chevron has its own share click handler.
            OrderCardHeader(
                icon = InstrumentIcons(
                    ccy1 = R.drawable.ic_flag_eu,
                    ccy2 = R.drawable.ic_flag_us
                ),
                orderType = OrderType.CLOSED_ORDER,
                instrumentTitle = "AAPL",
                instrumentDescription = "Apple company",
                orderDirection = OrderDirection.BUY
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview2() {
    ForexTheme {
        Box(
            Modifier
                .fillMaxSize()
        ) {
            // Relies on the defaults of InstrumentIcons and of OrderCardHeader, which means
            // OPEN_ORDER with a chevron that has no click handler of its own.
            OrderCardHeader(
                icon = InstrumentIcons(),
                instrumentTitle = "AAPL",
                instrumentDescription = "Apple company",
                orderDirection = OrderDirection.SELL
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview3() {
    ForexTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ForexTheme.colors.secondary100),
        ) {
            // Passes an indiceNumber alongside ccy1 and replaces the trailing drawable with the
            // close icon. orderType stays OPEN_ORDER, so the close icon is drawn without its own
            // click handler.
            OrderCardHeader(
                icon = InstrumentIcons(
                    ccy1 = R.drawable.ic_flag_us,
                    indiceNumber = "500"
                ),
                clickableIcon = com.brilaria.designsystem.R.drawable.ic_close_24,
                instrumentTitle = "AAPL",
                instrumentDescription = "Apple company",
                orderDirection = OrderDirection.BUY
            )
        }
    }
}
