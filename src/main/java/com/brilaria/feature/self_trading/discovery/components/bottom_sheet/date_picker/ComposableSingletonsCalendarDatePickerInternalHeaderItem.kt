/*
 * Holds four fixed composable lambdas that each draw a CalendarDatePickerInternalHeaderItem with a
 * hard-coded date string, a selection flag and 4dp padding, kept as JvmField singletons so the
 * same lambda instances are reused rather than rebuilt. Every click handler does nothing.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsCalendarDatePickerInternalHeaderItemKt{

@JvmField
val inactiveItemPreviewContent: @Composable (() -> Unit) = @Composable {
    CalendarDatePickerInternalHeaderItem(
        date = "01/01/2025",
        isActive = false,
        modifier = Modifier.padding(4.dp),
        onClick = {  }
    )
}

@JvmField
val inactiveEarlierDateItemPreviewContent: @Composable (() -> Unit) = @Composable {
    CalendarDatePickerInternalHeaderItem(
        date = "31/12/2024",
        isActive = false,
        modifier = Modifier.padding(4.dp),
        onClick = {  }
    )
}

/**
 * Same date as inactiveItemPreviewContent but with isSelected true, so it shows the selected state of the item.
 */
@JvmField
val activeItemPreviewContent: @Composable (() -> Unit) = @Composable {
    CalendarDatePickerInternalHeaderItem(
        date = "01/01/2025",
        isActive = true,
        modifier = Modifier.padding(4.dp),
        onClick = {  }
    )
}

@JvmField
val inactiveItemRememberedClickPreviewContent: @Composable (() -> Unit) = @Composable {
    CalendarDatePickerInternalHeaderItem(
        date = "01/01/2025",
        isActive = false,
        modifier = Modifier.padding(4.dp),
        onClick = remember { {} }
    )
}

}
