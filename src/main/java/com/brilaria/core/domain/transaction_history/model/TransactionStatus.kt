/*
 * Lists the statuses a transaction in the history can have. Each status is paired with the string
 * key of the text shown for it.
 */
package com.brilaria.core.domain.transaction_history.model

enum class TransactionStatus(val displayTextKey: String) {
    SUCCESS("profile_status_completed"),
    PROCESSING("profile_status_pending"),
    WAITING_FOR_EXECUTION("profile_status_waiting_for_execution"),
    FAILED("profile_status_failed"),
    NOT_COMPLETED("profile_status_not_completed"),
    NOT_CONFIRMED("profile_status_not_confirmed"),
    EXPIRED("profile_status_expired"),
    IN_PROCESS("profile_status_in_process_of_execution"),
    CHECKED("profile_status_checked_waiting_for_execution")
}
