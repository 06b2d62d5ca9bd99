/*
 * Models the KYC questionnaire for both Moshi and kotlinx serialization. Each property carries
 * @Json, and where the Kotlin name differs from the snake_case key it also carries @SerialName, so
 * both libraries read and write the same keys; keys equal to the property name, such as
 * profession, sign and status, need no @SerialName. KycDataPutRequestBody wraps the nested section
 * classes so each can be saved alone.
 */
package com.brilaria.core.network.model.verification

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The KYC questionnaire as the user filled it so far; each section is null until saved.
 */
@Serializable
data class KycData(
    @Json(name = "profession") val profession: Profession? = null,
    @Json(name = "financial_info") @SerialName("financial_info") val financialInfo: FinancialInfo? = null,
    @Json(name = "trading_experience") @SerialName("trading_experience") val tradingExperience: TradingExperience? = null,
    @Json(name = "beneficial_owner") @SerialName("beneficial_owner") val beneficialOwner: String? = null,
    @Json(name = "sign") val sign: Sign? = null,
    @Json(name = "status") val status: String? = null,
) {
    /**
     * Employment details. Only professionalStatusType has a default, so a Kotlin caller must pass
     * every other field. Under kotlinx, a missing key for a nullable field without a default still
     * fails decoding.
     */
    @Serializable
    data class Profession(
        @Json(name = "professional_status") @SerialName("professional_status") val professionalStatus: Boolean?,
        @Json(name = "occupation") val occupation: String?,
        @Json(name = "industry") val industry: String?,
        @Json(name = "company_name") @SerialName("company_name") val companyName: String?,
        @Json(name = "company_address") @SerialName("company_address") val companyAddress: String?,
        @Json(name = "company_postal_code") @SerialName("company_postal_code") val companyPostalCode: String?,
        @Json(name = "company_city") @SerialName("company_city") val companyCity: String?,
        @Json(name = "company_country") @SerialName("company_country") val companyCountry: String?,
        @Json(name = "professional_status_type") @SerialName("professional_status_type") val professionalStatusType: String? = null,
    )

    /**
     * Financial answers. Most are lists of strings, so a question can hold several values, while
     * originOfFundsText is a single free-text string. None has a default.
     */
    @Serializable
    data class FinancialInfo(
        @Json(name = "gross_income") @SerialName("gross_income") val grossIncome: List<String>?,
        @Json(name = "net_worth") @SerialName("net_worth") val netWorth: List<String>?,
        @Json(name = "planned_investment") @SerialName("planned_investment") val plannedInvestment: List<String>?,
        @Json(name = "origin_of_funds") @SerialName("origin_of_funds") val originOfFunds: List<String>?,
        @Json(name = "origin_of_funds_text") @SerialName("origin_of_funds_text") val originOfFundsText: String?,
        @Json(name = "investment_goal") @SerialName("investment_goal") val investmentGoal: List<String>?,
    )

    /**
     * Trading experience as three nullable yes/no answers plus an integer trade range from
     * minTrades to maxTrades. Each field is a required argument even though it may be null.
     */
    @Serializable
    data class TradingExperience(
        @Json(name = "use_trading_instruments") @SerialName("use_trading_instruments") val useTradingInstruments: Boolean?,
        @Json(name = "assess_risks") @SerialName("assess_risks") val assessRisks: Boolean?,
        @Json(name = "has_experience") @SerialName("has_experience") val hasExperience: Boolean?,
        @Json(name = "min_trades") @SerialName("min_trades") val minTrades: Int?,
        @Json(name = "max_trades") @SerialName("max_trades") val maxTrades: Int?,
    )

    /**
     * Sign-off with a confirm flag and the full name. confirm is nullable, so null, true and false
     * are three distinct states.
     */
    @Serializable
    data class Sign(
        @Json(name = "confirm") val confirm: Boolean?,
        @Json(name = "full_name") @SerialName("full_name") val fullName: String?,
    )
}
