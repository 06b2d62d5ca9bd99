/*
 * Holds a new phone number together with the code sent to confirm it.
 */
package com.brilaria.core.domain.verification.model

data class ChangePhoneData(
    val phone: String,
    val code: String,
)
