package com.brilaria.core.domain.account.model

/**
 * Display data of an account's server type: its id (the server type), title and colour resources.
 */
data class AccountTradeType(
    val id: String,
    val text: String,
    val textColor: Int,
    val strokeColor: Int,
)
