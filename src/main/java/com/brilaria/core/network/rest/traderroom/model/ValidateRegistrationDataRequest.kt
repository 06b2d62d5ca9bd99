/*
 * Gson body for checking registration data. Every field defaults to null, so an instance can be
 * built with only the fields being checked. confirmPassword is sent under the key password, and
 * phoneNumber under phone.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

data class ValidateRegistrationDataRequest(
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("password") val confirmPassword: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("surname") val surname: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phoneNumber: String? = null,
    @SerializedName("affid") val affid: String? = null
)
