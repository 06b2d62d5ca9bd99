/*
 * A list of reviews with a count and a canReview flag, defaulting to empty, zero and false.
 */
package com.brilaria.core.network.model.review

import com.squareup.moshi.Json

data class ReviewsResponseEntity(
    @Json(name = "data") val data: List<ReviewEntity> = emptyList(),
    @Json(name = "count") val count: Int = 0,
    @Json(name = "can_review") val canReview: Boolean = false
)
