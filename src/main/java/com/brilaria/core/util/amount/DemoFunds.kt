package com.brilaria.core.util.amount

private const val DEMO_FUNDS_MAX_VALUE = 1_000_000.0
private const val DEMO_FUNDS_MIN_TOP_UP = 100

/**
 * True while a demo account still has room for a top-up of at least 100 below the 1,000,000 demo
 * maximum, the same rule ObserveCanAddDemoFundsUseCase applies.
 */
fun canAddMoreDemoFunds(balance: Double): Boolean =
    (DEMO_FUNDS_MAX_VALUE - balance).toInt() >= DEMO_FUNDS_MIN_TOP_UP
