/*
 * A list of LeaderOtherAccountEntity entries with a count, defaulting to an empty list and zero.
 */
package com.brilaria.core.network.model.leader_other_accounts

import com.squareup.moshi.Json

data class LeaderOtherAccountsResponse(
    @Json(name = "data") val data: List<LeaderOtherAccountEntity> = emptyList(),
    @Json(name = "count") val count: Int = 0
)
