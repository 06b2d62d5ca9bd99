/*
 * Leaders page; count is read from the JSON, not computed from data.
 */
package com.brilaria.core.network.model

import com.squareup.moshi.Json

data class LeadersResponse(
    @Json(name = "data") val data: List<LeaderEntity> = emptyList(),
    @Json(name = "count") val count: Int = 0
)
