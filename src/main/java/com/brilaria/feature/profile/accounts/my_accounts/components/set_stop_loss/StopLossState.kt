/*
 * Immutable snapshot of the stop-loss form. showClearButton is computed per instance, so every
 * copy recomputes it from stopLossValue.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss

data class StopLossState(
    val stopLossValue: String,
    val currencySymbol: String = "",
    val isLoading: Boolean = false,
    val stopLossError: Exception? = null,
    val stopLossSuccess: Boolean = false,
) {
    val showClearButton: Boolean = (stopLossValue.toDoubleOrNull() ?: 0.0) > 0.0
}
