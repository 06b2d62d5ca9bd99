package com.brilaria.core.domain.balance.repository


interface AccountBalanceCache {
    var totalProfitLoss: Double

    fun recalculate()

    fun getOrderProfitLoss(id: String): Double

}
