/*
 * Carries the current and the new password for a password change.
 */
package com.brilaria.core.domain.authorization.model

data class ChangePasswordParams(
    val oldPassword: String,
    val newPassword: String,
)
