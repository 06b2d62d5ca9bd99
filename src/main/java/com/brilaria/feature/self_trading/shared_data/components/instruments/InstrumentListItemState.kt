/*
 * Immutable state for one instrument row: its orders, whether the order section is expanded, which
 * closure confirmations are open, the order picked for closing, and lot pricing.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.OrderStatus

internal data class InstrumentListItemState(
    val orders: List<OrderStatus> = emptyList(),
    val isExpanded: Boolean = false,
    val openOrderClosureConfirmation: Boolean = false,
    val openAllOrdersClosureConfirmation: Boolean = false,
    val currentSelectedOrder: CloseOrderParams? = null,
    val priceInLots: Boolean = false,
)
