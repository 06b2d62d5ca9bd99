/*
 * Carries the KYC beneficial owner step's single nullable answer.
 */
package com.brilaria.core.domain.kyc.model

data class KycBeneficialOwner(
    val beneficialOwner: String?,
)
