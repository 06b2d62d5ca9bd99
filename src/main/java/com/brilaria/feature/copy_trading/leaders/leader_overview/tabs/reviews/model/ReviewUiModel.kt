/*
 * Review wraps a domain review for the list and returns an updated copy when liked or unliked,
 * while ShimmerPlaceholder stands in for rows during loading, told apart by its id.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model

import com.brilaria.core.domain.reviews.model.ReviewModel

sealed class ReviewUiModel {
    data class Review(
        val data: ReviewModel,
    ) : ReviewUiModel() {
        /**
         * Example: likesCount 4 with hasLiked true gives 5, and with false gives 3. The count
         * moves by one on each call whatever data.hasLiked held before.
         */
        fun onLikePressed(hasLiked: Boolean): Review {
            var likesCount = data.likesCount

            if (hasLiked) {
                likesCount += 1
            } else {
                likesCount -= 1
            }

            return copy(data = data.copy(likesCount = likesCount, hasLiked = hasLiked))
        }
    }
    data class ShimmerPlaceholder(
        val id: Int,
    ) : ReviewUiModel()
}
