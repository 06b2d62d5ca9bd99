/*
 * Renders a leader's other trading accounts either as an empty-state illustration or as a
 * scrolling list of account cards and loading placeholders. One list state is remembered up front
 * and shared between the paging effect and the list, so load-more requests follow that list's
 * scroll position and item count. Each list entry is chosen by its model subtype, and nullable
 * account fields get defaults before they reach the card. Clicks and load-more requests go back to
 * the caller through the two callbacks.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.common.customeffects.PagingEffect
import com.brilaria.designsystem.util.itemsSafe
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components.model.LeaderOtherAccountUiModel

@Composable
fun OtherAccountsList(
    modifier: Modifier = Modifier,
    accountItems: List<LeaderOtherAccountUiModel>,
    isLoadingMore: Boolean,
    titleEmptyState: UiText,
    descriptionEmptyState: UiText,
    onAccountClick: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
    showArrow: Boolean = false,
    isActiveAccounts: Boolean,
) {
    // Remembered across recompositions, so the scroll position survives updates to accountItems;
    // it is created even when the empty state shows.
    val listState = rememberLazyListState()

    // Called before the empty check, so it is composed in both states; totalLoadedItems also
    // counts shimmer placeholders.
    PagingEffect(
        lazyListState = listState,
        totalLoadedItems = accountItems.size,
        requestNewItems = onLoadMore
    )

    // An empty list means there are no placeholder rows either, so the illustration replaces the
    // list entirely.
    if (accountItems.isEmpty()) {
        // --- Empty State ---
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is resolved to a String here, while the description is passed on as
            // UiText.
            ForexEmptyState(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 48.dp, end = 20.dp),
                image = R.drawable.img_copy_empty_accounts,
                titleEmptyState = titleEmptyState.asString(),
                descriptionEmptyState = descriptionEmptyState,
            )
        }
    } else {
        // --- List Content ---
        LazyColumn(
            modifier = modifier,
            state = listState,
        ) {
            // A 20 dp top gap, kept as its own item so it scrolls away with the content.
            item {
                Spacer(modifier = Modifier.Companion.height(20.dp))
            }
            // Placeholders and real accounts share one sequence, so their order in accountItems
            // decides where shimmer rows appear.
            itemsSafe(
                items = accountItems,
                source = "OtherAccountsList",
            ) { uiModel ->
                when (uiModel) {
                    is LeaderOtherAccountUiModel.ShimmerPlaceholder -> OtherAccountShimmerCard(
                        modifier = Modifier.Companion.padding(horizontal = 20.dp),
                        isActiveAccounts = isActiveAccounts,
                    )

                    is LeaderOtherAccountUiModel.OtherAccount -> with(uiModel.data) {
                        // Missing fields fall back to empty text or zero; for example, a null gain
                        // shows as 0.0. A click on an account with a null id is ignored.
                        OtherAccountCard(
                            modifier = Modifier.Companion.padding(horizontal = 20.dp),
                            accountName = UiText.DynamicString(name.orEmpty()),
                            serverName = UiText.DynamicString(serverName.orEmpty()),
                            gainValue = gain ?: 0.0,
                            followersCount = activeFollowersCount ?: 0,
                            accountAge = age ?: 0,
                            onClick = {
                                id?.let { onAccountClick(it) }
                            },
                            showArrow = showArrow,
                        )
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.Companion.height(20.dp))
                // Shown only while a further page is loading, after the last card.
                ListPaginationLoading(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    isVisible = isLoadingMore && accountItems.isNotEmpty(),
                )
                // Leaves 100 dp of trailing space below the loader.
                Spacer(modifier = Modifier.Companion.height(100.dp))
            }
        }
    }
}
