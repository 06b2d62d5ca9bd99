/*
 * Declares the KYC calls. Each takes a locale and a token and can read the saved questionnaire,
 * which may be null, save it, or finalise it.
 */
package com.brilaria.core.domain.verification.repository

import com.brilaria.core.domain.verification.model.kyc.KycDataModel
import com.brilaria.core.domain.verification.model.kyc.SaveKycData

interface KycService {
    suspend fun getKycData(locale: String, token: String): KycDataModel?

    suspend fun finaliseKyc(locale: String, token: String)

    suspend fun saveKycData(locale: String, token: String, kycData: SaveKycData)

}
