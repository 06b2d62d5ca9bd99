/*
 * Formatted profit/loss text with its colour state, currency and raw amount.
 */
package com.brilaria.core.domain.balance.model

data class ProfitLossResult(
    val value: String,
    val plState: PlState,
    val currency: String? = null,
    val amount: String? = null
){
    companion object{
        /**
         * Shows only the placeholder text, with a NEUTRAL state and null currency and amount.
         */
        fun empty(invalidValue: String) = ProfitLossResult(invalidValue, PlState.NEUTRAL)
    }
}
