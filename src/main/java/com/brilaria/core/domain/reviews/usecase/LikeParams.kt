package com.brilaria.core.domain.reviews.usecase

/**
 * A like to add to or take from a leader's review.
 */
data class LikeParams(
    val leaderId: Int,
    val reviewId: Int,
    val hasLiked: Boolean,
)
