/*
 * Shows the list of legal agreements and sends the url of a tapped agreement to a navigation
 * callback. AgreementsRoute collects the view model's state with lifecycle awareness, shows any
 * snackbar visuals it carries, and hosts AgreementsScreen inside a Scaffold whose top bar calls
 * onBack. AgreementsScreen is stateless: it renders a loading row while the state is loading,
 * otherwise one row per agreement. The preview builds a state of ten sample agreements.
 */
package com.brilaria.feature.profile.agreements

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.profile.agreements.model.AgreementModel
import com.brilaria.core.domain.profile.agreements.model.AgreementType
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.list.ForexListTextItem
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun AgreementsRoute(
    vm: AgreementsViewModel = hiltViewModel(),
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
    navigateToPdfViewer: (
        url: String,
    ) -> Unit = {},
    onBack: () -> Unit,
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Keyed on the visuals, so the effect restarts only when they change; an equal value set again
    // will not show a second snackbar, and null shows nothing.
    LaunchedEffect(uiState.snackbarVisuals) {
        uiState.snackbarVisuals?.let {
            snackbarDelegate.showSnackbar(it)
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            ForexAppBar(
                title = stringResource("profile_option_legal_agreements").getAsUiText(),
                onNavigateClicked = onBack
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) { paddingValues ->
        AgreementsScreen(
            modifier = Modifier
                .padding(paddingValues),
            uiState = uiState,
            onClicked = { url ->
                navigateToPdfViewer(url)
            }
        )
    }
}

@Composable
fun AgreementsScreen(
    modifier: Modifier = Modifier,
    uiState: AgreementsViewModel.AgreementsState = AgreementsViewModel.AgreementsState(),
    onClicked: (url: String) -> Unit = {},
) {

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {

        // Loading and content are exclusive: while loading, the items are not drawn even if the
        // list is non-empty.
        if (uiState.loading) {
            item {
                AgreementLoadingItem()
            }
        } else {
            item {
            }
            // Rows are addressed by index with no stable keys, so Compose tracks them by position.
            items(
                count = uiState.items.size,
            ) { index ->
                val item = uiState.items[index]
                ForexListTextItem(
                    title = item.title,
                ) {
                    onClicked(item.url)
                }

                // The spacer sits inside each item, so it also follows the last row, which the
                // trailing 24dp spacer then extends.
                Spacer(Modifier.height(8.dp))
            }
            item {
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    ForexTheme {
        AgreementsScreen(
            uiState = AgreementsViewModel.AgreementsState(
                items = List(10) { index ->
                    AgreementModel(
                        type = AgreementType.entries[index % AgreementType.entries.size],
                        title = "Title $index".getAsUiText(),
                        url = index.toString(),
                    )
                }
            )
        )
    }
}
