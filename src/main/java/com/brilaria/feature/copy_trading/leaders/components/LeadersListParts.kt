/*
 * Provides two parts of the leaders list: a collector that turns the view model's one-off UiAction
 * events into list scrolling, and the list's bottom item. The collector is bound to one
 * LazyListState, so it has to be created with the state of the list it controls. The footer shows
 * at most one of a loading spinner or a reset text.
 */
package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.LeadersBaseListViewModel
import com.brilaria.feature.copy_trading.leaders.filters.model.FilterChip
import kotlinx.coroutines.flow.FlowCollector

/** Handles the list's one-off actions: ScrollToTop brings the first item back into view. */
internal fun leadersListCollector(listState: LazyListState) =
    FlowCollector<LeadersBaseListViewModel.UiAction> { action ->
        when (action) {
            // scrollToItem suspends and jumps without animation, so the collector finishes this
            // scroll before it handles the next action.
            LeadersBaseListViewModel.UiAction.ScrollToTop -> listState.scrollToItem(0)
        }
    }

/**
 * Bottom item of the leaders list: a spinner while the next page loads; when nothing was found
 * under manual filters, a button that removes them.
 */
@Composable
internal fun leadersListFooter(
    isLoadingMore: Boolean,
    leaderItems: List<Leader>,
    appliedFilter: FilterChip?,
    removeFilters: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Loading comes first: while a page loads, the reset text stays hidden even if the list is
        // empty. When neither case holds, the box is empty but still takes its 16dp vertical
        // padding.
        when {
            isLoadingMore -> ForexLoadingIndicator()
            leaderItems.isEmpty() && appliedFilter == FilterChip.Manual -> Text(
                text = stringResource("common_reset_button"),
                modifier = Modifier.noIndicationClickable { removeFilters() },
                style = ForexTheme.typography.buttonLargeMedium14,
                color = ForexTheme.colors.primary,
            )
        }
    }
}
