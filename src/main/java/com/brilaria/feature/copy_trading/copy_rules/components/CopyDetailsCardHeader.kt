/*
 * Draws the header row of a copy-trading details card: a round avatar loaded from a URL, a title
 * stacked over a tag, and share and edit icon buttons pushed to the far right. It keeps no state
 * of its own, since the caller passes all data and reacts through the three callbacks. The
 * isPaused flag decides whether the edit button appears.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexBasicIconButton
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * The callbacks default to empty lambdas, so callers such as the preview can leave out any action
 * they don't handle; modifier applies only to the outer row.
 */
@Composable
internal fun CopyDetailsCardHeader(
    modifier: Modifier = Modifier,
    avatarUrl: String?,
    leaderTitle: String,
    leaderTag: String,
    isPaused: Boolean,
    onEdit: () -> Unit = {},
    onShare: () -> Unit = {},
    onAvatarClicked: () -> Unit = {},
) {
    // Top alignment keeps the 44dp avatar and the text column level at their top edges, even
    // though the two-line column may be taller or shorter than the image.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Profile
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(avatarUrl)
                .crossfade(enable = true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .clickable { onAvatarClicked() }
        )

        // This fixed 12dp gap separates the avatar from the text; it stays the same however wide
        // the row is.
        Spacer(Modifier.width(12.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = leaderTitle,
                style = ForexTheme.typography.subtitle1Bold16
                    .copy(color = ForexTheme.colors.primaryOnLight)
            )

            Spacer(Modifier.height(6.dp))

            // Tag
            Text(
                text = leaderTag,
                style = ForexTheme.typography.caption2Regular12
                    .copy(color = ForexTheme.colors.secondary)
            )
        }

        // Weight 1f takes all width left over by the other children, which pushes the button row
        // to the end; weight is only available because this runs inside the Row scope.
        Spacer(Modifier.weight(1f))

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Share
            ForexBasicIconButton(
                modifier = Modifier.padding(end = 14.dp),
                enabled = true,
                icon = R.drawable.ic_export,
                tintColor = forexColors.primaryOnLight,
                onClick = onShare
            )

            // Edit
            if (!isPaused) {
                // Rendered only while not paused, so a paused copy shows just the share button,
                // which still keeps its 14dp end padding.
                ForexBasicIconButton(
                    modifier = Modifier.size(24.dp),
                    enabled = true,
                    icon = R.drawable.ic_copy_leader_edit,
                    tintColor = forexColors.primaryOnLight,
                    onClick = onEdit
                )
            }
        }
    }
}

/**
 * Both annotations render the same content, once in the default mode and once with the night UI
 * mode flag, so the theme can be checked in light and dark.
 */
@Preview(name= "Preview Light Theme", showBackground = true)
@Preview(
    name= "Preview Dark Theme",
    showBackground = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun Preview() {
    ForexTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // No callbacks are passed here, so every click in the preview falls back to the empty
            // default lambdas.
            CopyDetailsCardHeader(
                modifier = Modifier,
                avatarUrl = "",
                leaderTitle = "Profit talk",
                leaderTag = "#01232",
                isPaused = false,
            )
        }
    }
}
