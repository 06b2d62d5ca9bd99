package com.brilaria.core.domain.account_overview.model

/**
 * A leverage an account can be set to: [value] for the server, [displayValue] such as "1:100".
 */
data class AccountLeverage(
    val value: String,
    val displayValue: String,
)
