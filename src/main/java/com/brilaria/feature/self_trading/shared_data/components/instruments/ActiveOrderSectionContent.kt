/*
 * Supplies the trailing controls for order rows. The summary-row control either toggles expansion
 * or closes the single order, and the per-order button packs its order into CloseOrderParams. Both
 * close buttons share the same small dangerous-reversed style and label. The caller holds the
 * expansion state and changes it only through onExpand.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.OrderStatus
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors

/**
 * The trailing control of the summary row: with several orders a chevron that expands or
 * collapses the order list, with one order a button that closes it.
 */
@Composable
internal fun activeOrderSectionContent(
    isMultiple: Boolean,
    isEnabled: Boolean,
    onExpand: (Boolean) -> Unit,
    isExpanded: Boolean,
    onCloseAllOrdersClick: () -> Unit,
    isLoading: Boolean,
    orderSummary: OrderStatus,
) {
    // When isMultiple is false, the chevron is not drawn, so onExpand is never called and the
    // close button takes its place.
    if (isMultiple) {
        // This passes the negated current value, so the caller stores the new state; for example,
        // a collapsed section (false) sends true.
        IconButton(onClick = { onExpand(!isExpanded) }) {
            // A 180° rotation turns the down chevron upward while the section is expanded.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .rotate(if (isExpanded) 180f else 0f),
                painter = painterResource(R.drawable.ic_chevron_down_24),
                contentDescription = null,
                tint = forexColors.primaryOnLight
            )
        }
    } else {
        // This branch calls onCloseAllOrdersClick with no arguments, so which orders get closed is
        // up to the caller.
        ForexButton(
            enabled = isEnabled,
            loading = isLoading,
            text = stringResource("instruments_order_close").asUiText,
            shape = RoundedCornerShape(10.dp),
            colorVariant = ColorVariant.DANGEROUS_REVERSED,
            buttonSize = ButtonSize.SMALL,
            onClick = onCloseAllOrdersClick
        )
    }
}

/**
 * The trailing button of one order row; it closes that order, marked as closed from a list when
 * [isInList] is true.
 */
@Composable
internal fun orderItemContent(
    isEnabled: Boolean,
    isLoading: Boolean,
    onCloseOrderClick: (CloseOrderParams) -> Unit,
    order: OrderStatus,
    isInList: Boolean,
) {
    // orEmpty turns a missing id or symbol into an empty string, so the params are always built;
    // closedFromList copies isInList, for example true when the row sits in the expanded list.
    ForexButton(
        enabled = isEnabled,
        loading = isLoading,
        text = stringResource("instruments_order_close").asUiText,
        shape = RoundedCornerShape(10.dp),
        colorVariant = ColorVariant.DANGEROUS_REVERSED,
        buttonSize = ButtonSize.SMALL,
        onClick = {
            onCloseOrderClick(
                CloseOrderParams(
                    orderId = order.id.orEmpty(),
                    orderSymbol = order.orderSymbol.orEmpty(),
                    closedFromList = isInList
                )
            )
        }
    )
}
