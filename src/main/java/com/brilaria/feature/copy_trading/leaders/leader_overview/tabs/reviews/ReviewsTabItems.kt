package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components.ReviewItemShimmer
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components.ReviewsHeader
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model.ReviewUiModel
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components.ReviewItem as ReviewCard

/** First item of the reviews list: the gap above the summary. */
@Composable
internal fun ReviewsTabHeader() {
    Spacer(modifier = Modifier.height(16.dp))
}

/** The average rating and review count, with the way to write (or edit) a review. */
@Composable
internal fun ReviewsTabSummary(
    uiState: ReviewsTabViewModel.ReviewsTabState,
    averageRating: Float,
    onShowReviewBottomSheet: () -> Unit,
) {
    ReviewsHeader(
        modifier = Modifier.padding(horizontal = 16.dp),
        rating = averageRating,
        totalCount = uiState.totalCount,
        canReview = uiState.canReview,
        canEditReview = uiState.canEditReview,
        onReviewClicked = onShowReviewBottomSheet,
    )
}

/**
 * One row of the reviews list: a loaded review, whose like button toggles the like, or a shimmer
 * while the reviews load.
 */
@Composable
internal fun ReviewItem(
    review: ReviewUiModel,
    onLikePressed: (Int, Boolean) -> Unit,
    onLoadMore: () -> Unit,
) {
    when (review) {
        is ReviewUiModel.Review -> ReviewCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            rating = review.data.rating?.toInt() ?: 0,
            date = review.data.createdAtRelative.orEmpty(),
            text = review.data.content.orEmpty(),
            author = review.data.authorName.orEmpty(),
            likesCount = review.data.likesCount,
            isLiked = review.data.hasLiked,
            onLike = { onLikePressed(review.data.id, !review.data.hasLiked) },
        )

        is ReviewUiModel.ShimmerPlaceholder -> ReviewItemShimmer(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }
}

/** Last item of the reviews list: the gap under the last review. */
@Composable
internal fun ReviewsTabFooter() {
    Spacer(modifier = Modifier.height(16.dp))
}
