package com.brilaria.core.domain.account.model

/**
 * Trading platform client of an account's server; [value] is the server's client name.
 */
enum class ClientTypes(val value: String) {
    MT4("mt4"),
    MT5("mt5"),
    Live("live"),
}
