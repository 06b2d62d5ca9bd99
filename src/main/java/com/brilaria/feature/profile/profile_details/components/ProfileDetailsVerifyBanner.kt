/*
 * Draws a rounded profile banner whose background image, height and title prefix switch on the
 * verified flag, and which shows a verify button only while unverified. The caller supplies the
 * click callback, and the two previews render each state.
 */
package com.brilaria.feature.profile.profile_details.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ProfileDetailsVerifyBanner(
    modifier: Modifier = Modifier,
    onVerifyClicked: () -> Unit = {},
    isVerified: Boolean,
) {
    // The unverified height is larger to leave room for the verify button and its spacer, which
    // are only added in that state; the verified state shows just the two text lines.
    val height = if (isVerified) 72.dp else 142.dp
    // Clip comes before paint, so the background image is drawn inside the 16dp rounded corners;
    // FillBounds stretches the drawable to the fixed height and the width set by the caller's
    // modifier, ignoring its aspect ratio.
    Column(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(16.dp))
            .paint(
                painterResource(
                    id = if (isVerified) R.drawable.bg_personal_details_banner_verified
                    else R.drawable.bg_personal_details_banner
                ),
                contentScale = ContentScale.FillBounds
            )
    ) {
        Column {
            Spacer(modifier = Modifier.height(16.dp))

            // Text is looked up by string key through the design system's localization helper
            // rather than by resource id.
            val titleText = if (isVerified) {
                stringResource("verification_premium_verified_prefix")
            } else {
                stringResource("verification_premium_unverified_prefix")
            }

            Text(
                text = titleText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = ForexTheme.colors.constantBlack,
                style = ForexTheme.typography.caption2Regular12
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = stringResource("verification_premium_title"),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ForexTheme.colors.constantBlack,
                style = ForexTheme.typography.headingSemiBold22,
            )

            if (!isVerified) {
                Spacer(modifier = Modifier.height(20.dp))

                // The button's 8dp horizontal padding is half the text's 16dp, so it spans wider
                // than the labels above it.
                ForexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    text = stringResource("promotions_progress_verify_now").asUiText,
                    onClick = onVerifyClicked,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // No click callback is passed, so the default no-op handles button taps here.
        ProfileDetailsVerifyBanner(isVerified = false)
    }
}

@Preview
@Composable
private fun Preview1() {
    ForexTheme {
        ProfileDetailsVerifyBanner(isVerified = true)
    }
}
