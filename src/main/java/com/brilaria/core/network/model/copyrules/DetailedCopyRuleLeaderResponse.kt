/*
 * Describes the leader account behind a copy rule: its ids, display profile, gain, integer risk,
 * and archived and public flags.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class DetailedCopyRuleLeaderResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("accountId") val accountId: Int? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("gain") val gain: Double? = null,
    @SerializedName("risk") val risk: Int? = null,
    @SerializedName("leaderTrId") val leaderTrId: Int? = null,
    @SerializedName("isArchived") val isArchived: Boolean? = null,
    @SerializedName("isPublic") val isPublic: Boolean? = null
)
