/*
 * Pairs an account id with the balance operation to run on that account.
 */
package com.brilaria.core.domain.balance.model

data class DepositWithdrawParams(
    val accountId: String,
    val type: BalanceOperationType,
)
