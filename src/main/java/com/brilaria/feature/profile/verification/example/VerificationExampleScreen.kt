/*
 * Shows an example photo of a verification document, a list of bullet-point instructions and,
 * optionally, a button that opens an upload bottom sheet. VerificationExampleRoute collects the
 * view model's UI state. It hosts the bottom sheet and back handling, and passes that state and
 * view-model callbacks down to the stateless VerificationExampleScreen. The outcome of the image
 * load is reported back through onLoadingSuccess, and the button calls showBottomSheet. The
 * sheet's onHide animates the sheet closed before asking the view model to hide it.
 */
package com.brilaria.feature.profile.verification.example

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.verification.example.component.ExampleBulletPoint
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.verification.example.VerificationExampleViewModel.VerificationExampleUiState
import com.brilaria.feature.profile.verification.example.component.UploadDocumentBottomSheet
import com.brilaria.feature.profile.verification.shared_components.LoadingScreen
import com.brilaria.feature.profile.verification.shared_components.VerificationScaffold
import kotlinx.coroutines.launch

@Composable
fun VerificationExampleRoute(
    vm: VerificationExampleViewModel = hiltViewModel(),
    hideButton: Boolean, onTakePhoto: (documentType: String) -> Unit = {},
    onOpenGallery: (documentType: String) -> Unit = {}, onNavigateBack: () -> Unit = {},
) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (uiState.showBottomSheet) {
        // When documentType is null, the photo and gallery callbacks receive an empty string.
        // onHide runs the hide animation first and only calls vm.hideBottomSheet() once that
        // coroutine completes. The sheet therefore leaves composition after it has slid away, not
        // mid-animation.
        UploadDocumentBottomSheet(
            modalSheetState = sheetState,
            title = uiState.bottomSheetTitle.asString(),
            subtitle = uiState.bottomSheetSubtitle.asString(),
            onTakePhoto = { onTakePhoto(uiState.documentType?.stringValue ?: "") },
            onOpenGallery = { onOpenGallery(uiState.documentType?.stringValue ?: "") },
            onHide = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { vm.hideBottomSheet() }
            },
        )
    }

    // System back uses the same callback as the scaffold's back arrow, so both leave the screen
    // the same way.
    BackHandler(onBack = onNavigateBack)

    VerificationScaffold(
        onNavigateBack = onNavigateBack,
    ) {
        VerificationExampleScreen(
            uiState = uiState,
            hideButton = hideButton,
            onLoadingSuccess = vm::onLoadingSuccess,
            onButtonClick = vm::showBottomSheet
        )
    }
}

@Composable
fun VerificationExampleScreen(
    uiState: VerificationExampleUiState,
    hideButton: Boolean,
    onLoadingSuccess: () -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The caller's hideButton overrides the state. For example, hideButton = true hides the button
    // even when showAttachDocumentButton is true.
    val showButton = hideButton.not() && uiState.showAttachDocumentButton
    Box(modifier = Modifier) {
        // The overlay is emitted before the list but given zIndex 1f, so it is drawn above the
        // list content.
        if (uiState.isLoading) {
            LoadingScreen(
                modifier = Modifier.zIndex(1f),
            )
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(forexColors.primaryBackground)
                .padding(start = 24.dp, end = 24.dp, bottom = if (showButton && uiState.buttonText != null) 88.dp else 16.dp),
        ) {
            if (uiState.title != null) {
                item { VerificationExampleTitle(uiState = uiState) }
            }
            item { VerificationExampleHeader(context, uiState, onLoadingSuccess) }
            item { VerificationExampleInstructionsHeader() }
            items(uiState.instructionList) { instruction ->
                VerificationExampleInstructionItem(
                    instruction = instruction,
                )
            }
        }

        // This condition must match the one in the list padding above, or the list would either
        // leave an empty gap or run under the button.
        if (showButton && uiState.buttonText != null) {
            ForexButton(
                text = UiText.DynamicString(uiState.buttonText),
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .zIndex(1f)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
private fun VerificationExampleTitle(uiState: VerificationExampleUiState) {
    // A null title falls back to an empty string, although the screen only adds this item when
    // title is non-null.
    Text(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        text = uiState.title?.asString() ?: "",
        style = ForexTheme.typography.heading1Bold20.copy(color = forexColors.primaryOnLight),
    )
}

@Composable
private fun VerificationExampleHeader(
    context: Context,
    uiState: VerificationExampleUiState,
    onLoadingSuccess: () -> Unit,
) {
    // onSuccess and onError both call onLoadingSuccess, so the loading state is reported as
    // finished even when the image fails to load.
    AsyncImage(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 200.dp)
            .padding(bottom = 24.dp),
        model = ImageRequest.Builder(context)
            .data(uiState.image)
            .crossfade(true)
            .build(),
        contentDescription = null,
        onSuccess = { onLoadingSuccess() },
        onError = { onLoadingSuccess() },
    )
}

@Composable
private fun VerificationExampleInstructionsHeader() {
    Text(
        modifier = Modifier.padding(bottom = 12.dp),
        text = stringResource("document_example_instructions_title"),
        style = ForexTheme.typography.title3SemiBold16.copy(color = forexColors.primaryOnLight),
    )
}

@Composable
private fun VerificationExampleInstructionItem(instruction: String) {
    // Each instruction in instructionList is a string key resolved through stringResource, not
    // text shown as-is.
    ExampleBulletPoint(text = stringResource(instruction))
}
