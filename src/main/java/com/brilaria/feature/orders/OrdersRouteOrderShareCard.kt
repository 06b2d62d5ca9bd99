/*
 * Renders a share card for the closed order currently held in a shared mutable state, rereading
 * that state each time it composes.
 */
package com.brilaria.feature.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.feature.orders.components.OrderShareCard

/**
 * The state holder itself is kept, not a copy, so reading its value during composition makes the
 * card recompose whenever another order is selected.
 */
internal class OrdersRouteOrderShareCard(
    private val selectedClosedOrder: MutableState<ClosedOrderItem>,
) {
    /**
     * Shows the share card for the selected closed order.
     *
     * @param modifier the modifier applied to the card
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        // A null profit amount or currency becomes an empty string, so a null amount with currency
        // "USD" passes result "" and currency "USD".
        OrderShareCard(
            modifier = modifier,
            instrumentName = selectedClosedOrder.value.instrumentName,
            result = selectedClosedOrder.value.profitLoss.amount ?: "",
            currency = selectedClosedOrder.value.profitLoss.currency ?: "",
            resultState = selectedClosedOrder.value.profitLoss.plState,
            closePrice = selectedClosedOrder.value.closePrice,
            openPrice = selectedClosedOrder.value.openPrice
        )
    }

}
