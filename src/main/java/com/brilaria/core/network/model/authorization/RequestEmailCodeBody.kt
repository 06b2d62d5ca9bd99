/*
 * Gson serializes this as a user object holding the email, e.g. {"user":{"email":"..."}}.
 */
package com.brilaria.core.network.model.authorization

import com.google.gson.annotations.SerializedName

class RequestEmailCodeBody(
    @SerializedName("user")
    val user: UserBody?
) {
    class UserBody(
        @SerializedName("email")
        val email: String?
    )
}
