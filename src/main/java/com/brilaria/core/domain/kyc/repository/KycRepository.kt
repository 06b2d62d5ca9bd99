/*
 * Storage for the KYC questionnaire: one save call per step model, signKyc for the signed
 * confirmation, finaliseKyc, and getKycData, which may return null. The save use cases and
 * SignKycUseCase each forward their parameter unchanged to exactly one of these calls.
 */
package com.brilaria.core.domain.kyc.repository

import com.brilaria.core.domain.kyc.model.KycBeneficialOwner
import com.brilaria.core.domain.kyc.model.KycFinancialInfo
import com.brilaria.core.domain.kyc.model.KycProfessionalStatus
import com.brilaria.core.domain.kyc.model.KycSign
import com.brilaria.core.domain.kyc.model.KycTradingExperience
import com.brilaria.core.domain.verification.model.kyc.KycDataModel

interface KycRepository {
    suspend fun finaliseKyc()

    suspend fun getKycData(): KycDataModel?

    suspend fun saveProfessionalStatus(kycProfessionalStatus: KycProfessionalStatus)

    suspend fun saveFinancialInfo(kycFinancialInfo: KycFinancialInfo)

    suspend fun saveTradingExperience(kycTradingExperience: KycTradingExperience)

    suspend fun saveBeneficialOwner(kycBeneficialOwner: KycBeneficialOwner)

    suspend fun signKyc(kycSign: KycSign)

}
