/*
 * Answers five status questions about a KYC section by routing on the section. The questionnaire
 * is judged from the raw kycStatusData value through the kyc* helper functions, and every other
 * section defers to the shared KycVerificationStatus. Both sources are fixed at construction, so
 * repeated calls read the same state.
 */
package com.brilaria.core.domain.user.model

import com.brilaria.core.domain.verification.model.kyc.KycVerificationStatus

class KycSectionVerificationStatus(
    private val kycStatusData: KycStatusData,
    private val kycVerificationStatus: KycVerificationStatus
) {

    fun isRequired(section: KycSections): Boolean {
        return if (section == KycSections.QUESTIONNAIRE) {
            kycIsRequired(kycStatusData.value)
        } else {
            kycVerificationStatus.isRequired()
        }
    }

    fun isInProgress(section: KycSections): Boolean {
        return if (section == KycSections.QUESTIONNAIRE) {
            kycIsInProgress(kycStatusData.value)
        } else {
            kycVerificationStatus.isInProgress()
        }
    }

    fun isUnderReview(section: KycSections): Boolean {
        return if (section == KycSections.QUESTIONNAIRE) {
            kycIsUnderReview(kycStatusData.value)
        } else {
            kycVerificationStatus.isUnderReview()
        }
    }

    /**
     * For sections other than the questionnaire, a rejected and a declined verification status
     * both count as rejected; the questionnaire checks only its declined helper.
     */
    fun isRejected(section: KycSections): Boolean {
        return if (section == KycSections.QUESTIONNAIRE) {
            kycIsDeclined(kycStatusData.value)
        } else {
            kycVerificationStatus.isRejected() || kycVerificationStatus.isDeclined()
        }
    }

    fun isApproved(section: KycSections): Boolean {
        return if (section == KycSections.QUESTIONNAIRE) {
            kycIsApproved(kycStatusData.value)
        } else {
            kycVerificationStatus.isApproved()
        }
    }
}
