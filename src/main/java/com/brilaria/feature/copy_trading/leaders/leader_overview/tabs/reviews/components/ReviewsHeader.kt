/*
 * Renders a reviews summary: a star with the average rating, the review count beneath it, and an
 * optional button for writing or editing a review. The composable holds no state; it draws only
 * from its parameters and reports a button tap through onReviewClicked. The rating text comes from
 * a DecimalFormat built on each composition.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

import java.math.RoundingMode
import java.text.DecimalFormat

@Composable
fun ReviewsHeader(
    modifier: Modifier = Modifier,
    rating: Float,
    totalCount: Int,
    canReview: Boolean,
    canEditReview: Boolean,
    onReviewClicked: () -> Unit = {},
) {
    // Rating is shown with one decimal, always rounded up
    val ratingFormat = DecimalFormat("#.#")
    // CEILING rounds toward positive infinity at the first decimal, so 4.61 shows as 4.7 and 4.0
    // shows as 4, since "#.#" drops a trailing zero; the decimal separator follows the default
    // locale.
    ratingFormat.roundingMode = RoundingMode.CEILING
    val formattedRating = ratingFormat.format(rating)

    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
        Column(horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null content description marks the star as decorative.
                Image(
                    painterResource(R.drawable.ic_review_star),
                    null,
                    Modifier.size(24.dp).padding(end = 4.dp)
                )

                Text(formattedRating, color = ForexTheme.colors.primary, style = ForexTheme.typography.title1Medium28)
            }

            // With totalCount 412 this yields 412, a space, then the lowercased text of
            // leader_tab_reviews; the label is the same for every count.
            Text(
                text = "$totalCount ${stringResource("leader_tab_reviews").lowercase()}",
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.caption2Regular12,
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // The weighted spacer takes all leftover width, pushing the button to the trailing edge,
        // which is the left side in right-to-left locales.
        Spacer(Modifier.weight(1f))

        // canEditReview only chooses the button label, so it has no effect when canReview is
        // false.
        if (canReview) {
            ForexButton(
                buttonSize = ButtonSize.SMALL,
                colorVariant = ColorVariant.SECONDARY,
                onClick = onReviewClicked,
                content = {
                    Icon(
                        painterResource(R.drawable.ic_review_16),
                        null,
                        tint = ForexTheme.colors.primary
                    )

                    val text = if (canEditReview) stringResource("leader_review_edit_review")
                    else stringResource("leader_review_write_review")

                    Text(
                        text,
                        Modifier.padding(start = 4.dp),
                        ForexTheme.colors.primary,
                        style = ForexTheme.typography.body2Medium12,
                    )
                },
            )
        }
    }
}

/**
 * The Arabic locale renders the header in a right-to-left layout.
 */
@Preview(locale = "ar")
@Composable
private fun Preview() {
    ForexTheme {
        Box(Modifier.background(ForexTheme.colors.background).padding(16.dp)) {
            // canEditReview false selects the write-review label; onReviewClicked keeps its
            // default no-op.
            ReviewsHeader(
                rating = 4.6f,
                totalCount = 412,
                canReview = true,
                canEditReview = false
            )
        }
    }
}
