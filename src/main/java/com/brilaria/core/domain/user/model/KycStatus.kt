package com.brilaria.core.domain.user.model

/**
 * Review state of the KYC questionnaire; [value] is the server's status, EMPTY when there is none.
 */
enum class KycStatus(val value: String) {
    EMPTY(""),
    REQUIRED("required"),
    IN_PROGRESS("in_progress"),
    UNDER_REVIEW("waiting_for_review"),
    APPROVED("approved"),
    DECLINED("declined");

    companion object {
        val list: List<KycStatus> = entries
    }
}

fun kycIsRequired(status: String): Boolean = status == KycStatus.REQUIRED.value

fun kycIsInProgress(status: String): Boolean = status == KycStatus.IN_PROGRESS.value

fun kycIsUnderReview(status: String): Boolean = status == KycStatus.UNDER_REVIEW.value

fun kycIsApproved(status: String): Boolean = status == KycStatus.APPROVED.value

fun kycIsDeclined(status: String): Boolean = status == KycStatus.DECLINED.value
