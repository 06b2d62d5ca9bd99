/*
 * Renders the home screen's favourite-instruments widget as a vertical list. While loading it
 * shows five placeholder rows. With an empty list it shows an empty-state message, and otherwise
 * it shows one row per instrument. Each row shows an icon picked from the instrument's icon data,
 * the name with a leverage chip, a total P/L line when orders exist, and a trailing price slot
 * that callers can replace. A tap hands the whole item back through the open callback, and the
 * clickable flag can turn taps off.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.instrument_icons.DoubleIconInstrumentIcon
import com.brilaria.designsystem.component.instrument_icons.InstrumentWithIndexIcon
import com.brilaria.designsystem.component.instrument_icons.SingleIconInstrumentIcon
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentItemTradability
import com.brilaria.feature.self_trading.shared_data.components.instruments.LeverageChip
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection

/**
 * isLoading has no default, so every caller must pass it.
 */
@Composable
internal fun FavouriteInstrumentsWidget(
    instruments: List<InstrumentItem>,
    openInstrument: (InstrumentItem) -> Unit = {},
    isClickable: Boolean = true,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The branch order matters: loading is checked first, so a non-empty list stays hidden
        // while isLoading is true.
        when {
            isLoading -> {
                // A fixed count of five placeholder rows is drawn, whatever the size of
                // instruments.
                repeat(5) {
                    InstrumentWidgetItemShimmer()
                }
            }

            // The empty state is reached only once loading is false.
            instruments.isEmpty() -> {

                EmptyWidget(
                    title = stringResource("home_widget_instruments_empty_title"),
                    description = stringResource("home_widget_instruments_empty_description")
                )

            }

            else -> {
                // Rows keep the order of the given list, and the parent Column spaces them 8 dp
                // apart.
                instruments.forEach { item ->
                    InstrumentWidgetItem(

                        isClickable = isClickable,
                        item = item,
                        onOpenInstrument = openInstrument

                    )
                }
            }
        }
    }
}

/**
 * The default priceHolder reads item from the same call and shows tradability for the buy
 * direction, so callers override it only to change the trailing content.
 */
@Composable
fun InstrumentWidgetItem(
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    item: InstrumentItem,
    onOpenInstrument: (InstrumentItem) -> Unit = {},
    backgroundColor: Color = forexColors.primarySurface,
    priceHolder: @Composable () -> Unit = {
        InstrumentItemTradability(
            item = item,
            tradeDirection = MarketTradeDirection.BUY
        )
    }
) {
    // The background is drawn with the rounded shape and then clipped, so the pressed colour from
    // forexClickable stays inside the 8 dp corners. The padding comes after the clickable
    // modifier, so the tap area covers the full row, padding included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .forexClickable(isClickable, colorPressed = forexColors.secondarySurface) {
                // The whole InstrumentItem is passed back, not just an identifier.
                onOpenInstrument(item)
            }
            .padding(4.dp, 0.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The when has no else, so if none of the three checks holds, no icon is drawn and
                // the spacer follows directly. shouldShowOne is tested first and wins over
                // isIndice when both are true.
                with(item.icons) {
                    when {
                        shouldShowOne() -> SingleIconInstrumentIcon(icon = ccy1)
                        isIndice() -> InstrumentWithIndexIcon(icon = ccy1, index = indiceNumber)
                        shouldShowBoth() -> DoubleIconInstrumentIcon(icon1 = ccy1, icon2 = ccy2)
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The weight makes this column fill the leftover width, which pushes priceHolder
                // to the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.name,
                            style = forexTypography.title4SemiBold14.copy(
                                color = forexColors.primaryOnLight
                            )
                        )

                        Spacer(Modifier.size(4.dp))

                        LeverageChip(item.instrument.leverageShort)
                    }

                    // The P/L line appears only when orderStatus is non-null and ordersCount is
                    // above zero. Otherwise the column holds just the name row.
                    item.orderStatus?.let { status ->
                        if (status.ordersCount > 0) {

                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = stringResource("home_widget_total_pl"),
                                    style = forexTypography.caption2Regular12.copy(
                                        color = forexColors.secondaryOnLight
                                    )
                                )

                                Spacer(Modifier.width(4.dp))

                                // A null pl shows empty text while the label stays visible. The
                                // value's colour comes from the status colour resource, and long
                                // values are cut off with an ellipsis.
                                Text(
                                    text = status.pl?.asString() ?: "",
                                    style = forexTypography.caption2Medium12.copy(
                                        color = colorResource(status.color)
                                    ),
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }


                    }
                }
                // priceHolder is placed after the weighted column, so it only takes the width it
                // needs.
                priceHolder()

            }
        }

    }


}

/**
 * Placeholder row with the same 40 dp height and 4 dp horizontal padding as InstrumentWidgetItem.
 */
@Composable
fun InstrumentWidgetItemShimmer() {
    val color = forexColors.pressedOnSurface
    // The shimmer effect is always on here, since forexShimmer gets a constant true.
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(4.dp, 0.dp)
            .forexShimmer(true),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleShimmerElement(
            color = color,
            modifier = Modifier
                .size(26.dp),
        )
        // The spacers and bars share the width left after the 26 dp circle by their weights 11,
        // 82, 125 and 64, which total 282. For example, the first bar gets 82/282, about 29
        // percent, of that width.
        Spacer(Modifier.weight(11f))
        ShimmerElement(
            color = color,
            modifier = Modifier
                .weight(82f)
                .height(16.dp),
        )
        Spacer(Modifier.weight(125f))
        ShimmerElement(
            color = color,
            modifier = Modifier
                .weight(64f)
                .height(16.dp),
        )
    }
}
