package com.brilaria.core.network.marketplace.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Answer of the marketplace login: the session id (sid) the later marketplace calls and the socket carry.
 */
@Serializable
data class MarketplaceSessionResponse(
    @SerializedName("sid") val sid: String,
    @SerializedName("success") val success: String? = null,
    @SerializedName("access") val access: String? = null,
    @SerializedName("account_info") val accountInfo: MarketplaceAccountInfoResponse = MarketplaceAccountInfoResponse(),
    @SerializedName("person") val person: PersonInfoResponse? = null,
    @SerializedName("products") val products: List<ProductResponse>? = null
)
