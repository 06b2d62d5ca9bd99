package com.brilaria.core.network.model.review

import com.squareup.moshi.Json

data class ReviewEntity(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "rating") val rating: Int = 0,
    @Json(name = "content") val content: String? = null,
    @Json(name = "author_name") val authorName: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "likes") val likes: Int = 0,
    @Json(name = "is_liked") val isLiked: Boolean = false
)
