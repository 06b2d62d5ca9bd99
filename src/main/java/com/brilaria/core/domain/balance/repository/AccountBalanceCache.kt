/*
 * Exposes a total profit/loss, the profit/loss of each order by id, and recalculation.
 */
package com.brilaria.core.domain.balance.repository


interface AccountBalanceCache {
    val totalProfitLoss: Double

    fun recalculate()

    fun getOrderProfitLoss(id: String): Double

}
