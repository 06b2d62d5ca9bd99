/*
 * Carries an account type and a client name together as one value.
 */
package com.brilaria.core.domain.account.model

data class AccountCreateTypeParams(
    val type: String,
    val client: String,
)
