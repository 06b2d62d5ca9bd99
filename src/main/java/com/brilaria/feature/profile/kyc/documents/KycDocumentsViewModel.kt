/*
 * Holds the state for a KYC documents screen. On creation it collects the stream of additional
 * documents and maps each document group to a display item with a derived status, plus a rejection
 * comment for rejected groups. confirmDocuments sends the KYC confirmation and reports the result
 * through a one-shot action stream: navigate back on success, or show a snackbar on error. Both
 * paths write to one state flow, and each clears the loading flag only after its action has been
 * emitted.
 */
package com.brilaria.feature.profile.kyc.documents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.verification.ConfirmDocumentsUseCase
import com.brilaria.core.domain.verification.GetKycAdditionalDocumentsUseCase
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.kyc.documents.model.KycDocumentItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.ZoneId

@HiltViewModel
class KycDocumentsViewModel @Inject constructor(
    private val confirmDocumentsUseCase: ConfirmDocumentsUseCase,
    private val getKycAdditionalDocumentsUseCase: GetKycAdditionalDocumentsUseCase,
    private val localization: Localization,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * No replay or buffer is set, so emit suspends until current collectors take the action, and
     * an action emitted while nothing collects is dropped.
     */
    private val _uiActions = MutableSharedFlow<UiAction>()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list. Confirm is enabled only when every group has
            // at least one file with status "uploaded". On an empty list all() is true, so zero
            // groups also enable it.
            getKycAdditionalDocumentsUseCase()
                .collect { documents ->
                    _uiState.update {
                        it.copy(
                            loading = false,
                            documents = documents.map { document -> document.toKycDocumentItem() },
                            canConfirmEnabled = documents.all { document ->
                                document.files.any { file -> file.status == "uploaded" }
                            },
                        )
                    }
                }
        }
    }

    fun confirmDocuments() {
        // Loading is set before the coroutine starts, so the UI shows progress before the use case
        // runs.
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            confirmDocumentsUseCase(VerificationType.KYC)
                .fold(
                    onSuccess = {
                        viewModelScope.launch {
                            _uiActions.emit(UiAction.NavigateBack)
                            _uiState.update { it.copy(loading = false) }
                        }
                    },
                    onError = { exception, _ ->
                        viewModelScope.launch {
                            // Prefers the exception's own message and falls back to the localized
                            // default error text when it has none.
                            _uiActions.emit(
                                UiAction.ShowSnackbar(
                                    ForexSnackbarVisuals.GenericVisuals(
                                        message = exception.localizedMessage?.let { UiText.DynamicString(it) }
                                            ?: localization.get("general_error_message_default").getAsUiText(),
                                    ),
                                ),
                            )
                            _uiState.update { it.copy(loading = false) }
                        }
                    },
                )
        }
    }

    /**
     * The rejection comment is kept only for ERROR, so any other status yields a null comment.
     */
    private fun KycDocuments.toKycDocumentItem(): KycDocumentItem {
        val verificationStatus = getVerificationStatus(files)

        return KycDocumentItem(
            status = verificationStatus,
            type = type,
            rejectionComment = getLastComment(files).takeIf { verificationStatus == VerificationStatus.ERROR },
        )
    }

    /**
     * Checks are ordered pending, uploaded, rejected. For example, files [rejected, uploaded] give
     * UPLOADED, not ERROR. Any other status, or an empty list, gives IDLE.
     */
    private fun getVerificationStatus(documents: List<UploadDocument>): VerificationStatus {
        return when {
            documents.any { it.status == "pending" } -> VerificationStatus.PENDING
            documents.any { it.status == "uploaded" } -> VerificationStatus.UPLOADED
            documents.any { it.status == "rejected" } -> VerificationStatus.ERROR
            else -> VerificationStatus.IDLE
        }
    }

    /**
     * Files with no uploadedAt rank as epoch 0, so any dated file wins; on ties maxByOrNull keeps
     * the first. The result is null for an empty list or when the newest file has no comment.
     */
    private fun getLastComment(documents: List<UploadDocument>): String? {
        return documents
            .maxByOrNull { it.uploadedAt?.atZone(ZoneId.systemDefault())?.toEpochSecond() ?: 0L }
            ?.comment
    }

    sealed class UiAction {
        object NavigateBack : UiAction()
        class ShowSnackbar(val visuals: ForexSnackbarVisuals) : UiAction()
    }

    /**
     * Starts in the loading state with confirm disabled until the first documents emission
     * arrives.
     */
    data class UiState(
        val loading: Boolean = true,
        val canConfirmEnabled: Boolean = false,
        val documents: List<KycDocumentItem> = emptyList(),
    )
}
