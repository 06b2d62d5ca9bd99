package com.brilaria.core.domain.kyc.model

/**
 * Answers of the KYC's professional status step.
 */
data class KycProfessionalStatus(
    val professionalStatus: Boolean,
    val professionalStatusType: String?,
    val occupation: String?,
    val industry: String?,
    val companyName: String?,
    val companyAddress: String?,
    val postalCode: String?,
    val city: String?,
    val country: String?,
)
