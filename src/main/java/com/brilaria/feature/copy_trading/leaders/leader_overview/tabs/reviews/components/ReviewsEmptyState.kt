/*
 * Renders the empty state of a leader's review list: an image and a title always, plus a
 * description and a call-to-action button only when canReview is true. The button forwards clicks
 * to onReviewClicked, which defaults to an empty lambda. A caller that passes canReview = true
 * without a handler therefore gets a button that does nothing. All text is looked up by string key
 * through the design system's localization stringResource.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ReviewsEmptyState(
    modifier: Modifier = Modifier,
    canReview: Boolean,
    onReviewClicked: () -> Unit = {},
) {
    // Children are stacked from the top and centered horizontally with no spacing set. Only the
    // description's 20 dp bottom padding separates it from the button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.img_copy_empty_reviews),
            contentDescription = null
        )
        Text(
            text = stringResource("leader_review_empty_title"),
            style = ForexTheme.typography.title1Medium28,
            color = ForexTheme.colors.primaryOnLight,
            textAlign = TextAlign.Center,
        )
        // When canReview is false, the column ends at the title and shows no button, so
        // onReviewClicked can never fire.
        if (canReview) {
            Text(
                text = stringResource("leader_review_empty_description"),
                modifier = Modifier.padding(bottom = 20.dp),
                style = ForexTheme.typography.body1Regular14,
                color = ForexTheme.colors.secondaryOnLight,
                textAlign = TextAlign.Center,
            )
            ForexButton(
                shape = RoundedCornerShape(8.dp),
                colorVariant = ColorVariant.PRIMARY,
                buttonSize = ButtonSize.SMALL,
                onClick = onReviewClicked,
            ) {
                Text(
                    text = stringResource("leader_review_empty_cta"),
                    style = ForexTheme.typography.buttonLargeBold14
                )
            }
        }
    }
}
