/*
 * Maps one copy rule's JSON payload: a nested leader and settings object plus the follower
 * account's figures (equity, balance, profit, open trades, leverage) and ids. Only leader and
 * settings are non-null; every other field may be null.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class DetailedCopyRuleResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("leader")
    val leader: DetailedCopyRuleLeaderResponse,
    @SerializedName("equity")
    val equity: Double?,
    @SerializedName("balance")
    val balance: Double?,
    @SerializedName("profit")
    val profit: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("openTrades")
    val openTrades: Int?,
    @SerializedName("isPaused")
    val isPaused: Boolean?,
    @SerializedName("settings")
    val settings: DetailedCopyRuleSettingsResponse,
    @SerializedName("followerAccountId")
    val followerAccountId: Int?,
    @SerializedName("followerTrId")
    val followerTrId: Int?,
    @SerializedName("followerServerName")
    val followerServerName: String?,
    @SerializedName("leverage")
    val leverage: Int?
)
