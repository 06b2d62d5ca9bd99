/*
 * Keeps composable lambdas as fixed values in one object so each is built once and reused. It
 * holds a 50dp spacer for a header row, plus two preview bodies that render
 * DatePickerIntervalHeader with sample strings, padding and an empty callback.
 */
package com.quararo.common.date_picker.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsDatePickerIntervalHeaderKt {

    // Fixed-width gap inside the header row
    internal val headerSpacer: @Composable RowScope.() -> Unit =
        {
            Spacer(Modifier.width(50.dp))
        }

    /**
     * Arguments are passed by position, so their order must match DatePickerIntervalHeader's
     * parameter list; the dark variant repeats them and needs the same edits.
     */
    internal val intervalHeaderLightPreviewContent: @Composable () -> Unit =
        {
            DatePickerIntervalHeader(
                Modifier.padding(4.dp),
                {},
                "01",
                "01",
                "2025",
                "01",
                "01",
                "2026",
                true,
            )
        }

    /**
     * Takes the same arguments as intervalHeaderLightPreviewContent, so both render an identical header.
     */
    internal val intervalHeaderDarkPreviewContent: @Composable () -> Unit =
        {
            DatePickerIntervalHeader(
                Modifier.padding(4.dp),
                {},
                "01",
                "01",
                "2025",
                "01",
                "01",
                "2026",
                true,
            )
        }
}
