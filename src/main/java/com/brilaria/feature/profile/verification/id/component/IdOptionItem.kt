/*
 * Draws a full-width, 56dp-tall rounded row that shows the localized text for localizationKey.
 * When hasError is true, it adds an error icon at the trailing end. The caller owns both the click
 * action and the error flag, and the row keeps no state of its own.
 */
package com.brilaria.feature.profile.verification.id.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun IdOptionItem(
    modifier: Modifier = Modifier,
    localizationKey: String,
    hasError: Boolean,
    onClick: () -> Unit = {}
) {
    // Modifier order matters here. Because clickable comes before clip, its press indication is
    // not clipped to the 20dp corners, while the background after clip is. Padding is applied
    // after height, so the row stays 56dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .clip(RoundedCornerShape(20.dp))
            .background(forexColors.primarySurface)
            .height(56.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left over by the icon, which keeps the icon at
        // the end even with long text. The end padding keeps 16dp between text and icon.
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f),
            text = stringResource(localizationKey),
            style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
        )

        if (hasError) {
            // With contentDescription set to null, accessibility services skip the icon, so the
            // error state is not announced.
            Image(
                painter = painterResource(id = R.drawable.ic_account_status_error),
                contentDescription = null
            )
        }
    }
}

/**
 * The preview shows the error state with the default no-op click.
 */
@Preview(showBackground = true)
@Composable
private fun IdOptionPreview() {
    IdOptionItem(
        localizationKey = "document_verification_passport",
        hasError = true
    )
}
