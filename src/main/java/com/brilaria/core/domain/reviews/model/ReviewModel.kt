/*
 * Plain data for one review; most fields are nullable, but id, likesCount and hasLiked must always
 * be present.
 */
package com.brilaria.core.domain.reviews.model

data class ReviewModel(
    val id: Int,
    val authorName: String?,
    val authorProfile: String?,
    val title: String?,
    val content: String?,
    val rating: Float?,
    val likesCount: Int,
    val language: String?,
    val createdAtRelative: String?,
    val hasLiked: Boolean,
    val isOwner: Boolean?,
    val canReview: Boolean?,
)
