package com.brilaria.core.domain.discovery.model

/**
 * Why the latest news of an instrument could not be loaded.
 */
sealed class LatestNewsError(cause: Throwable) : Exception(cause) {
    class TradingCentral(throwable: Throwable) : LatestNewsError(throwable)
}
