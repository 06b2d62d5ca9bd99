/*
 * Carries the recipient and delivery method for a login code request.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.core.domain.authorization.model.DeliveryMethod

data class SendLoginVerificationCodeParams(
    val recipient: String,
    val method: DeliveryMethod
)
