/*
 * Shows a screen that asks the user to finish their personal data, painted over a cropped
 * background image with a back button and one action button. The composable holds no state of its
 * own: it reads a CompletePersonalDataViewModel.UiState and reports taps through the three
 * callbacks it is given. The action button picks one of two callbacks from uiState.hasPhone. Each
 * callback also receives the verification flag of the other contact channel.
 */
package com.brilaria.feature.auth.registration.complete_personal_data

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Takes the UI state and navigation lambdas as parameters, so this screen can be shown in previews
 * with a default state and no-op callbacks.
 */
@Composable
fun CompletePersonalDataScreen(
    uiState: CompletePersonalDataViewModel.UiState,
    navigateBack: () -> Unit,
    openEmailPersonalData: (Boolean) -> Unit,
    openPhonePersonalData: (Boolean) -> Unit
) {
    // The container colour is transparent so the background drawn by paint stays visible.
    // ContentScale.Crop fills the screen and trims the image instead of stretching it.
    // statusBarsPadding keeps the content below the status bar.
    Scaffold(
        containerColor = Color.Transparent,
        modifier = Modifier
            .paint(
                painterResource(id = R.drawable.bg_profile_setup),
                contentScale = ContentScale.Crop,
            )
            .statusBarsPadding()
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Aligned to the top-end corner of the scrolling Box, so it scrolls together with the
            // content. A tap calls navigateBack directly.
            IconButton(
                onClick = navigateBack,
                modifier = Modifier.align(Alignment.TopEnd),
                content = { back_action_user_profile() }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .align(Alignment.Center)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_profile_setup_big),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .align(Alignment.CenterHorizontally)
                )

                // The title uses the same localization key as the button label below.
                Text(
                    text = stringResource("home_complete_profile_setup"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    color = forexColors.primaryOnLight,
                    textAlign = TextAlign.Center,
                    style = forexTypography.title1Medium28
                )

                Text(
                    text = stringResource("home_complete_profile_setup_screen_description"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    color = forexColors.secondaryOnLight,
                    textAlign = TextAlign.Center,
                    style = forexTypography.body1Regular14
                )

                // Only this button leads forward from the screen. Its label comes from the
                // localization key and is converted with asUiText for ForexButton.
                ForexButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(
                        key = "home_complete_profile_setup",
                    ).asUiText,
                    onClick = {
                        if (uiState.hasPhone) {
                            // Example: with hasPhone true and isEmailVerified false, this calls
                            // openPhonePersonalData(false).
                            openPhonePersonalData(uiState.isEmailVerified)
                        } else {
                            // Example: with hasPhone false and isPhoneVerified true, this calls
                            // openEmailPersonalData(true).
                            openEmailPersonalData(uiState.isPhoneVerified)
                        }
                    }
                )
            }
        }
    }
}


@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Uses the default UiState and empty lambdas, so button taps in the preview do nothing.
        CompletePersonalDataScreen(
            uiState = CompletePersonalDataViewModel.UiState(),
            navigateBack = {},
            openEmailPersonalData = {},
            openPhonePersonalData = {}
        )
    }
}
