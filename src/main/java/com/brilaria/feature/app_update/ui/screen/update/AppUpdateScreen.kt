/*
 * Renders the app update download screen from an AppUpdateState and reacts to one-shot
 * AppUpdateAction events. The state drives the downloaded-of-total MB text, the formatted
 * percentage and the progress indicator. Actions arrive through uiActions and become either a
 * navigation callback or a launch of the system package installer for the downloaded APK.
 * Cancelling goes out through the cancelUpdate callback, and the screen keeps no state of its own
 * beyond its scroll position.
 */
package com.brilaria.feature.app_update.ui.screen.update

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.app_update.model.AppUpdateErrorType
import com.brilaria.feature.app_update.ui.component.AppUpdateProgressIndicator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

@Composable
fun AppUpdateScreen(
    uiState: AppUpdateState,
    uiActions: Flow<AppUpdateAction>,
    cancelUpdate: () -> Unit,
    navigateBack: () -> Unit,
    navigateToError: (AppUpdateErrorType) -> Unit,
) {
    // The context is read during composition so the action handler below can start the installer
    // activity later, outside composition.
    val context = LocalContext.current
    BackHandler(onBack = cancelUpdate, enabled = false)
    // Each action collected from uiActions leads to exactly one outcome: going back after a
    // cancel, going to the error screen with the reported error type, or opening the installer for
    // the given uri.
    com.brilaria.common.customeffects.EventObserverEffect(uiActions) { action ->
        when (action) {
            is AppUpdateAction.UpdateCancelled -> navigateBack()
            is AppUpdateAction.Error -> navigateToError(action.errorType)
            is AppUpdateAction.AskUserToInstallApk -> {
                // Hand the downloaded APK to the system package installer
                Intent(Intent.ACTION_VIEW).setDataAndType(
                    action.uri,
                    "application/vnd.android.package-archive",
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .run {
                        // NEW_TASK lets the installer start from a non-activity context, and the
                        // read grant lets the installer open action.uri without holding its own
                        // access to the file.
                        context.startActivity(this)
                    }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(forexColors.primaryBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon button is aligned to the end of the outer column, above the scrolling content,
        // and its click goes straight to cancelUpdate.
        IconButton(
            modifier = Modifier.align(Alignment.End),
            onClick = cancelUpdate
        ) {
        }
        // The inner column scrolls, so the logo, progress and label stay reachable on short
        // screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // aspectRatio sets height to width divided by 3.09375. For example, a 300dp-wide image
            // after the 31.5dp side padding is about 97dp tall.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 31.5.dp, end = 31.5.dp, bottom = 40.dp)
                    .aspectRatio(3.09375f),
                painter = painterResource(R.drawable.img_splash_logo),
                contentDescription = null
            )


            Row(
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two arguments fill the localized string's placeholders in order, downloaded
                // first and total second, so swapping them would swap the numbers on screen.
                Text(
                    text = stringResource(
                        "app_update_downloading_state_in_mb",
                        arrayOf(uiState.downloadedMb, uiState.totalMb)
                    ),
                    style = forexTypography.body2Medium12,
                    color = forexColors.secondaryOnLight
                )
                // The weighted spacer takes all free width in the row, which pushes the percentage
                // text to the right edge while the MB text stays on the left.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = uiState.progressFormatted,
                    style = forexTypography.body2Medium12,
                    color = forexColors.secondaryOnLight
                )
            }

            // The indicator reads the same progress value as the percentage text, so the bar and
            // the number change together.
            AppUpdateProgressIndicator(
                modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 20.dp),
                progress = uiState.progress
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 30.dp),
                text = stringResource("app_update_downloading_update"),
                style = forexTypography.body2Medium12,
                color = forexColors.secondaryOnLight
            )
            // The fixed gap keeps the label off the bottom of the scrolling content.
            Spacer(modifier = Modifier.height(44.dp))
        }

    }
}

/**
 * The preview passes an empty action flow and no-op callbacks, so no navigation or installer
 * launch can happen while rendering.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // 77 of 100 MB downloaded, so the progress shows 77%.
        AppUpdateScreen(
            uiState = AppUpdateState(
                downloadedMb = 77f,
                totalMb = 100f,
            ),
            uiActions = emptyFlow(),
            cancelUpdate = {},
            navigateBack = {},
            navigateToError = {}
        )
    }
}
