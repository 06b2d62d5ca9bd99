/*
 * Renders a vertical snapping wheel inside a box sized to numberOfDisplayedItems rows, with two
 * dividers framing the second row. A LazyColumn holds a header entry, one entry per element of
 * items and a footer entry; each element entry gets lastSelectedIndex and both colours so it can
 * style itself. On first composition the list scrolls to initialItem, and later changes of
 * selectedItem scroll it again unless that index is already recorded.
 */
package com.quararo.common.date_picker.component

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun <T> CircularList(
    modifier: Modifier = Modifier,
    itemHeight: Dp,
    numberOfDisplayedItems: Int = 3,
    items: List<T>,
    initialItem: T,
    textStyle: TextStyle,
    textColor: Color,
    selectedTextColor: Color,
    onItemSelected: (item: T, index: Int) -> Unit = { _, _ -> },
    selectedItem: T? = null,
) {
    // Converted from dp to pixels with the current density, e.g. 40.dp at density 2 is 80px,
    // giving 40f.
    val itemHalfHeight: Float =
        with(LocalDensity.current) { itemHeight.toPx() / 2f }

    val state = rememberLazyListState()
    // Index the list was last scrolled to, so an unchanged selection does not scroll again
    var lastSelectedIndex by remember { mutableIntStateOf(0) }

    // Keyed on a constant, so this runs once when the composable enters composition; if
    // initialItem is not in items, lastSelectedIndex stays 0.
    LaunchedEffect(null) {
        val itemIndex = items.indexOf(initialItem)
        if (itemIndex != -1) {
            lastSelectedIndex = itemIndex
            // Index 0 of the LazyColumn is the header, so scrolling to itemIndex puts the header
            // or element itemIndex-1 at the top; any failure of the scroll is discarded.
            runCatching { state.scrollToItem(itemIndex) }
        }
    }
    selectedItem?.let {
        // Restarts whenever selectedItem changes; elements absent from items and the index already
        // scrolled to cause no scroll.
        LaunchedEffect(selectedItem) {
            val itemIndex = items.indexOf(it)
            if (itemIndex != lastSelectedIndex) {
                if (itemIndex != -1) {
                    lastSelectedIndex = itemIndex
                    runCatching { state.scrollToItem(itemIndex) }
                }
            }
        }
    }

    // Height is itemHeight times numberOfDisplayedItems, e.g. 40.dp × 3 = 120.dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(itemHeight * numberOfDisplayedItems),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Top paddings of one and two item heights put the dividers at the edges of the second
            // row, whatever numberOfDisplayedItems is.
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = itemHeight)
                    .width(80.dp),
                thickness = 1.dp,
                color = ForexTheme.colors.primary,
            )
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = itemHeight * 2)
                    .width(80.dp),
                thickness = 1.dp,
                color = ForexTheme.colors.primary,
            )
        }

        // Built on the same state, so flings settle on item positions.
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)

        LazyColumn(
            state = state,
            flingBehavior = flingBehavior,
        ) {
            item { circularListHeader(itemHeight) }

            itemsIndexed(items) { index, item ->
                circularListItem(
                    index = index,
                    item = item,
                    items = items,
                    itemHeight = itemHeight,
                    itemHalfHeight = itemHalfHeight,
                    numberOfDisplayedItems = numberOfDisplayedItems,
                    onItemSelected = onItemSelected,
                    lastSelectedIndex = lastSelectedIndex,
                    selectedTextColor = selectedTextColor,
                    textColor = textColor,
                    textStyle = textStyle,
                )
            }
            // Header and footer bracket the elements, so LazyColumn positions are offset by one
            // from indices in items.
            item { circularListFooter(itemHeight) }
        }
    }
}
