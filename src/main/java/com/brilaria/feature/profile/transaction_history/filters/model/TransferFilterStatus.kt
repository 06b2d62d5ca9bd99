/*
 * Lists the transfer status options of the filter; ANY is declared first, so its ordinal is 0.
 */
package com.brilaria.feature.profile.transaction_history.filters.model

enum class TransferFilterStatus {
    ANY,
    SUCCESS,
    PROCESSING,
    WAITING_FOR_EXECUTION,
    FAILED
}
