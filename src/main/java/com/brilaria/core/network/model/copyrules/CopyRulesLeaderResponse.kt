/*
 * One copy-rule entry, holding the rule's own figures, its deleted flag, the follower account and
 * id, and the nested leader.
 */
package com.brilaria.core.network.model.copyrules

import com.squareup.moshi.Json

/**
 * id falls back to 0. leader is the only parameter without a default, so it must be supplied for
 * the constructor to run.
 */
data class CopyRulesLeaderResponse(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "profit") val profit: Double? = null,
    @Json(name = "equity") val equity: Double? = null,
    @Json(name = "balance") val balance: Double? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "is_deleted") val isDeleted: Boolean? = null,
    @Json(name = "follower_account_id") val followerAccountId: Int? = null,
    @Json(name = "follower_tr_id") val followerTrId: Int? = null,
    @Json(name = "leader") val leader: DetailedCopyRuleLeaderResponse
)
