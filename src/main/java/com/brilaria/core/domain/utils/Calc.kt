/*
 * Converts trade sizes between lots and absolute amounts and formats them, choosing by the
 * useLotAmount setting. One lot equals lotAmount × 100 units. amountToLots and lotsToAmount do the
 * arithmetic in Double and BigDecimal forms, and the getRealAmount, getAmount and formatting
 * methods choose between them. A missing instrument counts as lot size zero, and the division
 * guards turn that into zero. Minimum and maximum trade sizes come from the instrument's minimum
 * trade amount or its step.
 */
package com.brilaria.core.domain.utils

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.storage.settings.repository.Settings
import java.math.BigDecimal
import java.math.MathContext

@Suppress("MagicNumber")
object Calc {

    /**
     * Units per lot unit: lots × lotAmount × 100 gives the absolute amount.
     */
    private const val CONSTANT = 100f

    private val CONSTANT_BD = CONSTANT.toBigDecimal()

    private const val MAX_AMOUNT_SCALE = 600f

    /**
     * With lots enabled, amount is a lot count. Example: 3 lots at lotAmount 0.5 → 3 × 0.5 × 100 =
     * 150. A null instrument makes the result 0.
     */
    fun getRealAmount(settings: Settings, amount: Double, instrument: Instrument?): Double {
        return if (settings.useLotAmount) {
            lotsToAmount(
                lotAmount = instrument?.lotAmount ?: 0.0,
                lots = amount
            )
        } else {
            amount
        }
    }

    fun getRealAmount(settings: Settings, amount: BigDecimal, instrument: Instrument?): BigDecimal {
        return if (settings.useLotAmount)
            lotsToAmount(
                lotAmount = (instrument?.lotAmount ?: 0.0).toBigDecimal(),
                lots = amount
            )
        else
            amount
    }

    /**
     * The inverse of getRealAmount: with lots enabled, it turns an absolute amount into lots. A
     * null instrument gives zero through the guard in amountToLots.
     */
    fun getAmount(settings: Settings, amount: BigDecimal, instrument: Instrument?): BigDecimal {
        return if (settings.useLotAmount) {
            amountToLots((instrument?.lotAmount ?: 0.0).toBigDecimal(), amount)
        } else {
            amount
        }
    }

    fun getFormattedAmountString(
        settings: Settings,
        amount: Double,
        instrument: Instrument?
    ): String {
        // A null instrument always formats the raw amount, even when lots are enabled.
        return instrument
            ?.let {
                if (settings.useLotAmount) {
                    Numbers.FORMAT_LOT_AMOUNT.format(
                        amountToLots(
                            lotAmount = it.lotAmount,
                            amount = amount
                        )
                    )
                } else {
                    Numbers.FORMAT_AMOUNT.format(amount)
                }
            }
            ?: Numbers.FORMAT_AMOUNT.format(amount)
    }

    /**
     * Same choice as getFormattedAmountString, using the formats without digit grouping.
     */
    fun getFormattedAmountStringNoGrouping(
        settings: Settings,
        amount: Double,
        instrument: Instrument?
    ): String {
        return instrument
            ?.let {
                if (settings.useLotAmount) {
                    Numbers.FORMAT_LOT_AMOUNT_NO_GROUP.format(
                        amountToLots(
                            lotAmount = it.lotAmount,
                            amount = amount
                        )
                    )
                } else {
                    Numbers.FORMAT_AMOUNT_NO_GROUP.format(amount)
                }
            }
            ?: Numbers.FORMAT_AMOUNT_NO_GROUP.format(amount)
    }

    /**
     * Example: amount 150 with lotAmount 0.5 → 150 / 50 = 3 lots. A zero lot size returns 0
     * instead of Infinity or NaN.
     */
    fun amountToLots(lotAmount: Double, amount: Double): Double {
        val denominator = lotAmount * CONSTANT

        return if (denominator != 0.0) {
            amount / denominator
        } else {
            0.0
        }
    }

    fun amountToLots(lotAmount: BigDecimal, amount: BigDecimal): BigDecimal {
        val denominator = lotAmount.multiply(CONSTANT_BD)

        return if (denominator.compareTo(BigDecimal.ZERO) != 0) {
            // DECIMAL128 caps the result at 34 digits. Without a MathContext, BigDecimal.divide
            // throws on endless quotients such as 1 / 3.
            amount.divide(denominator, MathContext.DECIMAL128)
        } else {
            BigDecimal.ZERO
        }
    }

    fun lotsToAmount(lotAmount: Double, lots: Double): Double = lots * lotAmount * CONSTANT

    fun lotsToAmount(lotAmount: BigDecimal?, lots: BigDecimal): BigDecimal =
        lots.multiply(lotAmount).multiply(CONSTANT_BD)

    fun getMinAmount(instrument: Instrument): Double {
        val conditionalMinAmount = instrument.minTradeAmount

        // A minimum trade amount of zero or less counts as unset, and the instrument step is used
        // instead.
        val minAmount = if (conditionalMinAmount <= 0.0) {
            instrument.step
        } else {
            conditionalMinAmount
        }

        return minAmount
    }

    fun getMaxAmount(instrument: Instrument): Double {
        // Example: minimum 0.01 → maximum 0.01 × 600 = 6.0.
        return getMinAmount(instrument) * MAX_AMOUNT_SCALE
    }
}
