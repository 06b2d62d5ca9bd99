/*
 * Lists the deposit status options of the filter; ANY is declared first, so its ordinal is 0.
 */
package com.brilaria.feature.profile.transaction_history.filters.model

enum class DepositFilterStatus {
    ANY,
    SUCCESS,
    NOT_COMPLETED,
    FAILED,
    EXPIRED
}
