/*
 * Renders the share card from a mutable state of formatted order details. Because the state is
 * read during composition, a change to it redraws the card.
 */
package com.brilaria.feature.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.brilaria.core.domain.orders.model.FormattedOrderDetails
import com.brilaria.feature.orders.components.OrderShareCard

internal class OrderDetailsShareCardContent(private val shareData: MutableState<FormattedOrderDetails>) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // A missing profit or loss amount or currency becomes an empty string. Prices use
        // toPlainString, so a value held as 1E+3 is shown as 1000.
        OrderShareCard(
            modifier,
            shareData.value.instrumentName,
            shareData.value.profitLossResult.amount ?: "",
            shareData.value.profitLossResult.currency ?: "",
            shareData.value.profitLossResult.plState,
            shareData.value.tpSlItem.currentPrice.toPlainString(),
            openPrice = shareData.value.tpSlItem.openPrice.toPlainString(),
        )
    }
}
