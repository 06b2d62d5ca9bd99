package com.brilaria.core.domain.balance.model

/**
 * Sign of a profit or loss, which decides its colour.
 */
enum class PlState {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
}
