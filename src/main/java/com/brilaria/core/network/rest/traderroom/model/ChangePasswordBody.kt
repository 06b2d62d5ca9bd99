/*
 * Request body for changing a password, serialized by Gson as a nested change_password object
 * holding the current password and the new password with its confirmation.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

class ChangePasswordBody(
    @SerializedName("change_password")
    val changePassword: PasswordContainerBody?
) {
    class PasswordContainerBody(
        @SerializedName("currentPassword")
        val currentPassword: String?,
        @SerializedName("password")
        val password: PasswordBody?
    ) {
        class PasswordBody(
            @SerializedName("password")
            val password: String?,
            @SerializedName("password_confirmation")
            val passwordConfirmation: String?
        )
    }
}
