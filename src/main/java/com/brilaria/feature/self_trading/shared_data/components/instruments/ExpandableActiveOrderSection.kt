/*
 * Renders a rounded card for an instrument's open orders: a summary row built from orderSummary
 * and, while isExpanded is true, an animated list of every entry in orders followed by a close-all
 * button. Expansion state is not held here; the caller supplies isExpanded, and onExpand is only
 * forwarded to the summary content. isEnabled and isLoading go unchanged to the summary content,
 * each order row and the close-all button.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.OrderStatus
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * The orders list is rendered exactly as given, with no filtering or check against orderSummary,
 * and isInList reaches only the per-order content.
 */
@Composable
fun ExpandableActiveOrderSection(
    isInList: Boolean = false,
    orderSummary: OrderStatus,
    orders: List<OrderStatus>,
    isLoading: Boolean,
    isEnabled: Boolean,
    inLots: Boolean,
    onCloseOrderClick: (CloseOrderParams) -> Unit = {},
    onCloseAllOrdersClick: () -> Unit = {},
    onExpand: (Boolean) -> Unit = {},
    isExpanded: Boolean = false,
    innerPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    outerPadding: PaddingValues = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
) {
    // An ordersCount of 1 gives false and 2 gives true; the expanded list below is shown whenever
    // isExpanded is set, whatever this flag is.
    val isMultipleOrders = orderSummary.ordersCount > 1
    // Outer padding comes before the background, so it spaces the card from its surroundings.
    // Inner padding comes after it, so it insets the content within the filled rounded shape;
    // swapping them changes which area gets painted.
    Column(
        modifier = Modifier
            .padding(outerPadding)
            .background(ForexTheme.colors.primarySurface, RoundedCornerShape(20.dp))
            .padding(innerPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ActiveOrderSection(
            order = orderSummary,
            color = colorResource(orderSummary.color),
            inLots = inLots,
            isMultipleOrders = isMultipleOrders
        ) {
            activeOrderSectionContent(
                isMultiple = isMultipleOrders,
                isEnabled = isEnabled,
                onExpand = onExpand,
                isExpanded = isExpanded,
                onCloseAllOrdersClick = onCloseAllOrdersClick,
                isLoading = isLoading,
                orderSummary = orderSummary
            )
        }
        // When collapsed, the divider, rows and button leave the composition once the exit
        // animation ends.
        AnimatedVisibility(isExpanded) {
            Column(horizontalAlignment = Alignment.Start) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = forexColors.borderOnSurfacePrimary
                )
                orders.forEachIndexed { i, order ->
                    ActiveOrderSection(
                        order = order,
                        color = colorResource(order.color),
                        inLots = inLots
                    ) {
                        orderItemContent(
                            isEnabled = isEnabled,
                            isLoading = isLoading,
                            onCloseOrderClick = onCloseOrderClick,
                            order = order,
                            isInList = isInList
                        )
                    }
                    // Rows are 24dp apart and the last row gets 16dp before the button; with three
                    // orders, indices 0 and 1 get 24dp and index 2 gets 16dp. An empty list adds
                    // no spacer, so the button follows the divider directly.
                    if (i != orders.size - 1) {
                        Spacer(modifier = Modifier.height(24.dp))
                    } else {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                // This button invokes the same onCloseAllOrdersClick that is handed to the summary
                // content.
                ForexButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    loading = isLoading,
                    text = stringResource("instruments_orders_close_all").asUiText,
                    shape = RoundedCornerShape(14.dp),
                    colorVariant = ColorVariant.DANGEROUS,
                    buttonSize = ButtonSize.MEDIUM,
                    onClick = onCloseAllOrdersClick
                )
            }
        }
    }
}
