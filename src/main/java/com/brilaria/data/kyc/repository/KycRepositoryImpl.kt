/*
 * Connects the domain KYC flow to the network client: it loads the current KYC data, saves each
 * questionnaire section, records the signature and finalises the process. Every save method maps
 * its domain model into one KycDataPutRequestBody subtype and hands it to saveKycData. saveKycData
 * adds the locale and an authorization token fetched from the session repository for that request.
 * Nothing here enforces an order between sections, signing and finalising; that is left to
 * callers.
 */
package com.brilaria.data.kyc.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.kyc.model.KycBeneficialOwner
import com.brilaria.core.domain.kyc.model.KycFinancialInfo
import com.brilaria.core.domain.kyc.model.KycProfessionalStatus
import com.brilaria.core.domain.kyc.model.KycSign
import com.brilaria.core.domain.kyc.model.KycTradingExperience
import com.brilaria.core.domain.kyc.repository.KycRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.verification.model.kyc.KycDataModel
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.model.verification.KycData
import com.brilaria.core.network.model.verification.KycDataPutRequestBody
import com.brilaria.core.network.toBearer
import com.brilaria.data.utils.extension.toModel
import kotlinx.coroutines.rx2.await

/**
 * locale is a function rather than a string, so each request reads the value current at call time.
 */
class KycRepositoryImpl(
    @LocaleQualifier private val locale: () -> String,
    private val sessionRepository: SessionRepository,
    private val apiClient: ForexNetworkClient,
) : KycRepository {

    /**
     * The client's return value is ignored, and any exception from the token lookup or the call
     * reaches the caller, since nothing here catches it.
     */
    override suspend fun finaliseKyc() {
        apiClient.finaliseKyc(
            locale = locale(),
            token = getToken(),
        )
    }

    /**
     * Returns null when the client returns null; otherwise the network data is mapped to the
     * domain model through toModel.
     */
    override suspend fun getKycData(): KycDataModel? {
        // The token is built inline in the same way getToken builds it.
        val response = apiClient.getKycData(
            locale = locale(),
            token = sessionRepository.getTraderRoomToken().await().token.toBearer(),
        )

        return response?.toModel()
    }

    override suspend fun saveProfessionalStatus(kycProfessionalStatus: KycProfessionalStatus) {
        val professionalStatus = KycDataPutRequestBody.Profession(
            profession = if (kycProfessionalStatus.professionalStatus) {
                // The input's postalCode, city and country fill the company-prefixed fields of the
                // request.
                KycData.Profession(
                    professionalStatus = kycProfessionalStatus.professionalStatus,
                    occupation = kycProfessionalStatus.occupation,
                    industry = kycProfessionalStatus.industry,
                    companyName = kycProfessionalStatus.companyName,
                    companyAddress = kycProfessionalStatus.companyAddress,
                    companyPostalCode = kycProfessionalStatus.postalCode,
                    companyCity = kycProfessionalStatus.city,
                    companyCountry = kycProfessionalStatus.country,
                    professionalStatusType = kycProfessionalStatus.professionalStatusType,
                )
            } else {
                KycData.Profession(
                    professionalStatus = kycProfessionalStatus.professionalStatus,
                    occupation = null,
                    industry = null,
                    companyName = null,
                    companyAddress = null,
                    companyPostalCode = null,
                    companyCity = null,
                    companyCountry = null,
                    professionalStatusType = kycProfessionalStatus.professionalStatusType,
                )
            },
        )

        saveKycData(kycDataPutRequestBody = professionalStatus)
    }

    override suspend fun saveFinancialInfo(kycFinancialInfo: KycFinancialInfo) {
        // Fields are copied one to one, with the free-text originOfFundsText sent alongside
        // originOfFunds.
        val financialInfo = KycDataPutRequestBody.FinancialInfo(
            financialInfo = KycData.FinancialInfo(
                grossIncome = kycFinancialInfo.grossIncome,
                netWorth = kycFinancialInfo.netWorth,
                plannedInvestment = kycFinancialInfo.plannedInvestment,
                originOfFunds = kycFinancialInfo.originOfFunds,
                originOfFundsText = kycFinancialInfo.originOfFundsText,
                investmentGoal = kycFinancialInfo.investmentGoal,
            ),
        )

        saveKycData(kycDataPutRequestBody = financialInfo)
    }

    override suspend fun saveTradingExperience(kycTradingExperience: KycTradingExperience) {
        val tradingExperience = KycDataPutRequestBody.TradingExperience(
            tradingExperience = KycData.TradingExperience(
                useTradingInstruments = kycTradingExperience.useTradingInstruments,
                assessRisks = kycTradingExperience.assessRisks,
                hasExperience = kycTradingExperience.hasExperience,
                minTrades = kycTradingExperience.minTrades,
                maxTrades = kycTradingExperience.maxTrades,
            ),
        )

        saveKycData(kycDataPutRequestBody = tradingExperience)
    }

    override suspend fun saveBeneficialOwner(kycBeneficialOwner: KycBeneficialOwner) {
        // Unlike the other sections, the owner value goes straight into the request body without a
        // KycData wrapper.
        val beneficialOwner = KycDataPutRequestBody.BeneficialOwner(
            beneficialOwner = kycBeneficialOwner.beneficialOwner,
        )

        saveKycData(kycDataPutRequestBody = beneficialOwner)
    }

    override suspend fun signKyc(kycSign: KycSign) {
        // Signing uses the same save path as the sections and does not call finaliseKyc;
        // finalising is a separate call.
        val kycSignModel = KycDataPutRequestBody.Sign(
            sign = KycData.Sign(
                confirm = kycSign.confirm,
                fullName = kycSign.fullName,
            ),
        )

        saveKycData(kycDataPutRequestBody = kycSignModel)
    }

    /**
     * All five save methods pass through here, so locale and token handling for writes lives in
     * this one place.
     */
    private suspend fun saveKycData(kycDataPutRequestBody: KycDataPutRequestBody) {
        apiClient.saveKycData(
            locale = locale(),
            token = getToken(),
            kycData = kycDataPutRequestBody,
        )
    }

    /**
     * await suspends until the session repository's Rx source emits, and it rethrows that source's
     * error. A failed token lookup therefore surfaces as an exception in the calling save or
     * finalise method.
     */
    private suspend fun getToken(): String {
        return sessionRepository.getTraderRoomToken().await().token.toBearer()
    }
}
