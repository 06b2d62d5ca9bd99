/*
 * Sends one step of KYC data to the server. It picks the API save method by the runtime subtype of
 * the request body and returns the Retrofit response, which has no body.
 */
package com.brilaria.core.network

import com.brilaria.core.network.model.verification.KycDataPutRequestBody
import retrofit2.Response
import kotlin.Unit

internal suspend fun ForexNetworkClient.saveKycData(
    kycData: KycDataPutRequestBody,
    locale: String,
    token: String,
): Response<Unit> {
    // The when dispatches on the body's subtype and passes locale and token through unchanged. Any
    // subtype not listed throws a plain Exception before a request is sent.
    return when (kycData) {
        is KycDataPutRequestBody.BeneficialOwner ->
            forexNetworkApi.get().saveKycBeneficialOwner(locale, token, kycData)
        is KycDataPutRequestBody.FinancialInfo ->
            forexNetworkApi.get().saveKycFinancialInfo(locale, token, kycData)
        is KycDataPutRequestBody.Profession ->
            forexNetworkApi.get().saveKycProfessionalStatus(locale, token, kycData)
        is KycDataPutRequestBody.Sign ->
            forexNetworkApi.get().saveKycSignData(locale, token, kycData)
        is KycDataPutRequestBody.TradingExperience ->
            forexNetworkApi.get().saveKycTradingExperience(locale, token, kycData)
        else -> throw Exception("Unsupported Put body model")
    }
}
