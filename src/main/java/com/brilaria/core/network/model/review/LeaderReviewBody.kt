/*
 * Review to post, with an integer rating and content, both required.
 */
package com.brilaria.core.network.model.review

import com.squareup.moshi.Json

data class LeaderReviewBody(
    @Json(name = "rating") val rating: Int,
    @Json(name = "content") val content: String
)
