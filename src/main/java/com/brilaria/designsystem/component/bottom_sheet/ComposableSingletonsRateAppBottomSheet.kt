/*
 * Holds composable lambdas kept as top-level values: a drag handle with uneven vertical padding,
 * and two preview bodies that call Content with no-op callbacks and 16dp padding.
 */
package com.brilaria.designsystem.component.bottom_sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.sheet.DragHandle

/**
 * Puts 8dp above the handle and 12dp below it, with no horizontal inset.
 */
internal val rateAppSheetDragHandle =
    @Composable {
        DragHandle(
            paddingValues =
                PaddingValues(
                    start = 0.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 12.dp,
                ),
        )
    }

internal val rateAppLightPreviewContent =
    @Composable {
        // The three empty lambdas fill the function arguments so the preview renders without any
        // real actions.
        Content(
            {},
            {},
            {},
            Modifier.padding(16.dp),
        )
    }

internal val rateAppDarkPreviewContent =
    @Composable {
        Content(
            {},
            {},
            {},
            Modifier.padding(16.dp),
        )
    }
