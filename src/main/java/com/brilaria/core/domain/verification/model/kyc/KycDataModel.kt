/*
 * Holds the saved KYC questionnaire as four nullable sections plus a beneficial owner answer and a
 * status. Every field, including those of the nested sections, defaults to null, so a
 * questionnaire that is only partly filled can be represented. A missing section and a section
 * with all fields null are different values.
 */
package com.brilaria.core.domain.verification.model.kyc

/**
 * The user's KYC questionnaire as saved so far, section by section, and its review [status].
 */
data class KycDataModel(
    val profession: Profession? = null,
    val financialInfo: FinancialInfo? = null,
    val tradingExperience: TradingExperience? = null,
    val beneficialOwner: String? = null,
    val sign: Sign? = null,
    val status: String? = null,
) {
    data class Profession(
        val professionalStatus: Boolean? = null,
        val professionalStatusType: String? = null,
        val occupation: String? = null,
        val industry: String? = null,
        val companyName: String? = null,
        val companyAddress: String? = null,
        val postalCode: String? = null,
        val city: String? = null,
        val country: String? = null,
    )

    /**
     * Choice answers are lists of strings, so one question can hold several selections;
     * originOfFundsText is a single string kept beside the originOfFunds list.
     */
    data class FinancialInfo(
        val grossIncome: List<String>? = null,
        val netWorth: List<String>? = null,
        val plannedInvestment: List<String>? = null,
        val originOfFunds: List<String>? = null,
        val originOfFundsText: String? = null,
        val investmentGoal: List<String>? = null,
    )

    /**
     * minTrades and maxTrades are nullable ints, so an unanswered bound stays distinct from zero.
     */
    data class TradingExperience(
        val useTradingInstruments: Boolean? = null,
        val assessRisks: Boolean? = null,
        val hasExperience: Boolean? = null,
        val minTrades: Int? = null,
        val maxTrades: Int? = null,
    )

    /**
     * Both fields stay null until this section has been answered.
     */
    data class Sign(
        val confirm: Boolean? = null,
        val fullName: String? = null,
    )
}
