/*
 * Holds the state of a leader's reviews tab and loads the reviews page by page through a Paginator
 * whose request reads the leader id stored by init. init must run before loadMore, onLikePressed
 * or onReviewSubmitted, because each of them calls requireNotNull on that id. The paginator's
 * onSuccess callback merges each page into uiState and derives the counts, flags and average
 * rating from it, while onError only clears the placeholders and the header shimmer. A like
 * changes one review in place once the use case succeeds, and a submitted review resets the
 * paginator and reloads.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.pagination.model.ReviewMeta
import com.brilaria.core.domain.reviews.model.LeaderReview
import com.brilaria.core.domain.reviews.model.ReviewModel
import com.brilaria.core.domain.reviews.usecase.AddOrRemoveLikeReviewsUseCase
import com.brilaria.core.domain.reviews.usecase.GetLeaderReviewsUseCase
import com.brilaria.core.domain.reviews.usecase.LikeParams
import com.brilaria.core.domain.reviews.usecase.Params
import com.brilaria.core.domain.reviews.usecase.ReviewParams
import com.brilaria.core.domain.reviews.usecase.SubmitReviewUseCase
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model.ReviewUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ReviewsTabViewModel @Inject constructor(
    private val getLeaderReviews: GetLeaderReviewsUseCase,
    private val addOrRemoveLikeReviews: AddOrRemoveLikeReviewsUseCase,
    private val submitReview: SubmitReviewUseCase
) : ViewModel() {

    /**
     * Stays null until init runs; the paginator's onRequest reads it each time it asks for a page.
     */
    private var leaderId: Int? = null

    private val _uiState = MutableStateFlow(ReviewsTabState())
    val uiState: StateFlow<ReviewsTabState> = _uiState.asStateFlow()

    /**
     * Keys are offsets that step by 20. With totalCount 45 the keys go 0, 20, 40, 60, and once the
     * current key reaches totalCount the next key returns to 0.
     */
    private val paginator = Paginator<Int, ReviewModel, ReviewMeta>(
        initialKey = 0,
        onLoadUpdated = {},
        onRequest = { key -> getLeaderReviews(Params(requireNotNull(leaderId), key)) },
        getNextKey = { currentKey, meta ->
            if (currentKey >= meta.totalCount) 0
            else currentKey + 20
        },
        onError = {
            // On error the placeholders and the header shimmer go, so the loaded reviews or the
            // empty state show
            _uiState.update {
                it.copy(reviews = it.reviews.filterIsInstance<ReviewUiModel.Review>(), showHeaderShimmer = false)
            }
        },
        onSuccess = { newList, meta ->
            _uiState.update {
                // filterIsInstance drops the shimmer placeholders, so they never mix with real
                // reviews.
                val currentReviews = it.reviews.filterIsInstance<ReviewUiModel.Review>().toMutableList()
                val newReviews = newList.map { ReviewUiModel.Review(it) }

                // Reviews are deduplicated by author: freshly loaded ones replace existing entries
                currentReviews.removeAll { reviewCurrent ->
                    newReviews.any { reviewNew ->
                        reviewCurrent.data.authorName == reviewNew.data.authorName
                    }
                }

                // A review that is replaced moves to the end, because new reviews are appended
                // after the ones that remain.
                val finalReviews = currentReviews + newReviews

                // canEditReview is true only when some loaded review has isOwner equal to true; a
                // null value counts as false.
                it.copy(
                    reviews = finalReviews,
                    totalCount = meta.totalCount,
                    canReview = meta.canReview ?: false,
                    showHeaderShimmer = false,
                    canLoadMore = finalReviews.size < meta.totalCount,
                    averageRating = getAverageRating(finalReviews, meta.totalCount),
                    canEditReview = finalReviews.any { it.data.isOwner == true },
                )
            }
        }
    )

    fun init(leaderId: Int) {
        this.leaderId = leaderId
        viewModelScope.launch {
            // reset sends the next request back to key 0, but uiState is kept, so a reload merges
            // into the reviews already shown through the author deduplication.
            paginator.reset()
            paginator.loadNextItems()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    fun onLikePressed(reviewId: Int, hasLiked: Boolean) {
        viewModelScope.launch {
            // The UI changes only when the call succeeds; on failure the state stays as it was.
            addOrRemoveLikeReviews(LikeParams(requireNotNull(leaderId), reviewId, hasLiked)).fold(onSuccess = {
                updateIsLiked(reviewId, hasLiked)
            })
        }
    }

    private fun updateIsLiked(reviewId: Int, hasLiked: Boolean) {
        _uiState.update {
            // Placeholders are removed here as well, so a like pressed during the first load
            // leaves only real reviews.
            it.copy(reviews = it.reviews.filterIsInstance<ReviewUiModel.Review>().map { review ->
                if (review.data.id == reviewId) review.onLikePressed(hasLiked) else review
            })
        }
    }

    fun onReviewSubmitted(leaderReview: LeaderReview) {
        viewModelScope.launch {
            // Only the rating and the title are sent, and on success the whole list reloads
            // through init.
            submitReview(ReviewParams(requireNotNull(leaderId), leaderReview.rating, leaderReview.title)).fold(onSuccess = {
                init(requireNotNull(leaderId))
            })
        }
    }

    private fun getAverageRating(
        reviews: List<ReviewUiModel.Review>,
        count: Int
    ): Float {
        var sum = 0f
        var rated = 0
        reviews.forEach { review -> review.data.rating?.let { sum += it; rated++ } }
        // The sum covers only loaded reviews with a rating, and it is divided by the number of
        // those reviews. For example, ratings 4 and 5 give 9 / 2 = 4.5. No rated reviews
        // returns 0 instead of NaN.
        return if (rated == 0) 0f else sum / rated
    }

    /**
     * Until the first response arrives, the default state shows ten shimmer placeholders keyed 0
     * to 9 and the header shimmer.
     */
    data class ReviewsTabState(
        val reviews: List<ReviewUiModel> = List(10) { ReviewUiModel.ShimmerPlaceholder(it) },
        val totalCount: Int = 0,
        val canReview: Boolean = false,
        val showHeaderShimmer: Boolean = true,
        val canLoadMore: Boolean = true,
        val averageRating: Float = 0f,
        val canEditReview: Boolean = false
    )
}
