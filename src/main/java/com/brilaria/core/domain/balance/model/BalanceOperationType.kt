package com.brilaria.core.domain.balance.model

/**
 * A money operation on an account; [value] names it in the trader room URL request.
 */
enum class BalanceOperationType(val value: String) {
    DEPOSIT("deposit"),
    WITHDRAWAL("withdrawal"),
    TRANSFER("transfer"),
}
