/*
 * Holds the fields of one copy rule record as decoded from a network response, with no behaviour
 * of its own. The class carries both Gson's SerializedName and kotlinx.serialization's
 * Serializable. Each SerializedName value equals its property name, so either library maps the
 * same JSON keys to the same properties. Every property is nullable, so a missing or null key
 * never fails decoding, and callers must null-check each field before use.
 */
package com.brilaria.core.network.model.copyrules

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a decoder builds the object through the Kotlin constructor. In that
 * case an absent allowedSymbols key yields an empty list, while absent warnings or other keys
 * yield null. An explicit JSON null still produces null for allowedSymbols.
 */
@Serializable
data class CreateCopyRuleLeaderResultEntity(
    @SerializedName("allowCopy") val allowCopy: Boolean? = null,
    @SerializedName("allowedSymbols") val allowedSymbols: List<String>? = emptyList(),
    @SerializedName("auto") val auto: Boolean? = null,
    @SerializedName("autoRescale") val autoRescale: Boolean? = null,
    @SerializedName("clientAction") val clientAction: ClientAction? = null,
    @SerializedName("convertedProfit") val convertedProfit: ConvertedProfit? = null,
    @SerializedName("createAccountAuto") val createAccountAuto: Boolean? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("feeMode") val feeMode: String? = null,
    @SerializedName("followerAccount") val followerAccount: FollowerAccountEntity? = null,
    @SerializedName("followerAccountId") val followerAccountId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("investment") val investment: Double? = null,
    @SerializedName("investmentCurrency") val investmentCurrency: String? = null,
    @SerializedName("isMirrored") val isMirrored: Boolean? = null,
    @SerializedName("isPaused") val isPaused: Boolean? = null,
    @SerializedName("leader") val leader: Int? = null,
    @SerializedName("leaderReview") val leaderReview: String? = null,
    @SerializedName("leaderV1") val leaderV1: Int? = null,
    @SerializedName("maxTotalVolume") val maxTotalVolume: Double? = null,
    @SerializedName("maxTradeVolume") val maxTradeVolume: Double? = null,
    @SerializedName("minTradeVolume") val minTradeVolume: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("openTradeCount") val openTradeCount: Int? = null,
    @SerializedName("pendingReview") val pendingReview: Boolean? = null,
    @SerializedName("profit") val profit: Double? = null,
    @SerializedName("profitCurrency") val profitCurrency: String? = null,
    @SerializedName("profitFeePaid") val profitFeePaid: Double? = null,
    @SerializedName("recommendedServer") val recommendedServer: CopyRuleRecommendedServerX? = null,
    @SerializedName("scale") val scale: Double? = null,
    @SerializedName("stopLossSpreads") val stopLossSpreads: Double? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("warnings") val warnings: List<String>? = null,
    @SerializedName("copyOpenTrades") val copyOpenTrades: Boolean? = null,
)
