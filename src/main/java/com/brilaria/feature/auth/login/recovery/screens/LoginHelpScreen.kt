/*
 * Shows the login help page inside AuthorizationScaffold: a title, a rounded card with two help
 * title and subtitle pairs, and a tappable live chat row. The screen keeps no state of its own. It
 * reads everything from LoginHelpState and reports actions through its callbacks. A tap on the
 * chat row opens the chat when the helper reports it is initialised, and otherwise asks the caller
 * to raise the error flag. While that flag is set, a dialog appears whose confirm button sets up
 * the helper again, clears the flag and recreates the activity.
 */
package com.brilaria.feature.auth.login.recovery.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.login.recovery.viewmodels.LoginHelpState
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold

/**
 * Every parameter has a default, so the previews below can call this with no arguments. The
 * callbacks then do nothing and the state is a fresh LoginHelpState.
 */
@Composable
fun LoginHelpScreen(
    uiState: LoginHelpState = LoginHelpState(),
    // Intents
    navigateBack: () -> Unit = {},
    showLiveChatErrorDialog: (Boolean) -> Unit = {},
) {
    // The activity is read here, during composition, so the dialog's confirm lambda can recreate
    // it later. It can be null when no activity hosts the composition, which is why the call
    // further down uses a safe call.
    val activity = LocalActivity.current
    AuthorizationScaffold(
        versionName = uiState.appVersion,
        onNavigateBack = navigateBack,
    ) {
        // The whole page scrolls vertically, so the help text and the chat row stay reachable on
        // short screens or with large fonts.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource("auth_help_page_title"),
                color = forexColors.primaryOnLight,
                style = forexTypography.largeTitleSemiBold34,
                modifier = Modifier.padding(bottom = 24.dp)
            )
            // Modifier order matters here. The first padding leaves 40dp outside the card, the
            // background then paints the rounded surface, and the inner 16dp padding insets the
            // text within that surface.
            Column(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .background(
                        color = forexColors.primarySurface,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource("privacy_security_help_first_title"),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title3SemiBold16,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Text(
                    text = stringResource("privacy_security_help_first_subtitle"),
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.body1Regular14,
                    modifier = Modifier.padding(bottom = 24.dp)
                )
                Text(
                    text = stringResource("privacy_security_help_second_title"),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title3SemiBold16,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                Text(
                    text = stringResource("privacy_security_help_second_subtitle"),
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.body1Regular14,
                )
            }
            Text(
                text = stringResource("auth_login_help_other_options_title"),
                color = forexColors.primaryOnLight,
                style = forexTypography.subtitle1Bold16,
                modifier = Modifier
                    .padding(bottom = 16.dp)
            )
            // The lambda is remembered with uiState and the callback as keys. A new state
            // therefore builds a new lambda, so the click never reads a stale liveChatHelper.
            val onLiveChatClick: () -> Unit = remember(uiState, showLiveChatErrorDialog) {
                {
                    // A null helper counts as not initialised. For example, liveChatHelper = null
                    // gives false, so a tap calls showLiveChatErrorDialog(true) instead of opening
                    // the chat.
                    val isLiveChatInitialised =
                        uiState.liveChatHelper?.isLiveChatInitialised() ?: false
                    when {
                        isLiveChatInitialised -> uiState.liveChatHelper?.openChat()
                        else -> showLiveChatErrorDialog(true)
                    }
                }
            }
            // Clipping comes before clickable, so the ripple stays inside the 16dp corners.
            // Padding comes after clickable, so the padded area also takes taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        color = forexColors.primarySurface,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clickable(onClick = onLiveChatClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The description is null because the text beside the icon already labels the row.
                Icon(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(24.dp),
                    painter = painterResource(R.drawable.ic_chat),
                    tint = forexColors.primaryOnLight,
                    contentDescription = null
                )
                Text(
                    text = stringResource("auth_login_help_live_chat"),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.title4SemiBold14,
                )
            }
        }
    }
    // The dialog sits outside the scaffold and shows only while the state flag is true. The caller
    // flips that flag through showLiveChatErrorDialog.
    if (uiState.showLiveChatErrorDialog) {
        ForexDialog(
            title = stringResource("profile_support_is_unavailable_title").asUiText,
            message = stringResource("profile_support_is_unavailable_description").asUiText,
            confirmText = stringResource("general_ok").asUiText,
            onConfirm = remember(uiState, showLiveChatErrorDialog, activity) {
                {
                    // The steps run in this order: set up the helper, clear the flag through the
                    // caller, then recreate the activity. When activity is null, the recreate step
                    // is skipped and only the first two steps run.
                    uiState.liveChatHelper?.setUp()
                    showLiveChatErrorDialog(false)
                    activity?.recreate()
                }
            },
        )
    }
}

/**
 * Renders the screen with default state under ForexTheme's default arguments.
 */
@Composable
@Preview
private fun PreviewLight() {
    ForexTheme {
        LoginHelpScreen()
    }
}

@Composable
@Preview
private fun PreviewDark() {
    // Same screen and default state, with true passed to ForexTheme.
    ForexTheme(true) {
        LoginHelpScreen()
    }
}
