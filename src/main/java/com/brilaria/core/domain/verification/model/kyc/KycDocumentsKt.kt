/*
 * Folds a nullable list of KYC documents into one overall KycVerificationStatus, using ordered
 * rules over each document's status.
 */
package com.brilaria.core.domain.verification.model.kyc

fun List<KycDocuments>?.resolveCombinedStatus(): KycVerificationStatus {
    return when {
        this == null -> KycVerificationStatus.UNKNOWN
        // An empty list matches this first all-check and gives UNDER_REVIEW; in other cases,
        // statuses [APPROVED, REJECTED, REQUIRED] fall through to REJECTED because earlier
        // any-checks win.
        all { it.status.isUnderReview() } -> KycVerificationStatus.UNDER_REVIEW
        all { it.status.isApproved() } -> KycVerificationStatus.APPROVED
        any { it.status.isRejected() } -> KycVerificationStatus.REJECTED
        any { it.status.isDeclined() } -> KycVerificationStatus.DECLINED
        any { it.status.isInProgress() } -> KycVerificationStatus.IN_PROGRESS
        any { it.status.isRequired() } -> KycVerificationStatus.REQUIRED
        else -> KycVerificationStatus.UNKNOWN
    }
}
