/*
 * Renders a tappable rounded card with an account's name, its uppercased server name, an optional
 * trailing arrow and a row of three stat tiles for gain, followers and account age. The caller
 * passes display text as UiText and raw numbers. The card rounds the gain to an Int and passes
 * each number, with a localized title and a CardType, to OtherAccountStatsCard. Two previews
 * render the same sample data, differing only in the boolean passed to ForexTheme.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

import kotlin.math.roundToInt

@Composable
fun OtherAccountCard(
    modifier: Modifier = Modifier,
    accountName: UiText,
    serverName: UiText,
    gainValue: Double,
    followersCount: Int,
    accountAge: Int,
    onClick: () -> Unit,
    showArrow: Boolean = false,
) {
    // Modifier order matters here: the background fills the whole card, then the 16dp padding
    // shrinks the area, so clickable covers only the inner content and taps in the padded border
    // do not fire onClick.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(ForexTheme.colors.primarySurface, RoundedCornerShape(20.dp))
            .padding(16.dp)
            .clickable(
                onClick = onClick,
            ),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                // Turning off font padding removes the font's built-in vertical space, so the 4dp
                // bottom padding is the real gap between the name and the server line.
                Text(
                    text = accountName.asString(),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.subtitle1Bold16.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                )
                // Kotlin's uppercase() is locale-independent, so the server name reads the same
                // whatever the device language is.
                Text(
                    text = serverName.asString().uppercase(),
                    color = ForexTheme.colors.secondaryOnLight,
                    style = ForexTheme.typography.body1Regular14.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    )
                )
            }
            // The weighted spacer takes all leftover width, which pushes the arrow to the trailing
            // edge while the text column keeps its natural width.
            Spacer(modifier = Modifier.weight(1f))
            // showArrow defaults to false, and the icon has no content description, so screen
            // readers skip it.
            if (showArrow) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_32),
                    contentDescription = null,
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(ForexTheme.colors.primaryOnLight)
                )
            }
        }
        val dp8 = 8.dp
        // SpaceBetween spreads the three tiles across the full width. The 8dp end padding on the
        // first two tiles keeps a minimum gap when they are wide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // roundToInt rounds ties upward: 1432.0 gives 1432, 12.5 gives 13 and -12.5 gives -12.
            // Values beyond the Int range clamp to its limits, and NaN throws
            // IllegalArgumentException.
            OtherAccountStatsCard(
                modifier = Modifier.padding(end = dp8),
                title = stringResource("leader_archived_accounts_gain_title").asUiText,
                tag = gainValue.roundToInt(),
                cardType = CardType.GAIN,
            )
            OtherAccountStatsCard(
                modifier = Modifier.padding(end = dp8),
                title = stringResource("leader_archived_accounts_followers_title").asUiText,
                tag = followersCount,
                cardType = CardType.FOLLOWERS,
            )
            // The last tile has no end padding, so it stays flush with the card's inner edge.
            OtherAccountStatsCard(
                title = stringResource("leader_archived_accounts_age_title").asUiText,
                tag = accountAge,
                cardType = CardType.ACCOUNT_AGE,
            )
        }
    }
}

/**
 * Light-theme preview using the sample data: 1432.0 gain, 123 followers and an age of 3, with the
 * arrow hidden by default.
 */
@Preview
@Composable
private fun ActiveAccountCardPreview() {
    ForexTheme(false) {
        OtherAccountCard(
            accountName = "Example Broker - Prime (EUR)".asUiText,
            serverName = "demo-server.example".asUiText,
            gainValue = 1432.0,
            followersCount = 123,
            accountAge = 3,
            onClick = {}
        )
    }
}

/**
 * Same sample data as the light preview, with true passed to ForexTheme to render the dark
 * variant.
 */
@Preview
@Composable
private fun ActiveAccountCardDarkPreview() {
    ForexTheme(true) {
        OtherAccountCard(
            accountName = "Example Broker - Prime (EUR)".asUiText,
            serverName = "demo-server.example".asUiText,
            gainValue = 1432.0,
            followersCount = 123,
            accountAge = 3,
            onClick = {}
        )
    }
}
