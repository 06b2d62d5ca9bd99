/*
 * Maps a slider position to an order amount for an instrument and back. It uses a piecewise lot
 * scale: 0.01 steps up to 0.1 lots, 0.1 steps to 1, 0.5 steps to 6, then whole lots. Every band is
 * scaled by a per-instrument coefficient, so the two methods' four bands must change together.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import android.text.TextUtils
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.utils.Calc
import java.math.BigDecimal
import javax.inject.Inject

class InstrumentOperationsHelper @Inject constructor() {

    fun resolveProgressToAmount(progress: Int, instrument: Instrument): Double {
        val defValue = BigDecimal.valueOf(MIN_AMOUNT_IN_LOT)
        val scaleCoefficient = scaleCoefficient(instrument).toBigDecimal()

        // Unscaled examples: progress 4 gives 0.05 lots, 10 gives 0.2, 19 gives 1.5, 28 gives 6.0
        // and 30 gives 8.
        val lots = scaleCoefficient.multiply(when {
            progress < 10 -> BigDecimal(progress).multiply(BigDecimal.valueOf(0.01)).add(defValue)
            progress < 19 -> BigDecimal(progress - 9).multiply(BigDecimal.valueOf(0.1)).add(BigDecimal.valueOf(0.1))
            progress <= 28 -> BigDecimal(progress - 18).multiply(BigDecimal.valueOf(0.5)).add(BigDecimal(1))
            else -> BigDecimal(progress - 28).add(BigDecimal.valueOf(6.0))
        })

        // Crypto keeps fractional BigDecimal amounts, while other instruments round to the nearest
        // whole amount.
        return if (isCrypto(instrument)) {
            Calc.lotsToAmount(BigDecimal.valueOf(instrument.lotAmount), lots).toDouble()
        } else {
            Math.round(Calc.lotsToAmount(instrument.lotAmount, lots.toDouble())).toDouble()
        }
    }

    fun resolveAmountToProgress(amount: Double, instrument: Instrument): Int {
        val scaleCoefficient = scaleCoefficient(instrument)
        // The amount is capped at the instrument maximum and unscaled before the bands are tested.
        val lots = Calc.amountToLots(instrument.lotAmount, amount.coerceAtMost(Calc.getMaxAmount(instrument))) / scaleCoefficient
        return when {
            lots < 0.1 -> truncateStep((lots - 0.01) / MIN_AMOUNT_IN_LOT)
            lots < 1f -> truncateStep(9 + (lots - 0.1) / 0.1)
            lots <= 6f -> truncateStep(18 + (lots - 1) / 0.5)
            else -> truncateStep(28 + (lots - 6))
        }
    }

    private fun scaleCoefficient(instrument: Instrument): Double {
        // This is the minimum amount in lots divided by 0.01, so progress 0 yields exactly the
        // minimum.
        return Calc.amountToLots(BigDecimal.valueOf(instrument.lotAmount), BigDecimal.valueOf(Calc.getMinAmount(instrument))).toDouble() / MIN_AMOUNT_IN_LOT
    }

    private fun isCrypto(instrument: Instrument): Boolean {
        return TextUtils.equals(instrument.instrumentSubType, "Crypto")
    }

    private fun truncateStep(position: Double): Int {
        // The epsilon stops a quotient like 3.9999999997 from truncating to 3.
        return (position + 1e-9).toInt()
    }

    companion object {
        private const val MIN_AMOUNT_IN_LOT = 0.01
        private const val MAX_AMOUNT_STEPS = 28
    }
}
