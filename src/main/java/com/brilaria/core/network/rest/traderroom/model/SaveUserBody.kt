package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

/**
 * PUT user body; only the fields that are set reach the server, so one class serves every
 * partial update of the profile.
 */
class SaveUserBody {
    data class UserBody(
        @SerializedName("firstname") val firstName: String?,
        @SerializedName("lastname") val lastName: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("zipcode") val zipCode: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("phone_verification_code") val phoneVerificationCode: String?,
        @SerializedName("birthday") val birthday: String?,
        @SerializedName("lang") val lang: String?,
    )
}
