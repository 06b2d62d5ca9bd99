package com.brilaria.feature.profile.trading_preferences

/**
 * The five trading switches, as stored in Settings.
 */
data class TradingPreferencesState(
    val slTpInPrice: Boolean = false,
    val useLotAmount: Boolean = false,
    val slTpValidation: Boolean = false,
    val showSlAndTpOnChart: Boolean = false,
    val oneClickTrading: Boolean = false,
)
