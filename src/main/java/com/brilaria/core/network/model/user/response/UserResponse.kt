/*
 * Holds the required user object under the user key, the same shape as UserInfoResponseWrapper.
 */
package com.brilaria.core.network.model.user.response

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("user") val user: UserInfoResponse
)
