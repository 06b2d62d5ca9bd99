/*
 * Renders a scrollable, paged list of copy-trading leaders: an optional reinvest header, a
 * filter-chip header, one swipeable card per leader and a footer. LeadersList collects UI actions
 * from a shared flow with a collector bound to the list's scroll state. It hands paging to
 * PagingEffect with that state, an item count and a load callback that does nothing while the list
 * is empty. Each card wraps LeaderCard in SwipeActions, and all copy, click and follow events are
 * passed up as leader ids.
 */
package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.component.swipe.SwipeActions
import com.brilaria.designsystem.component.swipe.SwipeActionsConfig
import com.brilaria.designsystem.theme.forexColors
import androidx.compose.ui.Modifier
import com.brilaria.common.customeffects.PagingEffect
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.localization.composable.pluralStringResource
import com.brilaria.designsystem.localization.model.Quantity
import com.brilaria.feature.copy_trading.leaders.LeadersBaseListViewModel
import com.brilaria.feature.copy_trading.leaders.filters.model.FilterChip
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun LeadersList(
    modifier: Modifier = Modifier,
    leaderItems: List<Leader>,
    monthText: String,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit = {},
    onCopy: (Int, Int) -> Unit = { _, _ -> },
    onLeaderClick: (Int) -> Unit = {},
    onFollow: (Int) -> Unit = {},
    onUnfollow: (Int) -> Unit = {},
    removeFilters: () -> Unit = {},
    showCopyButton: Boolean,
    uiActions: SharedFlow<LeadersBaseListViewModel.UiAction>? = null,
    listState: LazyListState = rememberLazyListState(),
    isInReInvest: Boolean = false,
    appliedFilter: FilterChip? = null,
) {
    // The constant key starts this effect once, when the list enters composition, and never
    // restarts it. The first uiActions and listState stay in use even if later ones differ. A null
    // flow means nothing is collected.
    LaunchedEffect(key1 = null) {
        uiActions?.collect(leadersListCollector(listState))
    }

    // filter header item and footer item
    val totalLazyListItems = leaderItems.size + 2

    // Keyed on the list and the callback, so a new page or a new onLoadMore yields a fresh lambda.
    // With an empty list, loading more is skipped, for example before the first page has arrived.
    val onLoadMoreGuarded = remember(leaderItems, onLoadMore) {
        {
            if (leaderItems.isNotEmpty()) {
                onLoadMore()
            }
        }
    }

    PagingEffect(
        listState,
        totalLazyListItems,
        onLoadMoreGuarded,
    )

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
    ) {
        // When present, the reinvest header sits above the filter header, so it is the first list
        // item.
        if (isInReInvest) {
            item { ReInvestRewardHeader() }
        }

        item { LeaderFilterChipHeader() }

        // One card per leader, in list order. The card animates its own placement changes through
        // animateItem.
        items(leaderItems) { leader ->
            LeaderSwipeContentCard(
                leader = leader,
                showCopyButton = showCopyButton,
                monthText = monthText,
                onCopy = onCopy,
                onLeaderClick = onLeaderClick,
                onFollow = onFollow,
                onUnfollow = onUnfollow,
            )
        }

        // The footer gets the loading flag, the current list and the applied filter, plus
        // removeFilters so it can clear the filters.
        item {
            leadersListFooter(
                isLoadingMore = isLoadingMore,
                leaderItems = leaderItems,
                appliedFilter = appliedFilter,
                removeFilters = removeFilters,
            )
        }
    }
}

/**
 * Declared on LazyItemScope because Modifier.animateItem is only available inside a lazy list
 * item.
 */
@Composable
private fun LazyItemScope.LeaderSwipeContentCard(
    leader: Leader,
    showCopyButton: Boolean,
    monthText: String,
    onCopy: (Int, Int) -> Unit = { _, _ -> },
    onLeaderClick: (Int) -> Unit = {},
    onFollow: (Int) -> Unit = {},
    onUnfollow: (Int) -> Unit = {},
) {
    // A swipe from the end watches the leader, or unwatches a watched one; the state keeps the
    // first action it is given, so the action reads the leader as it is now.
    val current by rememberUpdatedState(leader)
    // The end icon is a filled heart while the leader is followed and an outline otherwise, chosen
    // from the leader at the latest composition.
    SwipeActions(
        modifier = Modifier.animateItem(),
        endActionsConfig = SwipeActionsConfig(
            icon = if (leader.following) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
            iconTint = Color.White,
            background = forexColors.primary,
            stayDismissed = false,
            onAction = { current.let { if (it.following) onUnfollow(it.userAccountId) else onFollow(it.userAccountId) } },
        ),
    ) {
        // A click passes only userAccountId. Copy passes leader.id first and userAccountId second,
        // matching onCopy's parameter order. The tag gets a "#" prefix and is omitted when name is
        // null.
        LeaderCard(
            modifier = Modifier
                .clickable { onLeaderClick(leader.userAccountId) },
            onCopyClick = { onCopy(leader.id, leader.userAccountId) },
            showCopyButton = showCopyButton,
            monthText = monthText,
            gain = leader.gainLast30days,
            title = UiText.DynamicString(leader.displayName.toString()),
            tag = leader.name?.let { UiText.DynamicString("#$it") },
            followersCount = pluralStringResource(
                key = { quantity ->
                    when (quantity) {
                        // The follower count is used both to pick the plural category and as the
                        // format argument. The when has no else branch, so every Quantity value
                        // needs its own key here.
                        Quantity.ONE -> "leaders_screen_follower_plural_one"
                        Quantity.FEW -> "leaders_screen_follower_plural_few"
                        Quantity.MANY -> "leaders_screen_follower_plural_many"
                        Quantity.OTHER -> "leaders_screen_follower_plural_other"
                    }
                },
                count = leader.followers,
                args = arrayOf(
                    leader.followers,
                ),
            ),
            isFavourite = leader.following,
            risk = leader.risk,
            avatarUrl = leader.avatarUrl,
            expectedProfit = leader.expectedProfitCalculation?.expectedProfit,
            chartPoints = leader.chartPoints,
        )
    }
}
