package com.brilaria.core.domain.verification.model

/**
 * State of a verification step as the document statuses report it; [value] is the server's status.
 */
enum class VerificationStatus(val value: String) {
    IDLE(""),
    UPLOADED("uploaded"),
    PENDING("pending"),
    VERIFIED("verified"),
    REVERIFICATION("reverification"),
    ERROR("rejected"),
    DONE("done");

    /**
     * Whether the user may still add or replace documents of this step.
     */
    fun changeable(): Boolean = this == IDLE || this == UPLOADED || this == ERROR || this == REVERIFICATION

    fun uploaded(): Boolean = this == UPLOADED

    fun pending(): Boolean = this == PENDING

    fun verified(): Boolean = this == VERIFIED

    fun reverification(): Boolean = this == REVERIFICATION

    fun error(): Boolean = this == ERROR

    /**
     * Whether the step holds what the user sent and may be confirmed: uploaded, pending or verified.
     */
    fun confirmable(): Boolean = this == UPLOADED || this == PENDING || this == VERIFIED

    companion object {
        /**
         * The status for a server value; unknown values, like an empty one, give IDLE.
         */
        fun valueFrom(value: String?): VerificationStatus =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: IDLE
    }
}
