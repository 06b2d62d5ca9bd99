package com.brilaria.core.domain.reviews.model

/**
 * A review the user writes for a leader: star rating and text.
 */
data class LeaderReview(
    val rating: Int,
    val title: String,
)
