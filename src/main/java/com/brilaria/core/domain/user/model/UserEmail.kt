package com.brilaria.core.domain.user.model

/**
 * A new e-mail address with the code that confirms it.
 */
data class UserEmail(
    val email: String,
    val code: String,
)
