/*
 * Shows a modal sheet that asks the user to rate the app, with two buttons that each close the
 * sheet and then call a review callback. RateAppBottomSheet draws nothing unless show is true.
 * When show is true, it remembers a sheet state and places Content inside ForexBottomSheet with
 * 16dp of side and bottom padding. Content stacks a title row with a star image, a description and
 * two equal-width buttons. Two previews render the sheet in the light and dark themes, and the
 * file-wide opt-in covers the experimental Material3 sheet-state API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.designsystem.component.bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun RateAppBottomSheet(
    show: Boolean,
    dismiss: () -> Unit,
    cancelInAppReview: () -> Unit,
    requestInAppReview: () -> Unit,
) {
    // Returning before the remember call means the sheet state leaves composition whenever show is
    // false, so each time the sheet is shown again it starts from a new state.
    if (!show) return
    // Skipping the partially expanded stop means the sheet has only two states, hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // dismiss is passed as onHide here and is also called by both buttons, so the caller should
    // handle being told to hide more than once.
    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = dismiss,
        containerShape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
    ) {
        Content(
            dismiss = dismiss,
            cancelInAppReview = cancelInAppReview,
            requestInAppReview = requestInAppReview,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
        )
    }
}

@Composable
internal fun Content(
    dismiss: () -> Unit,
    cancelInAppReview: () -> Unit,
    requestInAppReview: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before the caller's modifier, so the surface colour also fills the 16dp
    // padding band that RateAppBottomSheet passes in, not only the inset content.
    Column(
        modifier = Modifier.background(forexColors.primarySurface).then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "rate_app_sheet_title".stringResource(),
                color = forexColors.primaryOnLight,
                style = forexTypography.title3SemiBold16
            )
            // With a null description, accessibility services treat the star image as decorative
            // and skip it.
            Image(
                painter = painterResource(R.drawable.ic_starts),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }

        Text(
            text = "rate_app_sheet_description".stringResource(),
            modifier = Modifier.padding(bottom = 24.dp),
            color = forexColors.secondaryOnLight,
            style = forexTypography.body1Regular14,
        )
        // Both buttons take weight 1f, so they split the width left after the 12dp gap. For
        // example, a 360dp row gives each button (360 − 12) / 2 = 174dp.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // Each button calls dismiss before its own review callback, so the sheet is always
            // asked to hide, whichever choice is made.
            ForexButton(
                modifier = Modifier
                    .weight(1f)
                    .border(
                        width = 1.dp,
                        color = forexColors.borderOnBackgroundPrimary,
                        shape = RoundedCornerShape(16.dp)
                    ),
                text = "rate_app_sheet_could_be_better".stringResource().asUiText,
                colorVariant = ColorVariant.SECONDARY,
                onClick = { dismiss(); cancelInAppReview() }
            )
            ForexButton(
                modifier = Modifier.weight(1f),
                text = "rate_app_sheet_like_it".stringResource().asUiText,
                onClick = { dismiss(); requestInAppReview() }
            )
        }
    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
private fun PreviewLight() {
    ForexTheme {

        // The previews pass true for show because with false the composable returns at once and
        // the preview would be empty.
        RateAppBottomSheet(
            true,
            dismiss = {},
            cancelInAppReview = {},
            requestInAppReview = {}
        )
    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {

        RateAppBottomSheet(
            true,
            dismiss = {},
            cancelInAppReview = {},
            requestInAppReview = {}
        )
    }
}
