/*
 * Converts a network reviews response into a domain paginated result. Each review entity is copied
 * field by field into a review model, and the response's count and canReview flag become the page
 * metadata.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.ReviewMeta
import com.brilaria.core.domain.reviews.model.ReviewModel
import com.brilaria.core.network.model.review.ReviewEntity
import com.brilaria.core.network.model.review.ReviewsResponseEntity

/**
 * Items keep the order of data. totalCount is taken from count rather than from the size of data,
 * so it can differ from the number of items on this page.
 */
fun ReviewsResponseEntity.toModel(): PaginatorResult<ReviewModel, ReviewMeta> =
    PaginatorResult(
        items = data.map { it.toModel() },
        meta = ReviewMeta(totalCount = count, canReview = canReview),
    )

fun ReviewEntity.toModel(): ReviewModel = ReviewModel(
    id = id,
    authorName = authorName,
    authorProfile = authorProfile,
    title = title,
    content = content,
    rating = rating,
    likesCount = likesCount,
    language = language,
    createdAtRelative = createdAtRelative,
    hasLiked = hasLiked,
    isOwner = isOwner,
    canReview = canReview,
)
