/*
 * Shows a leaders screen: a search-and-filters header above a pull-to-refresh area that holds
 * either a favourites empty state or the paged leaders list. Screen data comes from the view
 * model's uiState flow, collected with lifecycle awareness. Search, follow, paging and refresh
 * actions go back to the view model through method references. Filter choices, copy requests and
 * leader taps go up to the caller through callbacks.
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.FocusableFrame
import com.brilaria.designsystem.component.ForexEmptyState
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.components.LeadersList
import com.brilaria.feature.copy_trading.leaders.components.SearchWithFilters
import com.brilaria.feature.copy_trading.leaders.filters.model.FilterChip

/**
 * Callers may omit the copy and filter callbacks. Passing in their own interaction source lets a
 * parent watch focus on the search field.
 */
@Composable
fun LeadersBaseList(
    modifier: Modifier = Modifier,
    vm: LeadersBaseListViewModel = hiltViewModel(),
    onLeaderCopy: (leaderId: Int, accountId: Int) -> Unit = { _, _ -> },
    onNavigateToLeaderOverview: (leaderId: Int) -> Unit,
    openFilters: (FilterChip?) -> Unit = {},
    searchInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Moving focus to this requester takes it off the search field. The field then collapses
    // unless uiState.expandSearch keeps it open.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isSearchFocused by searchInteractionSource.collectIsFocusedAsState()
    // This local flag drives the refresh indicator. It is held with remember, so it resets to
    // false whenever this composable leaves the composition.
    var refreshing by remember { mutableStateOf(false) }

    Column(modifier = modifier.background(ForexTheme.colors.primaryBackground)) {
        // zIndex(1f) draws the header above its later sibling, the refresh area, wherever the two
        // overlap.
        Box(
            modifier = Modifier
                .background(ForexTheme.colors.primaryBackground)
                .padding(top = 16.dp, bottom = 8.dp)
                .zIndex(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Cancel and the keyboard actions send focus here, which takes focus off the search
            // field and collapses it.
            FocusableFrame(focusRequester = focusRequester)
            SearchWithFilters(
                isExpanded = uiState.expandSearch || isSearchFocused,
                totalFound = uiState.totalCount,
                query = uiState.searchQuery,
                onQueryChange = vm::onSearchQuery,
                onClear = vm::onSearchQueryClear,
                onCancel = {
                    focusRequester.requestFocus()
                    keyboardController?.hide()
                    vm.onFiltersCancel()
                },
                openFilters = { filter ->
                    val isClick = filter == uiState.appliedFilter
                    openFilters(
                        if (isClick && filter != FilterChip.Manual) {
                            // Tapping the chip that is already applied opens the filters with no
                            // preselection. The Manual chip is the exception and is passed as is.
                            // For example, with X applied, tapping X sends null and tapping Y
                            // sends Y.
                            null
                        } else {
                            // A chip that is not applied, or the Manual chip, is passed as is.
                            filter
                        }
                    )
                },
                placeholder = stringResource("leaders_screen_search_placeholder").asUiText,
                interactionSource = searchInteractionSource,
                appliedFilter = uiState.appliedFilter,
                searchKeyboardActions = KeyboardActions(
                    onAny = {
                        focusRequester.requestFocus()
                        keyboardController?.hide()
                    }
                ),
            )
        }

        // The effect is keyed on the flag, so it restarts on every change. A pull sets the flag to
        // true, the effect calls vm.refresh(), and then clears the flag. That restart only writes
        // false again, as the first run at composition does.
        LaunchedEffect(refreshing) {
            if (refreshing) {
                vm.refresh()
            }
            refreshing = false
        }

        // The indicator stays visible from the pull until the effect clears the flag.
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { refreshing = true },
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The favourites empty state replaces the whole list, so paging and follow actions are
            // not shown while it is up.
            if (uiState.showEmptyFavouriteState) {
                ForexEmptyState(
                    modifier = Modifier.padding(top = 20.dp),
                    image = R.drawable.img_empty_leaders_state,
                    titleEmptyState = stringResource("leader_favourites_empty_state_title"),
                    descriptionEmptyState = stringResource("leader_favourites_empty_state_description").asUiText,
                )
            } else {
                // With no investment period the month suffix is an empty string. Otherwise it is "
                // / " followed by the per-month text. removeFilters opens the filters with null,
                // just like re-tapping the applied chip.
                LeadersList(
                    leaderItems = uiState.leaders,
                    monthText = uiState.investmentPeriod?.let { " / " + with(InvestmentPeriod) { it.toPerMonthText() } }.orEmpty(),
                    isLoadingMore = uiState.appendLoading,
                    onLoadMore = vm::loadMore,
                    onCopy = onLeaderCopy,
                    onLeaderClick = onNavigateToLeaderOverview,
                    onFollow = vm::onFollow,
                    onUnfollow = vm::onUnfollow,
                    removeFilters = { openFilters(null) },
                    showCopyButton = true,
                    uiActions = vm.uiActions,
                    appliedFilter = uiState.appliedFilter,
                )
            }
        }
    }
}
