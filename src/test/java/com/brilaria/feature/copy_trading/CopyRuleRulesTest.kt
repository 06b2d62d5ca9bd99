package com.brilaria.feature.copy_trading

import com.brilaria.core.domain.leaders.model.CopyFee
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.domain.leaders.model.other_account.calculateExpectedLeaderInvestment
import com.quararo.copy_trading.rule_edit_copy.validation.CopyRuleValidatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The copy rule's deposit limits and the profit calculator's arithmetic. */
class CopyRuleRulesTest {

    // A leader with 125,000 equity (100,000 balance), 0.01 lots minimum, a profit-share fee
    private val validator = CopyRuleValidatorImpl(
        leaderMinTradeVolume = 0.01, leaderMaxTradeVolume = 5.0, equityInCurrency = 125_000.0, balanceInCurrency = 100_000.0,
        copyFee = CopyFee(profitFraction = 0.25, mode = "profit", multiplier = 1.0, commissionScale = 1.0),
    )

    @Test
    fun depositLimitsFollowTheLeadersFunds() {
        // The larger of equity and balance, plus the 10 % commission boost
        assertEquals(137_500, validator.getRecommendedDeposit())
        assertEquals(1_375, validator.getMinDeposit())
        assertEquals(137_500_000, validator.getMaxDeposit())
        // A profit-share fee doubles the recommended multiplier and so the first investment offered
        assertEquals(2.0, validator.getRecommendedMultiplier(), 0.0)
        assertEquals(275_000, validator.getInitialInvestment())
        assertFalse(validator.isValid(1_374.0))
        assertTrue(validator.isValid(1_375.0))
        assertFalse(validator.isValid(137_500_001.0))
        assertFalse(validator.isValid(null))
    }

    @Test
    fun multiplierFollowsTheDeposit() {
        assertEquals(2.0, validator.getMultiplierOnDepositChange(275_000.0), 0.0)
        // Half the offered investment at the offered multiplier copies twice as big as recommended
        assertEquals(100.0, validator.getRecommendedMultiplierDiffPercent(137_500.0, 2.0), 0.0)
        assertEquals(0.0, validator.getRecommendedMultiplierDiffPercent(null, 2.0), 0.0)
        // A tiny deposit (the first digit typed) rounds the recommended multiplier to 0: no difference, no crash
        assertEquals(0.0, validator.getRecommendedMultiplierDiffPercent(5.0, 2.0), 0.0)
    }

    @Test
    fun withoutFeeOrCommissionNoBoostAndSingleMultiplier() {
        val plain = CopyRuleValidatorImpl(equityInCurrency = 1_000.0, copyFee = CopyFee(null, null, null, commissionScale = 0.0))
        assertEquals(1_000, plain.getRecommendedDeposit())
        assertEquals(1.0, plain.getRecommendedMultiplier(), 0.0)
        // No minimum lot: the smallest scale, 0.0001 of the recommended deposit, rounded up
        assertEquals(1, plain.getMinDeposit())
    }

    @Test
    fun expectedProfitScalesThePeriodsGain() {
        // 10 % over 30 days on 300 for three months
        assertEquals("$ 90", calculateExpectedLeaderInvestment(10.0, 30, 400, 300, InvestmentPeriod.THREE_MONTHS, "$").expectedProfit)
        // A leader 15 days old earned its 10 % in 15 days: a month doubles it
        assertEquals("$ 60", calculateExpectedLeaderInvestment(10.0, 30, 15, 300, InvestmentPeriod.ONE_MONTH, "$").expectedProfit)
    }
}
