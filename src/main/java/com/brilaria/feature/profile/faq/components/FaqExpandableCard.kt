/*
 * Renders one FAQ entry as a rounded card with a header row that is always shown and a body that
 * animates in only while isExpanded is true. The card keeps no open state of its own: a tap calls
 * onToggle, and the parent must flip isExpanded before the chevron and body follow. The body shows
 * the first description, then an optional video preview that passes a title and a URI string to
 * navigateToVideoScreen, then an optional second description.
 */
package com.brilaria.feature.profile.faq.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.core.util.extension.parseStyle
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.faq.model.FaqItem

@Composable
fun FaqExpandableCard(
    isExpanded: Boolean,
    faqItem: FaqItem,
    onToggle: () -> Unit,
    navigateToVideoScreen: (String, String) -> Unit
) {
    // LocalContext can only be read during composition, so it is captured here for the video click
    // lambda to use later.
    val context = LocalContext.current
    // The click modifier comes before padding, so taps anywhere in the card, including its 16dp
    // inner margin, toggle it.
    Column(
        Modifier
            .fillMaxWidth()
            .background(forexColors.primarySurface, shape = RoundedCornerShape(14.dp))
            .noIndicationClickable(onClick = onToggle)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The title takes about 92% of the row width and leaves the rest for the chevron,
            // which SpaceBetween pushes to the right edge.
            Text(
                modifier = Modifier.fillMaxWidth(fraction = 0.92282957f),
                text = stringResource(faqItem.title),
                style = forexTypography.subtitle2Medium14,
                color = forexColors.primaryOnLight
            )

            // The angle animates between 0 and 180 degrees whenever isExpanded changes, so the
            // down chevron turns to point up while the card is open.
            val rotation by animateFloatAsState(if (isExpanded) 180f else 0f)

            Icon(
                modifier = Modifier
                    .rotate(rotation),
                painter = painterResource(id = R.drawable.ic_chevron_down_24),
                contentDescription = null,
                tint = forexColors.primaryOnLight
            )
        }

        // While collapsed, the body content is not composed at all, and its appearance and
        // disappearance are animated.
        AnimatedVisibility(
            visible = isExpanded
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HorizontalDivider(
                    modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                    color = forexColors.borderOnSurfacePrimary
                )
                Text(
                    text = stringResource(faqItem.firstDescription).parseStyle(),
                    style = forexTypography.body1Regular14,
                    color = forexColors.primaryOnLight
                )
                // The video section appears only when title, length and image are all non-null,
                // which also lets them be passed on as non-null values.
                if (faqItem.videoTitle != null && faqItem.videoLength != null && faqItem.tutorialImage != null) {
                    Spacer(Modifier.height(12.dp))
                    // stringResource is composable and cannot run inside a click callback, so the
                    // title is resolved here and reused by the lambda.
                    val videoTitle = stringResource(faqItem.videoTitle)
                    // The preview caption falls back to the video title when videoImgTitle is
                    // null.
                    FaqVideoSection(
                        faqItem.tutorialImage,
                        if (faqItem.videoImgTitle == null) videoTitle else stringResource(faqItem.videoImgTitle),
                        faqItem.videoLength,
                        {
                            // Navigation always gets the video title, never the image caption,
                            // together with the URI string built from the captured context.
                            navigateToVideoScreen(videoTitle, faqItem.getVideoUriString(context))
                        }
                    )
                }
                // The second description is optional and gets the same 12dp gap above it.
                if (faqItem.secondDescription != null) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(faqItem.secondDescription).parseStyle(),
                        style = forexTypography.body1Regular14,
                        color = forexColors.primaryOnLight,
                    )
                }
            }
        }
    }
}
