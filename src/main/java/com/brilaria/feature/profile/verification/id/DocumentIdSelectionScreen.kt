/*
 * Lets the user pick which ID document type to upload for verification, drawing options and a
 * loading flag from a Hilt-provided view model. The route collects that view model's UI state,
 * routes system back to the caller, and wraps the stateless screen in the shared verification
 * scaffold. When an option is tapped, the route asks the view model's showExample for that
 * document type and passes the type and that flag to the caller. The screen shows a loading view
 * while loading, otherwise a list of options under a pinned title.
 */
package com.brilaria.feature.profile.verification.id

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.stringRes
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.verification.R
import com.brilaria.feature.profile.verification.id.DocumentIdSelectionViewModel.DocumentIdSelectionUiState
import com.brilaria.feature.profile.verification.id.component.IdOptionItem
import com.brilaria.feature.profile.verification.id.model.IdOption
import com.brilaria.feature.profile.verification.shared_components.LoadingScreen
import com.brilaria.feature.profile.verification.shared_components.VerificationScaffold

//ID Verification | Upload Selection Screen
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentIdSelectionRoute(
    vm: DocumentIdSelectionViewModel = hiltViewModel(),
    onIdSelected: (DocumentType, Boolean) -> Unit,
    onNavigateBack: () -> Unit = {},
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // System back goes to the same callback as the scaffold's back action, so both exits reach the
    // caller; with the default no-op callback, back is consumed and nothing happens.
    BackHandler(
        onBack = { onNavigateBack() }
    )

    VerificationScaffold(onNavigateBack = onNavigateBack) {
        // The example flag is asked of the view model at tap time.
        UploadIdSelectionScreen(
            uiState = uiState,
            onIdSelected = { docType ->
                onIdSelected(docType, vm.showExample(docType))
            }
        )
    }

}

@Composable
fun UploadIdSelectionScreen(
    uiState: DocumentIdSelectionUiState,
    onIdSelected: (DocumentType) -> Unit = {},
) {
    // The early return means the list is not composed while loading.
    if(uiState.isLoading) {
        LoadingScreen()
        return
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // The sticky header keeps the title pinned while the options scroll under it.
        stickyHeader {
            Text(
                text = stringResource(R.string.document_id_upload_title),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(bottom = 14.dp, top = 2.dp),
                color = forexColors.foreground
            )
        }


        // There is one row per option, in list order; an empty list shows only the title.
        items(uiState.idOptionList) { option ->
            Column {
                // A tap reports only the document type, and the route adds the example flag.
                IdOptionItem(
                    localizationKey = option.docType.stringRes(),
                    hasError = option.hasError,
                    onClick = { onIdSelected(option.docType)}
                )
                // The spacer sits inside each item, so the gap also follows the last row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun UploadIdSelectionScreenPreview() {
    // The sample mixes an erroring option with clean ones so both row looks appear.
    val idOptionList = listOf(
        IdOption(docType = DocumentType.Passport, hasError = true),
        IdOption(docType = DocumentType.DriversLicense, hasError = false),
        IdOption(docType = DocumentType.DigitalId, hasError = false)
    )
    // Setting isLoading to false makes the preview render the list instead of the loading screen.
    val uiState = DocumentIdSelectionUiState(isLoading = false, idOptionList = idOptionList)
    UploadIdSelectionScreen(uiState = uiState)
}
