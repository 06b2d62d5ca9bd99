/*
 * Pairs an account id with the leverage to set on that account.
 */
package com.brilaria.core.domain.account_overview.model

data class ChangeLeverageWrapper(
    val accountId: String,
    val leverage: String,
)
