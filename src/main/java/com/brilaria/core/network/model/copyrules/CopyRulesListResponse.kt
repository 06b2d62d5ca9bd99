/*
 * A list of copy-rule entries plus a count, defaulting to an empty list and zero.
 */
package com.brilaria.core.network.model.copyrules

import com.squareup.moshi.Json

data class CopyRulesListResponse(
    @Json(name = "data") val data: List<CopyRulesLeaderResponse> = emptyList(),
    @Json(name = "count") val count: Int = 0
)
