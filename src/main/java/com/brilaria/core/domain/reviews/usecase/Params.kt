package com.brilaria.core.domain.reviews.usecase

/**
 * A page request of a leader's reviews.
 */
data class Params(
    val leaderId: Int,
    val offset: Int,
)
