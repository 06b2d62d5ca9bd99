package com.quararo.common.date_picker.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

/** One empty row above the first item, so the first item can stand in the middle row. */
@Composable
internal fun circularListHeader(itemHeight: Dp) {
    Spacer(modifier = Modifier.height(itemHeight))
}

/** One empty row below the last item, so the last item can stand in the middle row. */
@Composable
internal fun circularListFooter(itemHeight: Dp) {
    Spacer(modifier = Modifier.height(itemHeight))
}

/**
 * A row of the list. The row whose top lies within half a row of the middle row's top is the
 * selected one: it takes [selectedTextColor] and reports itself through [onItemSelected], unless
 * it already is [lastSelectedIndex].
 */
@Composable
internal fun <T> circularListItem(
    index: Int,
    item: T,
    items: List<T>,
    itemHeight: Dp,
    itemHalfHeight: Float,
    numberOfDisplayedItems: Int,
    onItemSelected: (item: T, index: Int) -> Unit,
    lastSelectedIndex: Int,
    selectedTextColor: Color,
    textColor: Color,
    textStyle: TextStyle,
) {
    var isSelected by remember(items) { mutableStateOf(index == lastSelectedIndex) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)
            .onGloballyPositioned { coordinates ->
                // The middle row starts one row (two half rows) below the top of the list.
                val y = coordinates.positionInParent().y
                val inMiddle = numberOfDisplayedItems > 1 && abs(y - itemHalfHeight * 2) < itemHalfHeight
                if (inMiddle && !isSelected && index != lastSelectedIndex) {
                    onItemSelected(item, index)
                }
                isSelected = inMiddle
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = item.toString(),
            style = textStyle,
            color = if (isSelected) selectedTextColor else textColor,
        )
    }
}
