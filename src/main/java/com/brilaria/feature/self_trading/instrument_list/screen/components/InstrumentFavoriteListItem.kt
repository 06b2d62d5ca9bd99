/*
 * Renders one row of the favorites instrument list: a remove button, an instrument icon picked
 * from the item's icon data, the name with a leverage chip and optional description, and a drag
 * handle supplied by the caller. Each row gets its own InstrumentListItemViewModel through a Hilt
 * assisted factory and reads its order list, expansion state and confirmation flags from that
 * model's uiState. When the item has an order status, an expandable active-order section appears
 * below the header. Its close actions only raise confirmation flags, and the dialogs at the top of
 * the composable do the actual closing and then clear those flags.
 */
package com.brilaria.feature.self_trading.instrument_list.screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.designsystem.R as coreDesignR
import com.brilaria.designsystem.component.instrument_icons.DoubleIconInstrumentIcon
import com.brilaria.designsystem.component.instrument_icons.InstrumentWithIndexIcon
import com.brilaria.designsystem.component.instrument_icons.SingleIconInstrumentIcon
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.shared_data.components.instruments.CloseAllOrdersConfirmationDialog
import com.brilaria.feature.self_trading.shared_data.components.instruments.ExpandableActiveOrderSection
import com.brilaria.feature.self_trading.shared_data.components.instruments.InstrumentListItemViewModel
import com.brilaria.feature.self_trading.shared_data.components.instruments.LeverageChip
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

@Composable
fun InstrumentFavoriteListItem(
    modifier: Modifier = Modifier,
    item: InstrumentItem,
    onToggleSubscribe: () -> Unit = {},
    dragIcon: @Composable () -> Unit = {},
) {
    // The key makes the view model store keep a separate instance per instrument name, so rows
    // with different names never share order state. The factory lambda runs only when no model
    // exists yet for that key. A later recomposition with a different instrument under the same
    // name reuses the existing model.
    val vm = hiltViewModel<InstrumentListItemViewModel, InstrumentListItemViewModel.Factory>(
        key = item.name,
    ) { factory ->
        factory.create(item.instrument)
    }
    val uiState = vm.uiState

    // While this flag is set, the dialog is drawn above the row. Confirming closes all orders and
    // then lowers the flag, while dismissing only lowers it. The count is read from uiState.orders
    // in this composition, so three loaded orders show a count of 3.
    if (uiState.openAllOrdersClosureConfirmation) {
        val orderAmount = uiState.orders.size
        CloseAllOrdersConfirmationDialog(
            count = orderAmount,
            onConfirm = {
                vm.closeAllOrders()
                vm.openAllOrdersClosureConfirmation(false)
            },
            onDismiss = {
                vm.openAllOrdersClosureConfirmation(false)
            },
        )
    }
    // The same dialog is reused with a fixed count of 1. closeOrderById takes no argument, so it
    // depends on onCloseOrderClick below having called setCurrentSelectedOrder before it raised
    // this flag.
    if (uiState.openOrderClosureConfirmation) {
        CloseAllOrdersConfirmationDialog(
            count = 1,
            onConfirm = {
                vm.closeOrderById()
                vm.openOrderClosureConfirmation(false)
            },
            onDismiss = {
                vm.openOrderClosureConfirmation(false)
            },
        )
    }
    // The background is painted with the rounded shape and then clipped to it, so content and
    // press feedback stay inside the 20dp corners. Padding comes last, so it insets the content
    // without shrinking the painted surface.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SubscribeToggleButton(onToggleSubscribe)
                // icons
                when {
                    item.icons.shouldShowOne() -> {
                        SingleIconInstrumentIcon(Modifier, item.icons.ccy1)
                    }

                    item.icons.isIndice() -> {
                        InstrumentWithIndexIcon(Modifier, item.icons.ccy1, item.icons.indiceNumber)
                    }

                    item.icons.shouldShowBoth() -> {
                        DoubleIconInstrumentIcon(Modifier, item.icons.ccy1, item.icons.ccy2)
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Weight 1f gives this column all the width left after the fixed-size items, which
                // keeps the drag handle pinned to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = item.name, style = forexTypography.title4SemiBold14.copy(
                                color = forexColors.primaryOnLight
                            )
                        )
                        Spacer(Modifier.size(4.dp))
                        LeverageChip(item.instrument.leverageShort)
                    }
                    // When the description is empty, the column holds only the name row, which is
                    // centered vertically within the 36dp header.
                    if (item.description.isNotEmpty()) {
                        Text(
                            text = item.description, style = forexTypography.caption2Regular12.copy(
                                color = forexColors.secondaryOnLight
                            ),
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Slot for the drag handle; the default empty lambda draws nothing, which leaves
                // the text column to fill the rest of the row.
                dragIcon.invoke()
            }
            // The order section appears only when orderStatus is non-null. The non-null assertion
            // on it below relies on this check inside the same composition. Tradability controls
            // whether the section is enabled, and the lots display comes from the view model.
            if (item.orderStatus != null) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = forexColors.borderOnSurfacePrimary
                )
                ExpandableActiveOrderSection(
                    isInList = true,
                    orderSummary = item.orderStatus!!,
                    orders = uiState.orders,
                    isLoading = item.isLoading,
                    isEnabled = item.isTradable(),
                    inLots = uiState.priceInLots,
                    onCloseOrderClick = {
                        vm.setCurrentSelectedOrder(it)
                        vm.openOrderClosureConfirmation(true)
                    },
                    onCloseAllOrdersClick = {
                        vm.openAllOrdersClosureConfirmation(true)
                    },
                    onExpand = vm::toggleActiveOrderSection,
                    isExpanded = uiState.isExpanded,
                    innerPadding = PaddingValues(0.dp),
                    outerPadding = PaddingValues(0.dp)
                )
            }
        }
    }
}

/**
 * Remove-from-favorites image with no content description. It is clipped before becoming
 * clickable, so the pressed color shows as a rounded shape, and the 12dp end padding sits outside
 * the clickable area.
 */
@Composable
private fun SubscribeToggleButton(onToggleSubscribe: () -> Unit = {}) {
    val image = painterResource(coreDesignR.drawable.ic_remove_instrument)
    Image(
        painter = image, contentDescription = null,
        modifier = Modifier
            .padding(end = 12.dp)
            .clip(RoundedCornerShape(20.dp))
            .forexClickable(
                colorPressed = forexColors.primaryBackground,
                onClick = onToggleSubscribe
            )
    )
}


/**
 * Preview item with no order status and default icons, so only the header row shows, with its
 * description and a drag indicator icon passed in as the drag slot.
 */
@Composable
@Preview(showBackground = true)
private fun InstrumentListItemPreview() {
    ForexTheme {
        InstrumentFavoriteListItem(
            item = InstrumentItem(
                name = "BTCUSD",
                instrument = Instrument(name = "BTCUSD"),
                icons = InstrumentIcons(),
                isFavorite = true,
                category = FavoriteCategory,
                description = "This is a sample crypto currency instrument",
            ),
            onToggleSubscribe = {},
            dragIcon = {
                Icon(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    painter = painterResource(coreDesignR.drawable.ic_drag_indicator),
                    contentDescription = null)
            }
        )
    }
}
