/*
 * Wraps one KycData section in a typed body. The subtype's property name, or its @SerialName,
 * gives the JSON key, so for example FinancialInfo encodes as {"financial_info": {...}}.
 */
package com.brilaria.core.network.model.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One saved section of the KYC questionnaire; each subtype is sent to its own endpoint.
 */
@Serializable
sealed class KycDataPutRequestBody {

    @Serializable
    @SerialName("profession")
    data class Profession(val profession: KycData.Profession) : KycDataPutRequestBody()

    @Serializable
    @SerialName("financial_info")
    data class FinancialInfo(@SerialName("financial_info") val financialInfo: KycData.FinancialInfo) : KycDataPutRequestBody()

    @Serializable
    @SerialName("trading_experience")
    data class TradingExperience(@SerialName("trading_experience") val tradingExperience: KycData.TradingExperience) : KycDataPutRequestBody()

    /**
     * The only section carried as a plain nullable string rather than a nested object.
     */
    @Serializable
    @SerialName("beneficial_owner")
    data class BeneficialOwner(@SerialName("beneficial_owner") val beneficialOwner: String?) : KycDataPutRequestBody()

    @Serializable
    @SerialName("sign")
    data class Sign(val sign: KycData.Sign) : KycDataPutRequestBody()
}
