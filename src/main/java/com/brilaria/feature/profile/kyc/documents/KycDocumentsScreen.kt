/*
 * Shows a list of KYC documents, each with its status and a rejection message, above a confirm
 * button. KycDocumentsRoute connects the screen to KycDocumentsViewModel. It reads uiState as
 * lifecycle-aware state and listens to the one-off uiActions stream for back navigation and
 * snackbars. It then hands the state and callbacks to the stateless KycDocumentsScreen. Tapping a
 * row passes that document's type string to the caller. Confirming calls the view model's
 * confirmDocuments.
 */
package com.brilaria.feature.profile.kyc.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.verification.model.stringRes
import com.brilaria.core.util.getDocumentTypeTitle
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.kyc.documents.components.DocumentRow

@Composable
fun KycDocumentsRoute(
    onBack: () -> Unit,
    vm: KycDocumentsViewModel = hiltViewModel(),
    onDocumentTypeClicked: (String) -> Unit = {},
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
) {
    // With the default lifecycle state, collection pauses while the screen is below STARTED and
    // resumes when it returns.
    val state by vm.uiState.collectAsStateWithLifecycle()

    // The key is constant, so the effect starts once when the route enters composition and is not
    // restarted by recompositions. It is cancelled when the route leaves composition.
    LaunchedEffect(null) {
        vm.uiActions.collect { action ->
            when (action) {
                // A NavigateBack action uses the same onBack callback as the app bar's navigation
                // icon.
                KycDocumentsViewModel.UiAction.NavigateBack -> onBack()
                is KycDocumentsViewModel.UiAction.ShowSnackbar -> snackbarDelegate.showSnackbar(action.visuals)
            }
        }
    }

    KycDocumentsScreen(
        onBack = onBack,
        onConfirm = vm::confirmDocuments,
        onDocumentTypeClicked = onDocumentTypeClicked,
        uiState = state
    )
}

@Composable
fun KycDocumentsScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onDocumentTypeClicked: (String) -> Unit = {},
    uiState: KycDocumentsViewModel.UiState = KycDocumentsViewModel.UiState(),
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            ForexAppBar(
                title = stringResource("kyc_additional_documents").asUiText,
                onNavigateClicked = onBack,
            )
        },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { innerPadding ->
        if (uiState.loading) {
            ForexFullScreenLoadingIndicator()
        } else {
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    item {
                    }
                    items(uiState.documents.size) { index ->
                        val doc = uiState.documents[index]
                        DocumentRow(
                            status = doc.status,
                            loading = uiState.loading,
                            title = doc.type.stringRes().ifEmpty { null }?.let { stringResource(it).asUiText }
                                ?: UiText.DynamicString(doc.type.stringValue.getDocumentTypeTitle()),
                            subtitle = UiText.Empty,
                            // Falls back to a generic message when no rejection comment is given
                            error = doc.rejectionComment?.let { UiText.DynamicString(it) }
                                ?: stringResource("verification_status_address_verification_failed").asUiText,
                            reverificationText = UiText.Empty,
                            isLast = index == uiState.documents.lastIndex,
                            onClick = remember(onDocumentTypeClicked, doc) {
                                { onDocumentTypeClicked(doc.type.stringValue) }
                            },
                        )
                    }
                }
                ForexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    text = stringResource("verification_confirm_proceed").asUiText,
                    enabled = uiState.canConfirmEnabled,
                    onClick = onConfirm,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // The preview renders with a default UiState and no-op callbacks, without a view model.
        KycDocumentsScreen()
    }
}
