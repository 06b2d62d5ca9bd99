/*
 * A review as the server returns it: author name and profile, title, content, language, likes
 * count and relative creation time.
 */
package com.brilaria.core.network.model.review

import com.squareup.moshi.Json

/**
 * rating is a nullable Float here, while LeaderReviewBody sends an Int. hasLiked, isOwner and
 * canReview carry flags for the current viewer.
 */
data class ReviewEntity(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "author_name") val authorName: String? = null,
    @Json(name = "author_profile") val authorProfile: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "rating") val rating: Float? = null,
    @Json(name = "likes_count") val likesCount: Int = 0,
    @Json(name = "language") val language: String? = null,
    @Json(name = "created_at_relative") val createdAtRelative: String? = null,
    @Json(name = "has_liked") val hasLiked: Boolean = false,
    @Json(name = "is_owner") val isOwner: Boolean? = null,
    @Json(name = "can_review") val canReview: Boolean? = null
)
