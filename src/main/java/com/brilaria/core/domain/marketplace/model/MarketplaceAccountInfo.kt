/*
 * Domain model of a marketplace account: nullable identifying strings, balance and equity that
 * default to 0.0, its orders, subscribed instruments and an optional account state update.
 */
package com.brilaria.core.domain.marketplace.model

import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.orders.model.OrderInfo

data class MarketplaceAccountInfo(
    val accno: String?,
    val type: String?,
    val ccy: String?,
    val status: String?,
    val commonName: String?,
    val balance: Double = 0.0,
    val equity: Double = 0.0,
    val product: String?,
    val orders: ArrayList<OrderInfo>,
    val subscribed: List<Instrument>,
    val stateUpdate: AccountState?,
    val wl: String?
)
