/*
 * Holds three counts (accounts, open orders and total orders), each read from its own JSON name.
 */
package com.brilaria.core.network.model.statistics

import com.squareup.moshi.Json

data class AboutUsStatisticsEntity(
    @Json(name = "accounts")
    val accounts: Int,
    @Json(name = "open_orders")
    val openedOrders: Int,
    @Json(name = "total_orders")
    val totalOrders: Int,
)
