/*
 * Holds the two non-null strings from a successful registration reply, which Gson reads from the
 * keys mIdHash and mValCode.
 */
package com.brilaria.core.network.model.auth.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationOkResponse(

    @SerializedName("mIdHash")
    var mIdHash: String,

    @SerializedName("mValCode")
    var mValCode: String
)
