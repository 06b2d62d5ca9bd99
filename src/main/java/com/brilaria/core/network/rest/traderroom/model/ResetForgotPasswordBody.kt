/*
 * Request body that nests the identifier, code and new password pair under "forgot_password",
 * giving JSON shaped like
 * {"forgot_password":{"identifier","code","password":{"password","password_confirmation"}}}.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

class ResetForgotPasswordBody(
    @SerializedName("forgot_password") val forgotPassword: ForgotPasswordBody?,
) {

    class ForgotPasswordBody(
        @SerializedName("identifier") val identifier: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("password") val password: PasswordBody?,
    ) {

        /**
         * Holds the new password and its confirmation as one nested object.
         */
        class PasswordBody(
            @SerializedName("password") val password: String?,
            @SerializedName("password_confirmation") val passwordConfirmation: String?,
        )
    }
}
