/*
 * Carries a review total and an optional review flag that defaults to null.
 */
package com.brilaria.core.domain.pagination.model

data class ReviewMeta(
    val totalCount: Int,
    val canReview: Boolean? = null
)
