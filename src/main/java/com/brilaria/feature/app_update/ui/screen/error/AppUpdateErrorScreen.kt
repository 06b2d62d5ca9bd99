/*
 * Draws a scrollable error page for the app update flow from an AppUpdateErrorState: an
 * illustration, a title, a description and a retry button. All content comes from the state, and
 * the only action passes the button press to navigateToUpdate.
 */
package com.brilaria.feature.app_update.ui.screen.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.app_update.model.AppUpdateErrorType

@Composable
fun AppUpdateErrorScreen(
  uiState: AppUpdateErrorState,
  navigateToUpdate: () -> Unit,
) {
  // Remembered across recompositions, so the scroll offset survives when uiState changes.
  val scrollState = rememberScrollState()
  // Padding comes before background in the chain, so the 16dp top and bottom bands lie outside the
  // coloured area.
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .padding(vertical = 16.dp)
        .background(forexColors.primaryBackground)
        .verticalScroll(scrollState),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start,
  ) {
    // The image is decorative, so it has no content description. The fixed aspect ratio makes its
    // height follow the width left after the 37.5dp side insets.
    Image(
      painter = painterResource(id = uiState.imageRes),
      contentDescription = null,
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(bottom = 42.dp, start = 37.5.dp, end = 37.5.dp)
          .aspectRatio(1.369863f),
    )
    // Title and description resolve their keys through the design system's stringResource, not
    // Android resource ids.
    Text(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
      text = stringResource(uiState.titleKey),
      color = forexColors.primaryOnLight,
      style = forexTypography.title1Medium28,
      textAlign = TextAlign.Center,
    )
    Text(
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
      text = stringResource(uiState.descriptionKey),
      color = forexColors.secondaryOnLight,
      style = forexTypography.body1Regular14,
      textAlign = TextAlign.Center,
    )
    // The label key is fixed, unlike the title and description. A press only calls
    // navigateToUpdate, so the caller decides what a retry does.
    ForexButton(
      text = stringResource("general_try_again").asUiText,
      onClick = navigateToUpdate,
      modifier =
        Modifier
          .fillMaxWidth()
          .padding(start = 32.dp, end = 32.dp),
    )
  }
}

/**
 * Renders the connection-failure case inside ForexTheme, which supplies the colours and typography
 * the screen reads.
 */
@Composable
@Preview
private fun Preview() {
  ForexTheme {
    AppUpdateErrorScreen(
      uiState = AppUpdateErrorState(AppUpdateErrorType.CONNECTION_FAILED),
      navigateToUpdate = {},
    )
  }
}
