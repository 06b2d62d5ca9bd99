/*
 * Authorization answer; token stays null when the key is absent.
 */
package com.brilaria.core.network.model.auth.response

import com.google.gson.annotations.SerializedName

data class AuthorizationResponse(
    @SerializedName("token") val token: String? = null
)
