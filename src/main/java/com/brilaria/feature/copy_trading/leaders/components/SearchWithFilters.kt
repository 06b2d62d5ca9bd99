/*
 * Draws a copy-trading leader search header: a search field with an optional cancel button, a
 * horizontally scrolling row of one chip per FilterChip entry, and an optional results count. The
 * caller owns all state (query, expansion, applied filter, count) and receives user actions
 * through callbacks. A LaunchedEffect keyed on the applied filter scrolls the chip row whenever
 * that filter changes.
 */
package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexFilterButton
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.component.search.ForexSearch
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.copy_trading.leaders.filters.model.FilterChip

/**
 * Stateless apart from the remembered interaction source and list state, and every parameter has a
 * default, so it can be called with no arguments, as the previews do.
 */
@Composable
internal fun SearchWithFilters(
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    totalFound: Int = 0,
    query: String = "",
    onQueryChange: (String) -> Unit = {},
    onClear: () -> Unit = {},
    onCancel: () -> Unit = {},
    openFilters: (FilterChip) -> Unit = {},
    placeholder: UiText = UiText.Empty,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    appliedFilter: FilterChip? = null,
    searchKeyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // animateContentSize animates the height change when the results line appears or disappears.
    Column(
        modifier = modifier
            .background(forexColors.primaryBackground)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the search field all the width left after the cancel button, so the
            // button keeps its natural size.
            ForexSearch(modifier = Modifier.weight(1f), query = query, onQueryChange = onQueryChange, onClear = onClear, placeholder = placeholder, interactionSource = interactionSource, keyboardActions = searchKeyboardActions)

            // The cancel button exists only while expanded, and clicking it only calls onCancel;
            // collapsing is up to the caller.
            if (isExpanded) {
                ForexTextButton(
                    modifier = Modifier.padding(start = 16.dp),
                    onClick = onCancel,
                    text = stringResource(
                        "copy_rules_delete_alert_cancel_button_title"
                    ).asUiText
                )
            }
        }

        val rowState = rememberLazyListState()
        LazyRow(
            modifier = Modifier.padding(top = 12.dp),
            state = rowState
        ) {
            // The spacer items sit inside the scrolling content, so chips scroll to the screen
            // edge rather than being clipped by padding, and they shift list indices: entry i is
            // list item i + 1.
            item {
                Spacer(Modifier.width(16.dp))
            }

            items(FilterChip.entries.size) {
                val item = FilterChip.entries[it]
                // Selection is decided by equality with the single appliedFilter, so at most one
                // chip is highlighted, and none when it is null.
                val isSelected = appliedFilter == item

                // Clicking does not change the selection here; it only passes the chip to
                // openFilters.
                ForexFilterButton(
                    modifier = Modifier.padding(end = 8.dp),
                    isSelected = isSelected,
                    text = item.text.asUiText,
                    leadingIcon = item.icon,
                    onClick = { openFilters(item) }
                )
            }

            item {
                Spacer(Modifier.width(16.dp))
            }
        }

        // Scroll the chip row to the applied filter (or to the start when none is applied)
        LaunchedEffect(appliedFilter) {
            // With no filter, indexOf gives -1 and maxOf clamps it to 0, the leading spacer; for
            // entry 2, indexOf gives 2, which is list item 2, holding entry 1.
            rowState.animateScrollToItem(maxOf(FilterChip.entries.indexOf(appliedFilter), 0))
        }

        // The count line is hidden for zero or negative totals.
        if (totalFound > 0) {
            Text(
                modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                text = stringResource("leaders_search_results_found_with_arg", arrayOf(totalFound)),
                color = forexColors.secondaryOnLight,
                style = forexTypography.body1Regular14
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        SearchWithFilters()
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        // totalFound = 2 makes the dark preview show the results line.
        SearchWithFilters(totalFound = 2)
    }
}
