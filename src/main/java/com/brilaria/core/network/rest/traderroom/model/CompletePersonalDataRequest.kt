/*
 * Gson body with required names; email and phone default to null, and phoneNumber is sent as
 * phone.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

data class CompletePersonalDataRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phoneNumber: String? = null
)
