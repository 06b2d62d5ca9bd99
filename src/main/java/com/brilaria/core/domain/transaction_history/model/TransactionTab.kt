/*
 * Names the three history tabs, each with a key for its label.
 */
package com.brilaria.core.domain.transaction_history.model

enum class TransactionTab(val textKey: String) {
    DEPOSITS("profile_deposits"),
    WITHDRAWALS("profile_withdrawals"),
    TRANSFERS("profile_transfers")
}
