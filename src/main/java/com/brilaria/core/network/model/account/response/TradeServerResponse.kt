/*
 * Trade server of an account, as nested in AccountResponse.mTradeServer.
 */
package com.brilaria.core.network.model.account.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * All parameters have defaults, so Gson can use the no-arg constructor and keep them for absent
 * keys. mul defaults to 1f, not 0, and the registration flag defaults to false.
 */
@Serializable
data class TradeServerResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("client") val client: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("terminal_title") val terminalTitle: String? = null,
    @SerializedName("suffix") val suffix: String? = null,
    @SerializedName("pub_suffix") val pubSuffix: String? = null,
    @SerializedName("mp_server_id") val mpServerId: String? = null,
    @SerializedName("server_class") val serverClass: String? = null,
    @SerializedName("is_allowed_registration_on_market_place") val isAllowedRegistrationOnMarketPlace: Boolean = false,
    @SerializedName("mul") val mul: Float = 1f
)
