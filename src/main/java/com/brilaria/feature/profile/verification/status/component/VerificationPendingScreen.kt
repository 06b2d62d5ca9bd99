/*
 * Renders a static, full-screen notice that account verification is pending: a page title, then an
 * illustration, a heading and a subtitle, all styled through the design system and taking no state
 * or callbacks.
 */
package com.brilaria.feature.profile.verification.status.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The caller's modifier is extended rather than replaced, so any constraints it adds apply before
 * the screen fills the available space.
 */
@Composable
fun VerificationPendingScreen(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
    ) {
        // The title sits outside the inner column, so it keeps only a 4.dp top inset, while the
        // illustration block below starts 16.dp lower.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 4.dp),
            text = stringResource("profile_option_account_verification"),
            style = forexTypography.largeTitleSemiBold34.copy(
                color = forexColors.primaryOnLight
            )
        )
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        ) {
            // A null content description marks the illustration as decorative, leaving the heading
            // and subtitle to carry the meaning for accessibility services.
            Image(
                painter = painterResource(R.drawable.img_verification_pending),
                contentDescription = null,
            )
            // The 8.dp vertical padding separates the heading from the image above and the
            // subtitle below.
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = stringResource("verification_documents_processing_title"),
                style = forexTypography.title1Medium28.copy(color = forexColors.primaryOnLight),
                textAlign = TextAlign.Center
            )
            // All three texts are looked up by string key through the design system's own
            // stringResource, not the Compose resource-id overload.
            Text(
                modifier = Modifier.padding(),
                text = stringResource("verification_documents_processing_subtitle"),
                style = forexTypography.body1Regular14.copy(color = forexColors.primaryOnLight),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun VerificationPendingScreenPreview() {
    // Wrapping the screen in ForexTheme makes the preview render with the design system theme.
    ForexTheme {
        VerificationPendingScreen()
    }

}
