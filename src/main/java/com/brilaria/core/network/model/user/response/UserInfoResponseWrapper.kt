/*
 * Holds the required user object under the user key, the same shape as UserResponse.
 */
package com.brilaria.core.network.model.user.response

import com.google.gson.annotations.SerializedName

data class UserInfoResponseWrapper(
    @SerializedName("user") val user: UserInfoResponse
)
