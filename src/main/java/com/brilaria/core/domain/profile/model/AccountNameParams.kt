package com.brilaria.core.domain.profile.model

/**
 * An account's id and name, with its number when known.
 */
data class AccountNameParams(
    val id: String,
    val name: String,
    val number: String? = null,
)
