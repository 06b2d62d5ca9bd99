/*
 * Holds a recipient, the DeliveryMethod used to reach it and the code to check.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.core.domain.authorization.model.DeliveryMethod

data class VerifyLoginConfirmationCodeParams(
    val recipient: String,
    val method: DeliveryMethod,
    val code: String
)
