/*
 * Holds total and total_pages, both defaulting to zero.
 */
package com.brilaria.core.network.model.messages

import com.squareup.moshi.Json

data class PaginationResponse(
    @Json(name = "total") val total: Int = 0,
    @Json(name = "total_pages") val total_pages: Int = 0
)
