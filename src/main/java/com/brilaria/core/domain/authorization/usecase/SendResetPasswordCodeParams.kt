/*
 * Names where a password reset code goes and by which channel.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.core.domain.authorization.model.DeliveryMethod

data class SendResetPasswordCodeParams(
    val deliveryMethod: DeliveryMethod,
    val recipient: String
)
