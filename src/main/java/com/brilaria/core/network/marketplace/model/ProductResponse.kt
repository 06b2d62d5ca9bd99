/*
 * One entry of the login answer's products list.
 */
package com.brilaria.core.network.marketplace.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * isLive falls back to false when the key is absent, and the texts fall back to null.
 */
@Serializable
data class ProductResponse(
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_live") val isLive: Boolean = false
)
