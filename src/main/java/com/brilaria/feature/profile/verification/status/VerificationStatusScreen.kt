/*
 * Shows a user's verification progress as a list of steps, with a confirm button at the bottom.
 * The route composable connects the screen to VerificationStatusViewModel. It collects the view
 * model's UI state, shows the view model's error snackbars and asks it to refresh the ID status
 * whenever the screen resumes. It hands the state to the stateless VerificationStatusScreen, which
 * picks one of three views: loading, pending, or the step list with an optional confirm button.
 * Previews and a sample step list follow.
 */
package com.brilaria.feature.profile.verification.status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.verification.shared_components.LoadingScreen
import com.brilaria.feature.profile.verification.shared_components.VerificationScaffold
import com.brilaria.feature.profile.verification.status.component.UnlimitedTradingBanner
import com.brilaria.feature.profile.verification.status.component.VerificationPendingScreen
import com.brilaria.feature.profile.verification.status.model.VerificationStep
import com.brilaria.feature.profile.verification.status.model.VerificationStepType
import kotlinx.coroutines.flow.collectLatest

/**
 * Both callbacks default to no-ops. The view model comes from Hilt, scoped to the current
 * navigation entry.
 */
@Composable
fun VerificationStatusRoute(
    vm: VerificationStatusViewModel = hiltViewModel(),
    onStepClicked: (step: VerificationStep) -> Unit = { },
    onNavigateBack: () -> Unit = { }
) {
    // collectAsStateWithLifecycle stops collecting once the lifecycle drops below STARTED, so
    // uiState only changes while the screen is visible.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = LocalForexSnackbarDelegate.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on Unit, so collection starts once and lasts as long as this composable stays in
    // composition. collectLatest cancels a show call that is still suspended when new visuals
    // arrive, so a newer error replaces the older one.
    LaunchedEffect(Unit) {
        vm.errorSnackbarVisuals.collectLatest { snackbarVisuals ->
            with(snackbarVisuals) {
                snackbarHostState.showSnackbarWithLocalizationMsg(
                    message = message,
                    withDismissAction = withDismissAction,
                    duration = duration,
                    delayMillis = delayMillis,
                    onActionClick = onActionClick
                )
            }
        }
    }

    // Refresh the ID status every time the screen comes back to the foreground
    DisposableEffect(lifecycle) {
        // Keyed on lifecycle, so if the owner changes, the old observer is disposed and a new one
        // is attached.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                vm.refreshIdStatus()
            }
        }
        // A newly added observer is first brought up to the lifecycle's current state. If the
        // screen is already resumed, ON_RESUME arrives at once and the first refresh runs right
        // away.
        lifecycle.addObserver(observer)
        // Without this removal, the observer would keep the view model reachable and refresh again
        // after the screen has left composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // System back and the scaffold's back action call the same callback, so both ways out behave
    // the same.
    BackHandler(
        onBack = { onNavigateBack() }
    )


    VerificationScaffold(
        onNavigateBack = onNavigateBack
    ) {

        VerificationStatusScreen(
            uiState = uiState,
            onStepClicked = onStepClicked,
            onConfirmClicked = vm::confirmDocuments
        )
    }
}

/**
 * Stateless, so it can be previewed without a view model. All behaviour comes from uiState and the
 * two callbacks.
 */
@Composable
fun VerificationStatusScreen(
    modifier: Modifier = Modifier,
    uiState: VerificationStatusViewModel.VerificationStatusState,
    onStepClicked: (step: VerificationStep) -> Unit = { },
    onConfirmClicked: () -> Unit = { }
) {
    // isLoading is checked before isVerificationPending, so the loader wins when both are true.
    if(uiState.isLoading) LoadingScreen()
    else {
        if(uiState.isVerificationPending) VerificationPendingScreen(modifier)
        else {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(forexColors.primaryBackground)
                    .padding(horizontal = 16.dp)
            ) {
                // The bottom padding leaves room for the button drawn over the list's bottom edge,
                // so the footer can scroll clear of it.
                LazyColumn(
                    modifier = Modifier.padding(bottom = 88.dp)
                ) {
                    item {
                        // The header is a list item rather than a fixed title, so it scrolls away
                        // with the steps.
                        VerificationStatusHeader()
                    }
                    items(uiState.stepList) {
                        VerificationStepItem(
                            item = it,
                            onStepClicked = onStepClicked
                        )
                    }
                    item {
                        VerificationStatusFooter()
                    }
                }

                // The button is declared after the list in the same Box, and zIndex 1f keeps it on
                // top of the list.
                if(uiState.showConfirmButton) {
                    ForexButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .zIndex(1f)
                            .align(Alignment.BottomCenter),
                        enabled = uiState.isButtonEnabled,
                        text = stringResource("verification_confirm_proceed").asUiText,
                        onClick = onConfirmClicked
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun VerificationStatusScreenPreview() {
    // The sample steps fill the list so the preview shows real content.
    VerificationStatusScreen(
        uiState = VerificationStatusViewModel.VerificationStatusState(
            stepList = getSampleStatusList(),
            false
        )
    )
}

@Preview
@Composable
private fun VerificationStatusScreenPreviewDark() {
    // The same preview wrapped in the dark theme, so both colour schemes can be checked.
    ForexTheme(darkTheme = true) {
        VerificationStatusScreenPreview()
    }
}

/**
 * A composable because some subtitles and details come from localized stringResource lookups. It
 * covers the VERIFIED, UPLOADED, REVERIFICATION and ERROR statuses.
 */
@Composable
internal fun getSampleStatusList(): List<VerificationStep> =
    listOf(
        VerificationStep(
            type = VerificationStepType.EMAIL,
            status = VerificationStatus.VERIFIED,
            subtitle = UiText.DynamicString("+1 555 0100"),
        ),
        VerificationStep(
            type = VerificationStepType.PHONE,
            status = VerificationStatus.UPLOADED,
            subtitle = UiText.DynamicString("user@mail.example"),
        ),
        VerificationStep(
            type = VerificationStepType.RESIDENCE,
            status = VerificationStatus.UPLOADED,
            subtitle = UiText.DynamicString("1 Sample Street, Example Country"),
        ),
        VerificationStep(
            type = VerificationStepType.ADDRESS,
            status = VerificationStatus.REVERIFICATION,
            subtitle = stringResource("verification_status_document_reverification_needed").asUiText,
            details = stringResource("verification_status_address_reverification").asUiText
        ),
        VerificationStep(
            type = VerificationStepType.ID,
            status = VerificationStatus.ERROR,
            subtitle = stringResource("verification_status_document_verification_failed").asUiText,
            details = stringResource("verification_status_id_verification_failed").asUiText
        )
    )

@Composable
private fun VerificationStatusHeader() {
    Text(
        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
        text = stringResource("verification_status_title"),
        style = ForexTheme.typography.heading1Bold20.copy(color = forexColors.primaryOnLight),
    )
}

/**
 * Converts a model step into the component's plain parameters, resolving UiText to strings during
 * composition.
 */
@Composable
private fun VerificationStepItem(
    item: VerificationStep,
    onStepClicked: (step: VerificationStep) -> Unit,
) {
    // Fully qualified because the model VerificationStep, imported above, has the same simple name
    // as this component.
    com.brilaria.feature.profile.verification.status.component.VerificationStep(
        status = item.status,
        title = item.type.getTitle(),
        subtitle = item.subtitle.asString(),
        details = item.details?.asString(),
        // ID is the last of the steps, so it draws no line down to a next one.
        isLast = item.type == VerificationStepType.ID,
        onClick = { onStepClicked(item) },
    )
}

@Composable
private fun VerificationStatusFooter() {
    // The banner is the last list item and sits 24dp below the final step.
    UnlimitedTradingBanner(modifier = Modifier.padding(top = 24.dp))
}
