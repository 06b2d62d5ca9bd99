/*
 * Builds the state for a screen that shows an example of a verification document. On creation it
 * reads the document type from the navigation arguments and fetches an example image for the
 * current locale. It then fills the title, instructions and bottom-sheet texts in a single state
 * update. The UI observes uiState and calls back to toggle the bottom sheet and to clear the
 * loading flag.
 */
package com.brilaria.feature.profile.verification.example

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.stringRes
import com.brilaria.core.domain.verification.upload_document.GetDocumentExampleUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.verification.example.util.getInstructions
import com.brilaria.feature.profile.verification.shared_components.util.DocumentTypeHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class VerificationExampleViewModel @Inject constructor(
    getDocumentExampleUseCase: GetDocumentExampleUseCase,
    private val documentTypeHelper: DocumentTypeHelper,
    private val localization: Localization,
    @LocaleQualifier val locale: () -> String,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Private mutable state, exposed read-only through uiState; only this class writes to it.
     */
    private val _uiState = MutableStateFlow(VerificationExampleUiState())
    val uiState: StateFlow<VerificationExampleUiState> = _uiState.asStateFlow()

    init {
        // If the saved state has no documentType entry, this block is skipped, so the title and
        // image stay null and isLoading stays true.
        savedStateHandle.get<String>("documentType")?.also { typeString ->
            val type = DocumentType.fromOrDefault(typeString, false)
            // The locale supplier is invoked once, so the image matches the locale at creation and
            // does not follow later locale changes.
            val image = getDocumentExampleUseCase(locale.invoke(), type)
            val url = image.uri
            val instructions = getInstructions(type)

            // One update sets every derived field together, leaving showBottomSheet and isLoading
            // untouched.
            _uiState.update {
                it.copy(
                    title = localization.get(type.stringRes()).asUiText,
                    image = url,
                    documentType = type,
                    instructionList = instructions,
                    buttonText = documentTypeHelper.getAttachButtonString(type),
                    bottomSheetTitle = documentTypeHelper.getBottomSheetTitleUiText(type),
                    bottomSheetSubtitle = documentTypeHelper.getBottomSheetSubtitleUiText(type),
                )
            }
        }
    }

    fun showBottomSheet() {
        _uiState.update {
            it.copy(showBottomSheet = true)
        }
    }

    fun hideBottomSheet() {
        _uiState.update {
            it.copy(showBottomSheet = false)
        }
    }

    /**
     * isLoading starts true, and this is the only method here that changes it.
     */
    fun onLoadingSuccess() {
        _uiState.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * The defaults describe the screen before init runs: loading, with no title or image, and
     * empty bottom-sheet texts.
     */
    data class VerificationExampleUiState(
        val title: UiText? = null,
        val image: Uri? = null,
        val documentType: DocumentType? = null,
        val instructionList: List<String> = listOf(),
        val buttonText: String? = null,
        val showAttachDocumentButton: Boolean = true,
        val isLoading: Boolean = true,
        val showBottomSheet: Boolean = false,
        val bottomSheetTitle: UiText = UiText.Empty,
        val bottomSheetSubtitle: UiText = UiText.Empty,
    )
}
