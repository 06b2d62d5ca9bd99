/*
 * Bundles a password reset's delivery method, recipient, received code and new password.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.core.domain.authorization.model.DeliveryMethod

data class ResetPasswordCodeParams(
    val deliveryMethod: DeliveryMethod,
    val recipient: String,
    val code: String,
    val password: String
)
