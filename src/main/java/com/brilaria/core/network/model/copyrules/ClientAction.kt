/*
 * Gson model of a client action; both fields default to null, so either may be missing from the
 * payload.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ClientAction(
    @SerializedName("action") val action: String? = null,
    @SerializedName("createAccountRequestId") val createAccountRequestId: Int? = null,
    )
