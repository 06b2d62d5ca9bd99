/*
 * Holds the optional filters for a history request, each null when unset, while the companion
 * builds an all-null query and turns a tab's status index into its status string.
 */
package com.brilaria.core.domain.transaction_history.model

data class TransactionHistoryQuery(
    val filterByAccountId: Int?,
    val filterByStartCreatedAt: Long?,
    val filterByEndCreatedAt: Long?,
    val filterByType: String?,
    val filterByStatus: String?
) {
    companion object {
        fun empty(): TransactionHistoryQuery {
            return TransactionHistoryQuery(
                filterByAccountId = null,
                filterByStartCreatedAt = null,
                filterByEndCreatedAt = null,
                filterByType = null,
                filterByStatus = null
            )
        }

        /**
         * The same index names different statuses per tab; for example, 2 is not_completed for
         * deposits and transfers but in_process_of_execution for withdrawals, while 0 or an
         * out-of-range index gives null.
         */
        fun mapStatuses(selectedTab: TransactionTab, selectedStatus: Int): String? {
            // This when is an expression with no else, so it compiles only while every
            // TransactionTab value has its own branch.
            return when (selectedTab) {
                TransactionTab.DEPOSITS -> when (selectedStatus) {
                    1 -> "completed"
                    2 -> "not_completed"
                    3 -> "failed"
                    4 -> "expired"
                    else -> null
                }

                // Withdrawals accept six indices, while deposits and transfers accept four each.
                TransactionTab.WITHDRAWALS -> when (selectedStatus) {
                    1 -> "completed"
                    2 -> "in_process_of_execution"
                    3 -> "checked"
                    4 -> "not_confirmed"
                    5 -> "failed"
                    6 -> "expired"
                    else -> null
                }

                TransactionTab.TRANSFERS -> when (selectedStatus) {
                    1 -> "completed"
                    2 -> "not_completed"
                    3 -> "not_confirmed"
                    4 -> "failed"
                    else -> null
                }
            }
        }
    }
}
