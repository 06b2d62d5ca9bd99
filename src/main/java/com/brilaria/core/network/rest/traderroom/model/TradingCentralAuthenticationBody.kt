/*
 * Gson body of the Trading Central token request; extId is sent as ext_id and isDemo as is_demo.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

data class TradingCentralAuthenticationBody(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("ext_id") val extId: String,
    @SerializedName("is_demo") val isDemo: Boolean
)
