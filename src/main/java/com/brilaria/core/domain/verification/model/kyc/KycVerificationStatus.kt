/*
 * Defines the KYC verification states with the string codes they map to. It parses codes back into
 * states and offers predicates, which resolveCombinedStatus queries to merge the statuses of many
 * documents.
 */
package com.brilaria.core.domain.verification.model.kyc

enum class KycVerificationStatus(val stringValue: String) {
    REQUIRED("required"),
    UNDER_REVIEW("waiting_for_review"),
    IN_PROGRESS("in_progress"),
    APPROVED("approved"),
    REJECTED("rejected"),
    DECLINED("declined"),
    UNKNOWN("");

    companion object {
        /**
         * Matching is exact and case-sensitive; any unrecognised code, including one differing
         * only in case, yields UNKNOWN rather than throwing.
         */
        fun fromOrDefault(stringValue: String): KycVerificationStatus {
            return when (stringValue) {
                REQUIRED.stringValue -> REQUIRED
                UNDER_REVIEW.stringValue -> UNDER_REVIEW
                IN_PROGRESS.stringValue -> IN_PROGRESS
                APPROVED.stringValue -> APPROVED
                REJECTED.stringValue -> REJECTED
                DECLINED.stringValue -> DECLINED
                else -> {
                    UNKNOWN
                }
            }
        }
    }

    /**
     * True only for REQUIRED and IN_PROGRESS; UNDER_REVIEW, APPROVED, REJECTED, DECLINED and
     * UNKNOWN return false.
     */
    fun documentsNeeded(): Boolean {
        return this == REQUIRED || this == IN_PROGRESS
    }

    fun isRequired(): Boolean {
        return this == REQUIRED
    }

    fun isInProgress(): Boolean {
        return this == IN_PROGRESS
    }

    fun isUnderReview(): Boolean {
        return this == UNDER_REVIEW
    }

    fun isApproved(): Boolean {
        return this == APPROVED
    }

    fun isRejected(): Boolean {
        return this == REJECTED
    }

    fun isDeclined(): Boolean {
        return this == DECLINED
    }
}
