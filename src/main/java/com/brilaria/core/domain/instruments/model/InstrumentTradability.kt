package com.brilaria.core.domain.instruments.model

import com.brilaria.designsystem.UiText

/**
 * Whether an instrument can be traded now, and what to tell the user when it can't.
 */
sealed interface InstrumentTradability {
    data object Allowed : InstrumentTradability

    data class CloseOnly(val title: UiText, val message: UiText) : InstrumentTradability

    data class Break(val title: UiText, val message: UiText, val remainingTime: String) : InstrumentTradability

    data class Disabled(val message: UiText) : InstrumentTradability
}

/**
 * Open orders can be closed while trading is allowed or close-only.
 */
fun InstrumentTradability.isAllowedToClose(): Boolean =
    this is InstrumentTradability.Allowed || this is InstrumentTradability.CloseOnly
