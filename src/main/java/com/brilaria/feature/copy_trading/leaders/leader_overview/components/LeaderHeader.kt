/*
 * Draws a leader's profile header as one horizontal row. On the left is a 60dp circular avatar
 * that loads asynchronously from a URL, with an optional flag emoji placed over its bottom-end
 * corner. On the right is a column with the display name, an optional subtitle and the trading
 * method. The header holds no state: every value comes straight from its parameters, and two
 * previews render the same sample data with the default and `true` theme settings.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Which elements appear depends only on two inputs: an empty `flagEmoji` drops the overlay, and a
 * null `subtitle` drops the middle line. For example, `""` and `null` leave just the avatar, the
 * name and the trading method.
 */
@Composable
fun LeaderHeader(
    modifier: Modifier = Modifier,
    avatarUrl: String?,
    displayName: String,
    tradingMethod: String,
    flagEmoji: String = "",
    subtitle: String?,
    isFollowed: Boolean,
    onFollowClicked: () -> Unit,
) {

    // The background is chained after the caller's modifier, so any padding the caller supplies
    // surrounds the coloured area instead of being painted.
    Row(
        modifier = modifier.background(color = ForexTheme.colors.primaryBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.padding(start = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Flag is drawn above the avatar, in its bottom-end corner
            if (flagEmoji.isNotEmpty()) {
                // `zIndex(1f)` is needed because the flag is declared before the image. Without
                // it, the later `AsyncImage` would draw on top of the flag and hide it.
                Text(
                    text = flagEmoji,
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.BottomEnd),
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.caption2Regular12,
                )
            }

            // The `Box` takes the image's 60dp size, so `BottomEnd` for the flag lands on the
            // avatar's own corner. `avatarUrl` is passed to Coil unchanged, even when it is null.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(avatarUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .align(Alignment.Center),
            )
        }

        // `weight(1f)` lets the text column fill whatever width remains after the avatar and its
        // 16dp and 12dp start paddings.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = displayName,
                modifier = Modifier.padding(bottom = 6.dp),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.title2SemiBold18,
            )

            // Only null hides the subtitle row. An empty string still renders and keeps its 4dp
            // bottom padding.
            if (subtitle != null) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = ForexTheme.colors.secondaryOnLight,
                        style = ForexTheme.typography.caption2Regular12.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                    )
                }
            }

            Text(
                text = tradingMethod,
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.caption2Regular12,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        LeaderHeader(
            avatarUrl = "https://media.example/avatar/fallback/02.svg",
            displayName = "Sample Leader",
            tradingMethod = "Arbitrage",
            flagEmoji = "ðŸ‡®ðŸ‡±",
            subtitle = "Verified",
            isFollowed = false,
            onFollowClicked = {},
        )
    }
}

/**
 * Uses the same arguments as the light preview, so the only difference between the two is the
 * theme flag.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        LeaderHeader(
            avatarUrl = "https://media.example/avatar/fallback/02.svg",
            displayName = "Sample Leader",
            tradingMethod = "Arbitrage",
            flagEmoji = "ðŸ‡®ðŸ‡±",
            subtitle = "Verified",
            isFollowed = false,
            onFollowClicked = {},
        )
    }
}
