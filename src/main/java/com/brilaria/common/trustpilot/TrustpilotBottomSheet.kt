/*
 * Shows a modal bottom sheet that asks the user to rate the app on Trustpilot, with a choice to
 * postpone or to rate now. TrustpilotBottomSheet wraps TrustpilotBottomSheetContent in
 * ForexBottomSheet and hands it the sheet state and the hide callback, so the caller owns when the
 * sheet is shown or dismissed. The content stacks a drag handle, a title with the Trustpilot logo,
 * a body text and two equal-width buttons that call the caller's callbacks. The file-level opt-in
 * is needed because SheetState and rememberModalBottomSheetState are experimental Material3 APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.common.trustpilot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.sheet.DragHandle
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * If no state is passed, a remembered one is created here, so the caller cannot show or hide the
 * sheet in code. The callbacks default to no-ops.
 */
@Composable
fun TrustpilotBottomSheet(
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    onRateButtonClick: () -> Unit = {},
    onMaybeButtonClicked: () -> Unit = {},
    onHide: () -> Unit = {}
) {
    // The two button callbacks are passed by position, so their order must match the parameter
    // order of TrustpilotBottomSheetContent: rate first, then postpone.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        content = {
            TrustpilotBottomSheetContent(
                onRateButtonClick,
                onMaybeButtonClicked,
            )
        }
    )
}

/**
 * This is kept apart from the sheet so it can be rendered without a SheetState, as the previews
 * below do.
 */
@Composable
fun TrustpilotBottomSheetContent(
    onRateButtonClick: () -> Unit = {},
    onMaybeButtonClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outer column aligns its children to the start, so this full-width centred row is
        // what centres the drag handle.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Drag Handler
            DragHandle()
        }
        // Bottom alignment lines up the lower edges of the title and the logo.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource("trustpilot_review_title"),
                modifier = Modifier,
                style = ForexTheme.typography.title3SemiBold16,
                color = ForexTheme.colors.primaryOnLight,
            )
            Image(
                modifier = Modifier.padding(start = 4.dp),
                painter = painterResource(R.drawable.img_trustpilot_logo),
                contentDescription = null
            )
        }
        Text(
            modifier = Modifier.padding(top = 14.dp),
            text = stringResource("trustpilot_review_content"),
            style = ForexTheme.typography.body1Regular14,
            color = ForexTheme.colors.secondaryOnLight,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons use weight(1f), so they split the row width left after the spacer into
            // equal halves.
            ForexButton(
                modifier = Modifier.weight(1f),
                text = stringResource("trustpilot_review_postpone_action").asUiText,
                isOutlined = true,
                colorVariant = ColorVariant.SECONDARY,
                onClick = onMaybeButtonClicked
            )
            // Horizontal padding of 4.dp on each side gives the empty Spacer an 8.dp width, which
            // is the gap between the buttons.
            Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            ForexButton(
                modifier = Modifier.weight(1f),
                colorVariant = ColorVariant.PRIMARY,
                loading = false,
                text = stringResource("trustpilot_review_action").asUiText,
                onClick = onRateButtonClick
            )
        }
    }
}

/**
 * Renders the content alone in the light theme.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        TrustpilotBottomSheetContent()
    }
}

/**
 * Renders the same content with darkTheme set to true.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        TrustpilotBottomSheetContent()
    }
}
