/*
 * Shows a modal sheet explaining swaps: SwapInfoBottomSheet hosts SwapInfoBottomSheetContent, a
 * localized title over a description, inside ForexBottomSheet. The caller owns the SheetState and
 * passes onHide through; the file-level opt-in covers the experimental Material 3 API used here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.feature.orders.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun SwapInfoBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit = {},
) {

    // gesturesEnabled is passed as true explicitly; with the default onHide the caller receives no
    // hide callback.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        gesturesEnabled = true
    ) {
        SwapInfoBottomSheetContent()
    }

}

/**
 * Kept apart from the sheet so it renders without a SheetState, as Preview does.
 */
@Composable
fun SwapInfoBottomSheetContent() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Text is looked up by string key, and the style copy overrides only the colour.
        Text(
            text = stringResource("orders_label_swap"),
            style = forexTypography.title3SemiBold16
                .copy(
                    color = forexColors.primaryOnLight
                )
        )

        // Adds 4dp between title and description.
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = stringResource("orders_label_swap_info"),
            style = forexTypography.body1Regular14
                .copy(
                    color = forexColors.secondaryOnLight
                )
        )
    }
}

@Preview()
@Composable
private fun Preview() {
    // Renders the content under ForexTheme.
    ForexTheme {
        SwapInfoBottomSheetContent()
    }
}
