/*
 * Lists the withdrawal status options of the filter; ANY is declared first, so its ordinal is 0.
 */
package com.brilaria.feature.profile.transaction_history.filters.model

enum class WithdrawalFilterStatus {
    ANY,
    SUCCESS,
    IN_PROCESS,
    CHECKED,
    NOT_CONFIRMED,
    FAILED,
    EXPIRED
}
