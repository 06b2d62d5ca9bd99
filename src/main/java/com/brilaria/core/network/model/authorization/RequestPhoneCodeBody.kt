/*
 * Gson serializes this as a user object holding the phone, e.g. {"user":{"phone":"..."}}.
 */
package com.brilaria.core.network.model.authorization

import com.google.gson.annotations.SerializedName

class RequestPhoneCodeBody(
    @SerializedName("user")
    val user: UserBody?
) {
    class UserBody(
        @SerializedName("phone")
        val phone: String?
    )
}
