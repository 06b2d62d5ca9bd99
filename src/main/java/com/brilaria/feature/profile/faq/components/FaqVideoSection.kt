/*
 * Renders one FAQ video entry as a row with a clickable thumbnail on the left and a column holding
 * the title, a length caption and a small watch button on the right. The thumbnail comes from a
 * drawable resource id, and the composable keeps no state of its own. The thumbnail and the button
 * both call the same onClick.
 */
package com.brilaria.feature.profile.faq.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

/**
 * onClick defaults to an empty lambda, so a caller that omits it gets a row whose taps have no
 * effect.
 */
@Composable
fun FaqVideoSection(
    icon: Int,
    title: String,
    videoLength: String,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With contentDescription null, accessibility services treat the thumbnail as decorative.
        // The clip comes before forexClickable, so anything that modifier draws stays inside the
        // 8dp rounded corners.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .forexClickable(
                    colorPressed = forexColors.primaryBackground,
                    onClick = onClick,
                )
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is kept to one line with an ellipsis so that a long title cannot push the
            // caption and button down. The shared style is copied with only the weight changed to
            // bold.
            Text(
                text = title,
                style = forexTypography.body1Medium14
                    .copy(fontWeight = FontWeight.Bold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = forexColors.primaryOnLight
            )
            Spacer(modifier = Modifier.height(2.dp))
            // videoLength is the only argument passed to the faq_video_description string, so the
            // localized resource decides the wording around the length.
            Text(
                text = stringResource("faq_video_description", arrayOf(videoLength)),
                style = forexTypography.caption2Regular12,
                color = forexColors.secondaryOnLight
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The button is always enabled, and its label is looked up by key and wrapped with
            // asUiText for ForexButton's text parameter.
            ForexButton(
                text = stringResource("faq_view_watch_video").asUiText,
                enabled = true,
                onClick = onClick,
                shape = RoundedCornerShape(10.dp),
                colorVariant = ColorVariant.SECONDARY,
                buttonSize = ButtonSize.SMALL,
            )
        }
    }

}
