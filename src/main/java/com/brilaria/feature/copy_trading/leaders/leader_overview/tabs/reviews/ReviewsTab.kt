/*
 * Renders a leader's reviews tab. The route collects the view model's state, initialises the view
 * model with the leader id from the composition local, and owns the review bottom sheet's
 * visibility flag and sheet state. ReviewsTab holds no state and shows either an empty state or a
 * card with a lazy list built by lazyItems. Likes and load-more requests go straight to the view
 * model; a review request opens the sheet, and a submitted review reaches the view model before
 * the sheet hides.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LocalLeaderOverviewComposition
import com.brilaria.feature.copy_trading.leaders.leader_overview.composition.LeaderOverviewData
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components.ReviewBottomSheet
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components.ReviewsEmptyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.brilaria.designsystem.util.itemsSafe

@Composable
fun ReviewsRoute(
    leaderData: LeaderOverviewData = LocalLeaderOverviewComposition.current,
    vm: ReviewsTabViewModel = hiltViewModel(),
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // ✅ Use leaderId from CompositionLocal
    LaunchedEffect(leaderData.leaderId) {
        // Keyed on leaderId, so init runs on first composition and again whenever the leader
        // changes, and any previous run of the effect is cancelled.
        vm.init(leaderData.leaderId)
    }

    // The flag controls whether the sheet is composed at all, while the sheet state drives its
    // animation; both must agree for the sheet to show and hide cleanly.
    var showReviewBottomSheet by remember { mutableStateOf(false) }
    val showReviewBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Remembered against the scope and sheet state so the same lambda is reused across
    // recompositions instead of being rebuilt each time.
    val hideReviewBottomSheet: () -> Unit = remember(coroutineScope, showReviewBottomState) {
        {
            // The hide animation runs first and the flag clears only on completion, including
            // cancellation, so the sheet animates out before leaving composition rather than
            // vanishing at once.
            coroutineScope
                .launch { showReviewBottomState.hide() }
                .invokeOnCompletion { showReviewBottomSheet = false }
        }
    }

    ReviewsTab(
        uiState = uiState,
        onLikePressed = vm::onLikePressed,
        averageRating = uiState.averageRating,
        onLoadMore = vm::loadMore,
        onShowReviewBottomSheet = { showReviewBottomSheet = true },
    )

    if (showReviewBottomSheet) {
        ReviewBottomSheet(
            modalSheetState = showReviewBottomState,
            onRateButtonClick = { review ->
                vm.onReviewSubmitted(review)
                hideReviewBottomSheet()
            },
            onHide = hideReviewBottomSheet
        )
    }
}

@Composable
fun ReviewsTab(
    modifier: Modifier = Modifier,
    uiState: ReviewsTabViewModel.ReviewsTabState = ReviewsTabViewModel.ReviewsTabState(),
    onLikePressed: (Int, Boolean) -> Unit = { _, _ -> },
    averageRating: Float = 0f,
    onLoadMore: () -> Unit = {},
    onShowReviewBottomSheet: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no reviews the list is never built; the empty state's review button appears
        // according to canReview and opens the same sheet.
        if (uiState.reviews.isEmpty()) {
            ReviewsEmptyState(modifier = Modifier
                .fillMaxSize()
                .padding(start = 32.dp, end = 32.dp, top = 48.dp),
                canReview = uiState.canReview,
                onReviewClicked = onShowReviewBottomSheet)

        } else {
            ForexCard(containerColor = ForexTheme.colors.primarySurface) {
                LazyColumn(content = {
                    lazyItems(uiState, averageRating, onShowReviewBottomSheet, onLoadMore, onLikePressed)
                })
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Emits items in a fixed order: header, summary with the review button, one row per review, then
 * footer.
 */
private fun LazyListScope.lazyItems(uiState: ReviewsTabViewModel.ReviewsTabState, averageRating: Float, onShowReviewBottomSheet: () -> Unit, onLoadMore: () -> Unit, onLikePressed: (Int, Boolean) -> Unit) {
    item { ReviewsTabHeader() }
    item { ReviewsTabSummary(uiState, averageRating, onShowReviewBottomSheet) }
    // Each row gets the load-more callback, so requests for further pages come from the review
    // rows rather than from this list.
    itemsSafe(uiState.reviews, source = "ReviewsTab") { review -> ReviewItem(review, onLikePressed, onLoadMore) }
    item { ReviewsTabFooter() }
}

@Composable
@Preview
private fun Preview() {
    ForexTheme { }
}

@Composable
@Preview
private fun PreviewDark() {
    ForexTheme(true) { }
}
