/*
 * Bundles the inputs for a closed-orders query into one immutable value with structural equality.
 */
package com.brilaria.core.domain.orders.model

data class ClosedOrdersParams(
    val count: Int,
    val accno: String?,
    val symbol: String?,
    val fromId: String?,
    val asc: Boolean,
    val currentListSize: Int
)
