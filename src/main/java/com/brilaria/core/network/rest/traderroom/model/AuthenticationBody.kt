/*
 * Gson login body; userName is written under the JSON key username.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

data class AuthenticationBody(
    @SerializedName("username") val userName: String,
    @SerializedName("password") val password: String
)
