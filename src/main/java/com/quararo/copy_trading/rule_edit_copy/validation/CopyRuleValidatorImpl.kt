/*
 * Computes deposit limits and copy multipliers for a copy rule from account equity or balance, the
 * leader's minimum trade volume and an optional fee. getRecommendedDeposit is the base: the
 * minimum, maximum and initial investment all scale it. The percent check compares a user's
 * multiplier with one scaled to their deposit.
 */
package com.quararo.copy_trading.rule_edit_copy.validation

import com.brilaria.core.domain.leaders.model.CopyFee
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

class CopyRuleValidatorImpl(
    private val leaderMinTradeVolume: Double? = null,
    private val leaderMaxTradeVolume: Double? = null,
    private val equityInCurrency: Double? = null,
    private val balanceInCurrency: Double? = null,
    private val copyFee: CopyFee? = null
) : CopyRuleValidator {
    /**
     * The factor is 0.0001 divided by the leader's minimum volume, but never below 0.0001. With
     * volume 0.01 and recommendation 1100 this gives 11. With volume 1.0 or above, 0.11 becomes 1
     * through biasCeil.
     */
    override fun getMinDeposit(): Int {
        val minDepositMultiplierMin = maxOf(MIN_SCALE / (leaderMinTradeVolume ?: 1.0), MIN_SCALE)
        val recommendedDepositDbl = getRecommendedDeposit().toDouble()
        return biasCeil(recommendedDepositDbl * minDepositMultiplierMin).roundToInt()
    }

    /**
     * The ceil step leaves the whole-number recommendation unchanged but lifts 0 to 1. With a
     * positive profit fraction, 1100 gives 2200.
     */
    override fun getInitialInvestment(): Int {
        val recommendedDeposit = kotlin.math.max(ceil(getRecommendedDeposit().toDouble() - 0.01), 1.0)
        val multiplier = getRecommendedMultiplier()
        return (recommendedDeposit * multiplier).roundToInt()
    }

    override fun getMaxDeposit(): Int {
        return getRecommendedDeposit() * MAX_SCALE
    }
    /**
     * With no equity and no balance the base is 0, so this returns 0.
     */
    override fun getRecommendedDeposit(): Int {
        val depositBase = this.depositBase ?: 0.0
        return (depositBase * (1 + boost())).roundToInt()
    }
    /**
     * commissionScale defaults to 1.0, so the 10% boost applies unless a fee sets a scale of 0 or
     * below. For example, base 1000 gives 1100.
     */
    private fun boost() = if (commissionScale > 0) COPY_COMMISSION_BOOST else 0.0
    override fun getRecommendedMultiplier(): Double {
        return if (copyFee?.profitFraction?.takeIf { it > 0.0 } != null) 2.0 else 1.0
    }
    override fun getMultiplierOnDepositChange(deposit: Double): Double {
        return deposit / getRecommendedDeposit().toDouble()
    }
    private val commissionScale: Double
        get() = copyFee?.commissionScale ?: 1.0
    /**
     * The reference multiplier is the fee multiplier times deposit over initial investment. With
     * initial 2200, fee multiplier 2.0 and deposit 1100, the reference is 1.0, so a multiplier of
     * 1.5 returns 50.0.
     */
    override fun getRecommendedMultiplierDiffPercent(
        deposit: Double?,
        multiplier: Double?,
    ): Double {
        if (deposit == null || deposit == 0.0 || multiplier == null) return 0.0
        val recommendedDeposit = getInitialInvestment()
        val diffMultiplierValue = (recommendedDeposit - deposit) / getInitialInvestment()
        val df = DecimalFormat("#.####", DecimalFormatSymbols(Locale.US)).apply {
            roundingMode = RoundingMode.HALF_UP
        }
        val recommendedMultiplier = df.format(getRecommendedMultiplier() - getRecommendedMultiplier() * diffMultiplierValue).toDouble()
        if (recommendedMultiplier == 0.0) return 0.0
        return df.format(((multiplier / recommendedMultiplier) - 1) * 100).toDouble()
    }
    /**
     * Takes the larger of equity and balance when both exist, otherwise whichever exists with
     * balance first, and null when both are missing.
     */
    private val depositBase: Double?
        get() = when {
            equityInCurrency != null && balanceInCurrency != null -> maxOf(equityInCurrency, balanceInCurrency)
            else -> balanceInCurrency ?: equityInCurrency
        }
    // Rounds up, but leaves values that lie at most 0.01 above a whole number as they are
    private fun biasCeil(number: Double): Double {
        return kotlin.math.max(ceil(number - 0.01), number)
    }
    companion object {
        const val MIN_SCALE = 0.0001
        const val MAX_SCALE = 1000
        const val COPY_COMMISSION_BOOST = 0.1
    }
}
