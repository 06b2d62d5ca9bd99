/*
 * Carries a deposit limit, amount and verify flag, defaulting to zero and false.
 */
package com.brilaria.core.domain.deposit_limit.model

data class DepositLimitData(
    val shouldShowVerify: Boolean = false,
    val depositLimit: Double = 0.0,
    val depositAmount: Double = 0.0
)
