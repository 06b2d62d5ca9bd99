/*
 * Draws the launcher's passcode unlock screen in Jetpack Compose and connects it to a
 * forgot-passcode bottom sheet. LauncherPasscodeRoute holds whether the sheet is shown and fires
 * the fingerprint callback on its first composition when fingerprint is available. It then hands
 * drawing to the stateless LauncherPasscodeScreen. The caller keeps the entered digit count and
 * error text, and gets digit, erase, fingerprint and forgot-button events back through callbacks.
 */
package com.brilaria.feature.launcher.passcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.buttons.ForexTextButton
import com.brilaria.designsystem.component.passcode.Numpad
import com.brilaria.designsystem.component.passcode.PasscodeCircleItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Stateful wrapper: it owns the sheet visibility and the one-time fingerprint prompt, and passes
 * everything else straight to LauncherPasscodeScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LauncherPasscodeRoute(
    versionNumber: String,
    passcodeLength: Int,
    errorText: String,
    isLoading: Boolean,
    isShare4you: Boolean,
    updateInProgress: Boolean,
    hasFingerprint: Boolean,
    onNumberClick: (String) -> Unit = {},
    onFingerprint: () -> Unit = {},
    onEraseNumber: () -> Unit = {},
    onLogOut: () -> Unit = {},
) {
    // With skipPartiallyExpanded set to false, the sheet may rest half-expanded as well as fully
    // expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Plain remember keeps this flag across recompositions only, so the sheet comes back hidden if
    // the composition is recreated.
    var showBottomSheet by remember { mutableStateOf(false) }

    if (showBottomSheet) {
        // Both sheet callbacks clear the flag, and the log-out path clears it before calling
        // onLogOut; remember(onLogOut) rebuilds that lambda only when onLogOut changes.
        ForgotPasscodeBottomSheet(
            modalSheetState = bottomSheetState,
            onLogOut = remember(onLogOut) { { showBottomSheet = false; onLogOut() } },
            onHide = remember { { showBottomSheet = false } },
        )
    }

    // Keyed on Unit, this runs once when the route enters composition and reads hasFingerprint at
    // that moment, so a later change from false to true does not prompt again.
    LaunchedEffect(Unit) {
        if (hasFingerprint) {
            onFingerprint()
        }
    }

    // The forgot button only opens the sheet; log-out is reached through the sheet, never directly
    // from the screen.
    LauncherPasscodeScreen(
        versionNumber = versionNumber,
        passcodeLength = passcodeLength,
        errorText = errorText,
        isLoading = isLoading,
        isShare4you = isShare4you,
        updateInProgress = updateInProgress,
        hasFingerprint = hasFingerprint,
        onNumberClick = onNumberClick,
        onFingerprint = onFingerprint,
        onEraseNumber = onEraseNumber,
        onButtonPressed = remember { { showBottomSheet = true } },
    )
}

@Composable
fun LauncherPasscodeScreen(
    modifier: Modifier = Modifier,
    versionNumber: String,
    passcodeLength: Int,
    errorText: String,
    isLoading: Boolean,
    isShare4you: Boolean,
    updateInProgress: Boolean,
    hasFingerprint: Boolean,
    onNumberClick: (String) -> Unit = {},
    onFingerprint: () -> Unit = {},
    onEraseNumber: () -> Unit = {},
    onButtonPressed: () -> Unit = {},
) {
    // System-bar insets padding keeps the version text and the numpad clear of the status and
    // navigation bars.
    Column(
        modifier = modifier.windowInsetsPadding(WindowInsets.systemBars),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = versionNumber,
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.caption1Regular14,
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The share4you flag chooses between the two logo drawables; no other part of the layout
        // depends on it.
        val painter = if (isShare4you) {
            painterResource(R.drawable.img_share4you_logo_small)
        } else {
            painterResource(R.drawable.ic_logo)
        }

        Image(
            painter = painter,
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // While an update is in progress, the title, the passcode dots and the error text are all
        // left out.
        if (!updateInProgress) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource("settings_passcode_authorize_title"),
                style = ForexTheme.typography.heading1Medium20.copy(
                    color = ForexTheme.colors.primaryOnLight,
                ),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The dot row is wrapped in LauncherPasscodeShaker, which is given the current
            // errorText.
            LauncherPasscodeShaker(errorText) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // There are always four dots, and dot i is filled when passcodeLength > i. For
                    // example, length 2 fills the first two, a length of 4 or more fills all four,
                    // and 0 fills none.
                    PasscodeCircleItem(passcodeLength > 0)
                    PasscodeCircleItem(passcodeLength > 1)
                    PasscodeCircleItem(passcodeLength > 2)
                    PasscodeCircleItem(passcodeLength > 3)
                }
            }

            // An empty errorText also drops the 16dp spacer, so no gap is left under the dots.
            if (errorText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    text = errorText,
                    style = ForexTheme.typography.body1Regular14.copy(
                        color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // This weighted spacer takes up all leftover height, which pushes the numpad or the
        // loading indicator to the bottom.
        Spacer(modifier = Modifier.fillMaxHeight().weight(1f))

        // The numpad and the forgot button appear only when the screen is neither loading nor
        // updating. The erase key shows only after at least one digit is entered.
        if (!isLoading && !updateInProgress) {
            Numpad(
                hasFingerprintButton = hasFingerprint,
                hasDeleteButton = passcodeLength > 0,
                onNumberClick = onNumberClick,
                onFingerprintClick = onFingerprint,
                onEraseClick = onEraseNumber,
            )

            ForexTextButton(
                text = stringResource("settings_passcode_forgot").asUiText,
                onClick = onButtonPressed,
            )

            Spacer(modifier = Modifier.height(8.dp))
        } else {
            // The loading indicator takes the numpad's place, with a fixed 64dp gap below it.
            ForexLoadingIndicator()
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}

/**
 * Idle preview with an error message and the fingerprint key, using no explicit theme wrapper.
 */
@Preview
@Composable
private fun PasscodeLoginScreenPreview() {
    LauncherPasscodeScreen(
        versionNumber = "v.4.2",
        passcodeLength = 0,
        errorText = "Too many attempts. Please wait for 1:59 ",
        isLoading = false,
        isShare4you = false,
        updateInProgress = false,
        hasFingerprint = true,
        onNumberClick = {},
    )
}

/**
 * Loading state: four dots filled and the numpad replaced by the indicator.
 */
@Preview
@Composable
private fun PasscodeLoginScreenPreviewLoading() {
    LauncherPasscodeScreen(
        versionNumber = "v.4.2",
        passcodeLength = 4,
        errorText = "",
        isLoading = true,
        isShare4you = false,
        updateInProgress = false,
        hasFingerprint = false,
        onNumberClick = {},
    )
}

/**
 * Update state: the title, dots and numpad are hidden, and only the logo, version and indicator
 * remain.
 */
@Preview
@Composable
private fun PasscodeLoginScreenPreviewUpdate() {
    LauncherPasscodeScreen(
        versionNumber = "v.4.2",
        passcodeLength = 4,
        errorText = "",
        isLoading = false,
        isShare4you = false,
        updateInProgress = true,
        hasFingerprint = false,
        onNumberClick = {},
    )
}

/**
 * Reuses the idle preview inside ForexTheme with darkTheme set to true.
 */
@Preview
@Composable
private fun PasscodeLoginScreenPreviewDark() {
    ForexTheme(
        darkTheme = true,
    ) {
        PasscodeLoginScreenPreview()
    }
}
