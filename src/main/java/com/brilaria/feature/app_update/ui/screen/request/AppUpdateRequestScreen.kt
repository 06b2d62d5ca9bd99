/*
 * Shows a scrollable screen that asks the user to update the app: a header image that changes with
 * the theme, a title, a description and one or two buttons. The caller passes in the state and two
 * navigation callbacks. The update button calls navigateToUpdate, while system back and the
 * "later" button both call navigateBack. The "later" button is shown only when the state's update
 * type is OPTIONAL, so a FORCE update shows only the update button, but system back still reaches
 * navigateBack.
 */
package com.brilaria.feature.app_update.ui.screen.request

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.app_update.model.AppUpdateType

@Composable
fun AppUpdateRequestScreen(
    uiState: AppUpdateRequestState,
    navigateToUpdate: () -> Unit,
    navigateBack: () -> Unit,
) {
    // System back is always routed to navigateBack instead of the default handling, and this
    // includes the FORCE case.
    BackHandler { navigateBack() }
    // The night drawable is used when the system is in dark theme, and the choice is checked again
    // on each recomposition.
    val bgImageRes = if (isSystemInDarkTheme()) {
        R.drawable.app_update_request_bg_night
    } else {
        R.drawable.app_update_request_bg
    }

    // Vertical scrolling keeps the buttons reachable when the image and text are taller than the
    // screen.
    Column(
        modifier = Modifier
            .background(forexColors.primaryBackground)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // The null content description marks the image as decorative. The aspect ratio sets the
        // height from the width (for example, 360dp wide gives about 379dp tall). FillBounds
        // stretches the drawable to fill that box without keeping its own proportions.
        Image(
            painterResource(bgImageRes),
            null,
            Modifier.fillMaxWidth().aspectRatio(0.9493671F),
            contentScale = ContentScale.FillBounds,
        )
        Column(modifier = Modifier.fillMaxSize().padding(top = 52.dp, bottom = 16.dp)) {
            Text(
                text = stringResource("app_update_new_version_available_title"),
                style = forexTypography.title1Medium28,
                color = forexColors.primaryOnLight,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource("app_update_new_version_available_description"),
                style = forexTypography.body1Regular14,
                color = forexColors.secondaryOnLight,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
                textAlign = TextAlign.Center,
            )
            // The label for this button reuses the "accounts_rename_update" string key.
            ForexButton(
                text = stringResource("accounts_rename_update").asUiText,
                onClick = navigateToUpdate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 0.dp)
            )
            // Only OPTIONAL updates get a way to dismiss the screen from its content.
            if (uiState.updateType == AppUpdateType.OPTIONAL) {
                ForexButton(
                    text = stringResource("app_update_update_later_button").asUiText,
                    colorVariant = ColorVariant.SECONDARY,
                    onClick = navigateBack,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, top = 8.dp, end = 32.dp, bottom = 0.dp),
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The ForexTheme wrapper is needed so that forexColors and forexTypography resolve. Because
    // the preview uses FORCE, it renders only the update button.
    ForexTheme {
        AppUpdateRequestScreen(
            uiState = AppUpdateRequestState(AppUpdateType.FORCE),
            navigateToUpdate = { },
            navigateBack = { },
        )
    }
}
