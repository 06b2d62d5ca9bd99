package com.brilaria.core.domain.reviews.usecase

/**
 * A review to send for a leader.
 */
data class ReviewParams(
    val leaderId: Int,
    val rating: Int,
    val content: String,
)
