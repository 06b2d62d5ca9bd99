/*
 * Gson body with an email and a verification code that defaults to null.
 */
package com.brilaria.core.network.rest.model

import com.google.gson.annotations.SerializedName

data class UserEmailBody(
    @SerializedName("email") val email: String,
    @SerializedName("email_verification_code") val emailVerificationCode: String? = null
)
