package com.brilaria.core.domain.verification.model.kyc

/**
 * Sealed interface represents data to save for KYC.
 */
sealed interface SaveKycData {

    /**
     * @property financialInfo See [KycDataModel.FinancialInfo]
     */
    data class FinancialInfo(
        val financialInfo: KycDataModel.FinancialInfo,
    ) : SaveKycData

    /**
     * @property beneficialOwner Beneficial owner
     */
    data class BeneficialOwner(
        val beneficialOwner: String?,
    ) : SaveKycData

    /**
     * See [KycDataModel.TradingExperience]
     */
    data class TradingExperience(
        val tradingExperience: KycDataModel.TradingExperience,
    ) : SaveKycData

    /**
     * See [KycDataModel.Sign]
     */
    data class Sign(
        val sign: KycDataModel.Sign,
    ) : SaveKycData

    /**
     * @property profession See [KycDataModel.Profession]
     */
    data class Profession(
        val profession: KycDataModel.Profession,
    ) : SaveKycData
}
