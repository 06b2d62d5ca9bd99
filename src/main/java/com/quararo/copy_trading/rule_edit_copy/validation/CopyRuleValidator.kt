package com.quararo.copy_trading.rule_edit_copy.validation

/**
 * Deposit and multiplier rules of a copy rule, worked out from the leader's and the account's
 * figures.
 */
interface CopyRuleValidator {
    fun getMinDeposit(): Int
    fun getInitialInvestment(): Int
    fun getMaxDeposit(): Int
    fun getRecommendedDeposit(): Int
    fun getRecommendedMultiplier(): Double
    fun getMultiplierOnDepositChange(deposit: Double): Double
    fun getRecommendedMultiplierDiffPercent(deposit: Double?, multiplier: Double?): Double

    /** A deposit is valid when it is given and lies between the minimum and the maximum deposit. */
    fun isValid(deposit: Double?): Boolean =
        deposit != null && deposit >= getMinDeposit() && deposit <= getMaxDeposit()
}
