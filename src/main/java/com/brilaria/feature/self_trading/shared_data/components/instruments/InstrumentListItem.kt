/*
 * Renders one instrument row for a trading list and, when the instrument has an order status, an
 * expandable section of its active orders with close actions below it. A per-instrument view model
 * from Hilt holds the order list, the expansion state, the selected order, the lots flag and two
 * confirmation-dialog flags. The composable reads that state on each recomposition and routes taps
 * back into the view model. Closing takes two steps: a tap only raises a confirmation flag, and
 * the dialog's confirm callback then performs the close and clears the flag. Parent callbacks run
 * alongside these view model calls, so callers can react to expansion and close events.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.designsystem.component.instrument_icons.DoubleIconInstrumentIcon
import com.brilaria.designsystem.component.instrument_icons.InstrumentWithIndexIcon
import com.brilaria.designsystem.component.instrument_icons.SingleIconInstrumentIcon
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.MarketTradeDirection

/**
 * Shared instrument list item row for trading screens.
 *
 * Renders the tappable row with the instrument icons, name, leverage, description and a trailing
 * price slot. When the instrument has an order status, an expandable active order section is shown
 * below, together with the confirmation dialogs for closing one or all orders.
 */
@Composable
fun InstrumentListItem(
    modifier: Modifier = Modifier,
    item: InstrumentItem,
    tradeDirection: MarketTradeDirection,
    onToggleSubscribe: () -> Unit = {},
    onOpenInstrument: (InstrumentItem) -> Unit = {},
    backgroundColor: Color = forexColors.primarySurface,
    priceHolder: @Composable () -> Unit = {
        InstrumentItemTradability(item = item, tradeDirection = tradeDirection)
    },
    onOrdersExpanded: (Boolean) -> Unit = {},
    onCloseOrderClick: () -> Unit = {},
    onCloseOrderConfirmed: () -> Unit = {},
) {
    // The key is item.name, so each distinct name gets its own view model in the current owner,
    // and two items with the same name share one. The factory lambda, and with it item.instrument,
    // is used only when the instance is first created.
    val vm = hiltViewModel<InstrumentListItemViewModel, InstrumentListItemViewModel.Factory>(
        key = item.name
    ) { factory ->
        factory.create(item.instrument)
    }

    val uiState = vm.uiState

    // The dialog stays in composition only while this flag is true. Both confirm and dismiss set
    // the flag back to false, which removes the dialog.
    if (uiState.openAllOrdersClosureConfirmation) {
        // The count is read from the view model's order list at composition time. For example,
        // three loaded orders show a count of 3.
        val totalOrdersCount = uiState.orders.size

        // Keying remember on vm keeps the same lambda across recompositions. The close request is
        // issued before the flag is cleared.
        val onConfirm: () -> Unit = remember(vm) {
            {
                vm.closeAllOrders()
                vm.openAllOrdersClosureConfirmation(false)
            }
        }

        val onDismiss: () -> Unit = remember(vm) {
            {
                vm.openAllOrdersClosureConfirmation(false)
            }
        }

        CloseAllOrdersConfirmationDialog(
            count = totalOrdersCount,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }

    // Closing a single order reuses the same dialog with a fixed count of 1. closeOrderById takes
    // no argument, so it depends on the order stored earlier by setCurrentSelectedOrder in
    // onOrderTapped.
    if (uiState.openOrderClosureConfirmation) {
        // onCloseOrderConfirmed is part of the key, so a new parent callback replaces the cached
        // lambda. The parent is notified before the view model closes the order.
        val onConfirm: () -> Unit = remember(onCloseOrderConfirmed, vm) {
            {
                onCloseOrderConfirmed()
                vm.closeOrderById()
                vm.openOrderClosureConfirmation(false)
            }
        }

        val onDismiss: () -> Unit = remember(vm) {
            {
                vm.openOrderClosureConfirmation(false)
            }
        }

        CloseAllOrdersConfirmationDialog(
            count = 1,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }

    // Expansion is reported to the parent first and then stored in the view model.
    // uiState.isExpanded feeds the section, so the view model owns the expanded state.
    val onOrderExpansionChanged: (Boolean) -> Unit = remember(onOrdersExpanded, vm) {
        { isExpanded ->
            onOrdersExpanded(isExpanded)
            vm.toggleActiveOrderSection(isExpanded)
        }
    }

    // The order of calls matters here. The tapped order must be stored before the flag opens the
    // dialog, because that dialog's confirm callback closes the stored order.
    val onOrderTapped: (CloseOrderParams) -> Unit = remember(onCloseOrderClick, vm) {
        { order ->
            onCloseOrderClick()
            vm.setCurrentSelectedOrder(order)
            vm.openOrderClosureConfirmation(true)
        }
    }

    // This only opens the confirmation. The actual closing of all orders happens in the dialog's
    // onConfirm.
    val onCloseAllOrdersTap = remember(vm) {
        {
            vm.openAllOrdersClosureConfirmation(true)
        }
    }

    // item is part of the key, so after the row receives a new item, the tap reports that new item
    // rather than a stale one.
    val onOpenInstrumentTap = remember(item, onOpenInstrument) {
        {
            onOpenInstrument(item)
        }
    }

    val onSummaryRowActive = forexColors.primaryBackground

    // The background is drawn with the rounded shape before clip, and clip comes before
    // forexClickable, so the pressed color stays inside the 20dp corners. Padding comes last, so
    // the clickable area also covers the 16dp inset.
    val rowModifier = modifier
        .fillMaxWidth()
        .background(backgroundColor, RoundedCornerShape(20.dp))
        .clip(RoundedCornerShape(20.dp))
        .forexClickable(
            colorPressed = onSummaryRowActive,
            onClick = onOpenInstrumentTap
        )
        .padding(16.dp)

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icons = item.icons

                // The first matching branch wins. shouldShowOne is checked before isIndice, and
                // isIndice before shouldShowBoth. If none of them match, no icon is drawn, but the
                // 8dp spacer below is still added.
                when {
                    icons.shouldShowOne() -> {
                        SingleIconInstrumentIcon(
                            icon = icons.ccy1
                        )
                    }

                    icons.isIndice() -> {
                        InstrumentWithIndexIcon(
                            icon = icons.ccy1,
                            index = icons.indiceNumber,
                        )
                    }

                    icons.shouldShowBoth() -> {
                        DoubleIconInstrumentIcon(
                            icon1 = icons.ccy1,
                            icon2 = icons.ccy2
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // weight(1f) gives this column whatever width remains after the icon and the price
                // slot. A long name or description therefore cannot push priceHolder out of the
                // row.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = item.name,
                            style = forexTypography.title4SemiBold14.copy(
                                color = forexColors.primaryOnLight
                            )
                        )

                        Spacer(
                            modifier = Modifier.size(4.dp)
                        )

                        LeverageChip(
                            leverage = item.instrument.leverageShort
                        )
                    }

                    val instrumentDescription = item.description

                    // An empty description leaves out the second line entirely, so the name row is
                    // centred alone.
                    if (instrumentDescription.isNotEmpty()) {
                        // The description is ellipsized when it overflows, so a long description
                        // ends with an ellipsis.
                        val instrumentDescriptionStyle = forexTypography.caption2Regular12
                            .copy(
                                color = forexColors.secondaryOnLight
                            )

                        Text(
                            text = instrumentDescription,
                            style = instrumentDescriptionStyle,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                // By default this slot renders InstrumentItemTradability with the same item and
                // tradeDirection. Callers can pass any other composable to replace it.
                priceHolder()
            }

            // The divider and the order section are composed only when an order status exists.
            // Without one, the row ends after the name and price line.
            if (item.orderStatus != null) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = forexColors.borderOnSurfacePrimary
                )

                val orderStatus = item.orderStatus

                // The loading and enabled states come from the item, while the order list, the
                // lots flag and the expansion come from the view model's uiState.
                val isProcessing = item.isLoading
                val currentInstrumentTradeable = item.isTradable()

                // Both paddings are zero because this row already applies 16dp padding around all
                // of its content.
                ExpandableActiveOrderSection(
                    true,
                    orderSummary = orderStatus,
                    orders = uiState.orders,
                    isLoading = isProcessing,
                    isEnabled = currentInstrumentTradeable,
                    inLots = uiState.priceInLots,
                    onCloseOrderClick = onOrderTapped,
                    onCloseAllOrdersClick = onCloseAllOrdersTap,
                    onExpand = onOrderExpansionChanged,
                    isExpanded = uiState.isExpanded,
                    innerPadding = PaddingValues(0.dp),
                    outerPadding = PaddingValues(0.dp)
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun InstrumentListItemPreview() {
    ForexTheme {
    }
}
