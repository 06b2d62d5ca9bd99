/*
 * Holds an account's balance, equity, available funds and sll as raw doubles.
 */
package com.brilaria.core.domain.balance.model

data class AccountBalanceEquity(
    val balance: Double,
    val equity: Double,
    val availableFunds: Double,
    val sll: Double,
)
