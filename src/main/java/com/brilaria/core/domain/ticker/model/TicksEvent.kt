package com.brilaria.core.domain.ticker.model

/**
 * Lifecycle events the price feed follows.
 */
sealed interface TicksEvent {
    data object OnStart : TicksEvent
    data object OnRestart : TicksEvent
    data object OnStop : TicksEvent
}
