/*
 * A public profile with display name, avatar URL and country code, each nullable. The camelCase
 * keys serve both Gson and kotlinx.
 */
package com.brilaria.core.network.model.leader_other_accounts

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null
)
