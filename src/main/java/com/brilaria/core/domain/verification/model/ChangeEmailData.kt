/*
 * Holds a new e-mail together with the code sent to confirm it.
 */
package com.brilaria.core.domain.verification.model

data class ChangeEmailData(
    val email: String,
    val code: String,
)
