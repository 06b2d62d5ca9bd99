/*
 * Draws a rounded card with a header row (a leading icon, a title over a subtitle, and a trailing
 * icon) followed by five bullet lines. Colours and text styles come from the design-system theme,
 * and every string is looked up by key through the project's stringResource. The caller's modifier
 * is applied before the clip and background, so any size or padding it sets falls outside the
 * card.
 */
package com.brilaria.feature.profile.verification.status.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.feature.profile.verification.example.component.ExampleBulletPoint
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun UnlimitedTradingBanner(modifier: Modifier = Modifier) {
    // Read once from the theme and reused when each text style is copied with its colour.
    val primaryOnLight = forexColors.primaryOnLight
    val secondaryOnLight = forexColors.secondaryOnLight

    // Order matters: clip comes before background so the fill gets rounded corners, and padding
    // comes after background so the content is inset while the fill still spans the full width.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(forexColors.primarySurface)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 32.dp bottom padding separates the header from the first bullet.
        Row(
            modifier = Modifier.padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription makes accessibility services skip both icons as
            // decorative.
            Image(
                painter = painterResource(R.drawable.ic_premium_preview),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp)
            )

            // weight(1f) gives the text column whatever width is left after the two icons, so long
            // text wraps and the lock icon stays at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource("verification_premium_title"),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = forexTypography.subtitle1Regular16.copy(color = primaryOnLight),
                )

                Text(
                    text = stringResource("verification_premium_subtitle"),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = forexTypography.caption2Regular12.copy(color = secondaryOnLight),
                )
            }

            Image(
                painter = painterResource(R.drawable.ic_premium_lock),
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp)
            )
        }

        // The bullets appear in the fixed key order feature_1 through feature_5.
        ExampleBulletPoint(
            text = stringResource("verification_premium_feature_1"),
        )

        ExampleBulletPoint(
            text = stringResource("verification_premium_feature_2"),
        )

        ExampleBulletPoint(
            text = stringResource("verification_premium_feature_3"),
        )

        ExampleBulletPoint(
            text = stringResource("verification_premium_feature_4"),
        )

        // Only the final point passes isLast = true. Move the flag if points are added or
        // reordered.
        ExampleBulletPoint(
            text = stringResource("verification_premium_feature_5"),
            isLast = true,
        )

    }
}

@Composable
private fun UnlimitedTradingBannerPreview() {
    // Renders the banner with the default Modifier, so the card fills the available width.
    UnlimitedTradingBanner()
}
