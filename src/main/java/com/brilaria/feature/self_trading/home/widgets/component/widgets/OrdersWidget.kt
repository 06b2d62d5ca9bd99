/*
 * Renders a home-screen list of orders as compact 36dp rows, with a loading state and an empty
 * state. OrdersWidget chooses one of three branches: three shimmer placeholder rows while loading,
 * an empty-state card when the list is empty, or one OrderWidgetItem per order. Each item shows an
 * instrument icon, the instrument name, a direction chip and a coloured P/L value, and it passes
 * the order id to the openOrder callback when tapped. The shimmer row uses the same 36dp height
 * and 4dp horizontal padding as an item.
 */
package com.brilaria.feature.self_trading.home.widgets.component.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.designsystem.component.instrument_icons.DoubleIconInstrumentIcon
import com.brilaria.designsystem.component.instrument_icons.InstrumentWithIndexIcon
import com.brilaria.designsystem.component.instrument_icons.SingleIconInstrumentIcon
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.shared_data.components.orders.getOrderColor
import com.brilaria.feature.self_trading.shared_data.components.orders.OrderDirectionChip

@Composable
fun OrdersWidget(
    orders: List<FormattedOrderItem>,
    openOrder: (String) -> Unit = {},
    isClickable: Boolean = true,
    isLoading: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // isLoading is checked first, so placeholders show even when orders is non-empty.
        when {
            isLoading -> {
                // The number of placeholders is fixed at three, whatever the number of orders that
                // later arrive.
                repeat(3) { OrderWidgetItemShimmer() }
            }

            orders.isEmpty() -> {
                EmptyWidget(
                    title = stringResource("home_widget_orders_empty_title"),
                    description = stringResource("home_widget_orders_empty_description"),
                )
            }

            else -> {
                // Every order is composed at once inside a plain Column rather than a lazy list,
                // and isClickable applies to all rows alike.
                orders.forEach {
                    OrderWidgetItem(
                        order = it,
                        onOpenOrder = openOrder,
                        isClickable = isClickable,
                    )
                }
            }
        }
    }
}

@Composable
fun OrderWidgetItem(
    modifier: Modifier = Modifier,
    order: FormattedOrderItem,
    backgroundColor: Color = forexColors.primarySurface,
    isClickable: Boolean,
    onOpenOrder: (String) -> Unit = {},
) {
    // The lambda is remembered with the callback and the order as keys, so forexClickable gets the
    // same onClick instance across recompositions until either key changes.
    val onClick = remember(onOpenOrder, order) {
        { onOpenOrder.invoke(order.id) }
    }
    // The background, the clip and the clickable all use the same 8dp rounded shape, and the clip
    // comes before forexClickable, so the pressed colour is cut to the rounded corners. The
    // padding comes after the clickable, so the 4dp inset is still part of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .forexClickable(
                enabled = isClickable,
                colorPressed = forexColors.secondarySurface,
                onClick = onClick,
            )
            .padding(horizontal = 4.dp)
            .height(36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = order.icon
        // The conditions are checked in order, so an icon that matches shouldShowOne wins over the
        // index and double layouts. If no condition matches, no icon is drawn and the row starts
        // with the 8dp spacer.
        when {
            icon.shouldShowOne() -> SingleIconInstrumentIcon(
                icon = icon.ccy1,
            )

            icon.isIndice() -> {
                InstrumentWithIndexIcon(
                    icon = icon.ccy1,
                    index = icon.indiceNumber,
                )
            }

            icon.shouldShowBoth() -> {
                DoubleIconInstrumentIcon(
                    icon1 = icon.ccy1,
                    icon2 = icon.ccy2,
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = order.instrumentName,
            style = forexTypography.title4SemiBold14.copy(color = forexColors.primaryOnLight),
        )
        Spacer(modifier = Modifier.width(12.dp))
        OrderDirectionChip(order.direction)
        // This weighted spacer takes all the leftover width, which pushes the P/L label and value
        // to the right edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource("home_widget_pl"),
            color = forexColors.secondaryOnLight,
            style = forexTypography.caption2Regular12,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The colour comes from the order's P/L state through getOrderColor. A value too long for
        // the remaining width is cut off with an ellipsis.
        Text(
            text = order.plTextShort,
            style = forexTypography.body1Medium14.copy(
                color = getOrderColor(order.profitLoss.plState)
            ),
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun OrderWidgetItemShimmer() {
    val shimmerColor = forexColors.pressedOnSurface
    // showShimmer is passed as true, so this row always animates while it is shown.
    Row(
        modifier = Modifier
            .height(36.dp)
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .forexShimmer(showShimmer = true),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShimmerElement(
            modifier = Modifier.size(26.dp),
            color = shimmerColor
        )
        // The spacers and bars share weights of 11+60+12+34+63+102 = 282 over the width left after
        // the fixed 26dp block. For example, the last bar gets 102/282 of that width, about 36%.
        Spacer(modifier = Modifier.weight(11f))
        ShimmerElement(
            modifier = Modifier
                .weight(60f)
                .height(16.dp),
            color = shimmerColor
        )
        Spacer(modifier = Modifier.weight(12f))
        ShimmerElement(
            modifier = Modifier
                .weight(34f)
                .height(16.dp),
            color = shimmerColor
        )
        Spacer(modifier = Modifier.weight(63f))
        ShimmerElement(
            modifier = Modifier
                .weight(102f)
                .height(16.dp),
            color = shimmerColor
        )
    }
}
