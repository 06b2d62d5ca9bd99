/*
 * Lists the investment goal options, pairing each id string with the text key for its label.
 */
package com.brilaria.feature.profile.kyc.questionnaire.financial.model

enum class InvestmentGoalType(val id: String, val textKey: String) {
    HEDGING("hedging", "kyc_investment_goals_option_hedging"),
    SPECULATION("speculation", "kyc_investment_goals_option_speculation"),
    INVESTMENT("investment", "kyc_investment_goals_option_investment")
}
