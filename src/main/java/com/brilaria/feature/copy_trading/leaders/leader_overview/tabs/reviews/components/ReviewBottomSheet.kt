/*
 * Shows a sheet where the user picks a star rating and writes review text, then sends both as a
 * LeaderReview through a callback. ReviewBottomSheet wraps the content in ForexBottomSheet and
 * passes the click callback through. ReviewBottomSheetContent keeps the rating and the text in
 * remembered Compose state and enables the button only when both are filled in. The previews show
 * the content in the light and dark themes.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.reviews.model.LeaderReview
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.input.ForexBasicTextField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model.ForexStarSize

/**
 * Gives the sheet state and hide callback to ForexBottomSheet. The rating and text state live
 * inside the content, not here.
 */
@Composable
fun ReviewBottomSheet(
    modalSheetState: SheetState,
    onRateButtonClick: (LeaderReview) -> Unit = {},
    onHide: () -> Unit = {}
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
    ) {
        ReviewBottomSheetContent(
            onRateButtonClick = onRateButtonClick
        )
    }
}

@Composable
fun ReviewBottomSheetContent(
    onRateButtonClick: (LeaderReview) -> Unit = {}
) {
    // A value of 0 means no star has been chosen yet, and it keeps the button disabled. Both
    // values survive recomposition but reset if the content leaves composition.
    val starRating = remember { mutableIntStateOf(0) }
    val reviewText = remember { mutableStateOf("") }

    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource("leader_review_write_review"),
            modifier = Modifier.padding(bottom = 44.dp),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title3SemiBold16
        )

        // Stars always starts at 0. Data only flows out through onStarClick, so starRating is
        // never pushed back into Stars.
        Stars(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            starSize = ForexStarSize.Large,
            initialValue = 0,
            onStarClick = { newRating ->
                starRating.intValue = newRating
            }
        )

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 20.dp),
            thickness = 1.dp,
            color = ForexTheme.colors.dividerOnSurfacePrimary
        )

        // Remembered once, so the same lambda instance is kept across recompositions. It writes
        // through the remembered holder, so it always updates the current state.
        val onTextChange = remember {
            { changedText: String -> reviewText.value = changedText }
        }
        ForexBasicTextField(
            value = reviewText.value,
            hint = stringResource("leader_review_placeholder")
                .asUiText,
            onValueChange = onTextChange,
            capitalization = KeyboardCapitalization.Sentences
        )

        // A rating of 3 with text "   " still disables the button, because blank text fails
        // isNotBlank.
        val isRateButtonEnabled = starRating.intValue != 0 && reviewText.value.isNotBlank()

        // The state is read when the button is clicked, not when this lambda is composed, so the
        // current rating and text are submitted. The lambda is rebuilt only when onRateButtonClick
        // changes.
        val review = remember(onRateButtonClick) {
            { onRateButtonClick(LeaderReview(starRating.intValue, reviewText.value)) }
        }
        ForexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            enabled = isRateButtonEnabled,
            colorVariant = ColorVariant.SECONDARY,
            text = stringResource("leader_review_button")
                .asUiText,
            onClick = review
        )
    }
}

/**
 * Uses the default no-op callback, so clicking the button does nothing.
 */
@Composable
private fun Preview() {
    ForexTheme {
        ReviewBottomSheetContent()
    }
}

/**
 * Same content rendered with the dark theme enabled.
 */
@Composable
private fun PreviewDark() {
    ForexTheme(
        darkTheme = true,
    ) {
        ReviewBottomSheetContent()
    }
}
