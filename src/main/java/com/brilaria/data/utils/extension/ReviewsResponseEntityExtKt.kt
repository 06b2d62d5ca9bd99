package com.brilaria.data.utils.extension

import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.ReviewMeta
import com.brilaria.core.domain.reviews.model.ReviewModel
import com.brilaria.core.network.model.review.ReviewsResponseEntity

/**
 * Meta total is the server count, not the size of this page's data.
 */
fun ReviewsResponseEntity.toModel(): PaginatorResult<ReviewModel, ReviewMeta> =
    PaginatorResult(
        data = data.map { it.toModel() },
        meta = ReviewMeta(total = count, canReview = canReview),
    )
