/*
 * Builds the KYC verification screen, where the route wires a view model to navigation callbacks
 * and the screen draws its state. The route collects the view model's State for rendering and its
 * one-off UiActions for navigation and PDF download. Clicks in the stateless screen call view
 * model methods, which reply through those actions. Data is fetched again through OnResumeBlock
 * rather than once at entry.
 */
package com.brilaria.feature.profile.kyc.verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.util.extension.OnResumeBlock
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.kyc.verification.components.KycSection
import okhttp3.ResponseBody

@Composable
fun KycVerificationRoute(
    onBack: () -> Unit,
    vm: KycVerificationViewModel = hiltViewModel(),
    openContactUs: () -> Unit,
    openAdditionalDocuments: () -> Unit,
    openKycQuestionnaire: () -> Unit,
    downloadPdf: (ResponseBody) -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new State triggers recomposition.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Routes one-off actions from the view model to navigation callbacks
    LaunchedEffect(null) {
        // The constant null key starts this collection once on entering composition and keeps it
        // until leaving, so the callbacks captured here are the ones from the first composition.
        vm.uiActions.collect { action ->
            when (action) {
                is KycVerificationViewModel.UiAction.DownloadPdf -> downloadPdf(action.body)
                KycVerificationViewModel.UiAction.OpenContactUs -> openContactUs()
                KycVerificationViewModel.UiAction.OpenDocuments -> openAdditionalDocuments()
                KycVerificationViewModel.UiAction.OpenQuestionnaire -> openKycQuestionnaire()
            }
        }
    }

    // fetchAllData goes through OnResumeBlock on the injected lifecycleOwner, which defaults to
    // LocalLifecycleOwner.current but can be replaced by callers.
    lifecycleOwner.OnResumeBlock {
        vm.fetchAllData()
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            ForexAppBar(
                title = stringResource("kyc_title").asUiText,
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) {
        // The Scaffold's content padding is applied to the screen so it is laid out below the app
        // bar.
        KycVerificationScreen(
            modifier = Modifier.padding(it),
            uiState = uiState,
            onKycClicked = vm::onKycClicked,
            onDocumentsClicked = vm::onDocumentsClicked,
            onDownloadPdf = vm::onDownloadPdf,
        )
    }
}

@Composable
fun KycVerificationScreen(
    modifier: Modifier = Modifier,
    uiState: KycVerificationViewModel.State = KycVerificationViewModel.State(),
    onKycClicked: () -> Unit = {},
    onDocumentsClicked: () -> Unit = {},
    onDownloadPdf: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        // While loading, the indicator replaces both sections entirely.
        if (uiState.loading) {
            ForexFullScreenLoadingIndicator()
        } else {
            // The two visibility flags are independent, so both sections, one, or none may appear;
            // with none the Column stays empty.
            if (uiState.showKycSection) {
                KycSection(
                    modifier = Modifier.padding(top = 8.dp),
                    data = uiState.kycSection,
                    onDownloadPdf = onDownloadPdf,
                    onMainButton = onKycClicked,
                )
            }
            if (uiState.showDocumentSection) {
                // No onDownloadPdf is passed here, so this section falls back to KycSection's
                // default for that parameter.
                KycSection(
                    modifier = Modifier.padding(top = 16.dp),
                    data = uiState.documentSection,
                    onMainButton = onDocumentsClicked,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Uses only defaults: an empty State and no-op callbacks.
        KycVerificationScreen()
    }
}
