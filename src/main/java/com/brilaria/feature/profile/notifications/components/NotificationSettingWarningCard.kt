/*
 * Renders a full-width red banner row with rounded top corners, showing a resolved UiText message
 * beside a chevron icon. Tapping the row calls the caller's onClick. Two previews render it inside
 * ForexTheme in light and dark modes with a sample dynamic string.
 */
package com.brilaria.feature.profile.notifications.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * onClick defaults to an empty lambda, so the row stays clickable but does nothing when no handler
 * is passed.
 */
@Composable
fun NotificationSettingWarningCard(
    message: UiText,
    onClick: () -> Unit = {},
) {

    // Modifier order matters here: background comes before padding, so the red fill covers the
    // padded area. clickable comes after padding, so the tap area is the inner content box rather
    // than the full banner.
    Row(
        modifier = Modifier
            .background(
                color = ForexTheme.colors.redBackground,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            )
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp
            )
            .clickable(
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the icon, so long messages wrap
        // instead of pushing the chevron off the row.
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxWidth(1f),
            text = message.asString(),
            style = ForexTheme.typography.body1Regular14,
            textAlign = TextAlign.Start,
            color = ForexTheme.colors.dangerousPrimaryButtonDefault
        )
        // A null contentDescription makes screen readers skip the chevron, leaving the message
        // text to carry the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_16),
            contentDescription = null,
            tint = ForexTheme.colors.dangerousPrimaryButtonDefault
        )
    }
}

@Preview
@Composable
private fun NotificationSettingWarningPreview() = ForexTheme {
    NotificationSettingWarningCard(
        message = UiText.DynamicString("Almost there! To go live, please set up notifications for important updates")
    )
}

@Preview
@Composable
private fun NotificationSettingWarningPreviewDark() = ForexTheme(
    darkTheme = true
) {
    NotificationSettingWarningCard(
        message = UiText.DynamicString("Almost there! To go live, please set up notifications for important updates")
    )
}
