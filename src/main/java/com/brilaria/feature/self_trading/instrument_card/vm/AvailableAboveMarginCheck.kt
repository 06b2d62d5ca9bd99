/*
 * Reports whether currentBalance strictly exceeds requiredBalance, so equal balances yield false.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

internal class AvailableAboveMarginCheck {
    suspend operator fun invoke(
        requiredBalance: Double,
        currentBalance: Double,
    ): Boolean = currentBalance > requiredBalance
}
