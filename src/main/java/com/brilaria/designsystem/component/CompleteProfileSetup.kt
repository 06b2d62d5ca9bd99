/*
 * Draws a rounded prompt card asking the user to complete profile setup: an icon beside a title
 * and description, with a full-width button below. The composable holds no state. Tapping the
 * button only calls the lambda passed in, so what happens next is up to the caller. A private
 * preview renders the card inside ForexTheme.
 */
package com.brilaria.designsystem.component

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * The caller's modifier goes only on the outer Column, so callers set the card's size and
 * placement while the inner padding stays fixed.
 */
@Composable
fun CompleteProfileSetup(
    completeProfileSetup: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The fill is drawn in a 20dp rounded shape, giving the card its rounded corners.
    Column(
        modifier = modifier
            .background(forexColors.blueBackground, RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding is 20dp, larger than the 12dp on the other sides, to leave a gap
        // between the text block and the button.
        Row(
            modifier = Modifier.padding(12.dp, 12.dp, 12.dp, 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The content description reuses the title key, so screen readers announce the same
            // text as the visible heading.
            Image(
                painter = painterResource(R.drawable.ic_profile_setup),
                contentDescription = stringResource("home_complete_profile_setup"),
                modifier = Modifier.padding(end = 12.dp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource("home_complete_profile_setup"),
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = forexTypography.title2SemiBold18,
                    color = forexColors.primaryOnLight
                )
                Text(
                    text = stringResource("home_complete_profile_setup_description"),
                    style = forexTypography.caption2Regular12,
                    color = forexColors.secondaryOnLight
                )
            }
        }
        // The button label reuses the title key, turned by asUiText into the text type ForexButton
        // takes. The zero top padding leaves the row's 20dp gap as the only spacing above the
        // button.
        ForexButton(
            onClick = completeProfileSetup,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 0.dp, 8.dp, 8.dp),
            text = stringResource("home_complete_profile_setup").asUiText
        )
    }
}

@Composable
private fun Preview() {
    ForexTheme {
        // An empty action is enough here, since the preview only shows the layout.
        CompleteProfileSetup(completeProfileSetup = { })
    }
}
