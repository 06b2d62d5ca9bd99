package com.brilaria.core.domain.session.model

/**
 * Credentials of the current session for one of the two backends.
 */
sealed interface TokenInfo {
    data class TraderRoom(val token: String) : TokenInfo
    data class MarketPlace(val sid: String, val token: String, val url: String) : TokenInfo
}
