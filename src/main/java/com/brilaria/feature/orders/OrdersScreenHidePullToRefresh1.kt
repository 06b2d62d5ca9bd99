package com.brilaria.feature.orders

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import kotlinx.coroutines.CoroutineScope

/**
 * Its type matches a coroutine launch block, so it can be handed straight to launch.
 */
internal class OrdersScreenHidePullToRefresh1(
    private val pullToRefreshState: PullToRefreshState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Animates the pull-to-refresh indicator to its hidden position.
     *
     * @param scope the coroutine scope the animation runs in
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the indicator is hidden; cancelling the coroutine stops the animation.
        pullToRefreshState.animateToHidden()
    }

}
