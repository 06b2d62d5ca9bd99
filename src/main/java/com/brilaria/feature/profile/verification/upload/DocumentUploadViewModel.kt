/*
 * Backs a screen where the user attaches files for one document type and uploads them, for either
 * a KYC or a plain verification flow. At init it reads the document type and the KYC flag from the
 * saved navigation arguments and fills the static title and bottom-sheet texts. It then copies the
 * use case's document stream into _documents and starts a server fetch. A combine over _documents,
 * _uiState and _removedDocument rebuilds the list-derived fields and writes them back into
 * _uiState. Public methods mutate UI flags, add, remove or upload files, and report failures as
 * one-shot UiAction events.
 */
package com.brilaria.feature.profile.verification.upload

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.FileAuthority
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.utils.result.DelayedResult
import com.brilaria.core.domain.utils.result.toDelayed
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.model.stringRes
import com.brilaria.core.domain.verification.upload_document.AddDocumentUseCase
import com.brilaria.core.domain.verification.upload_document.FetchDocumentsUseCase
import com.brilaria.core.domain.verification.upload_document.ObserveUploadDocumentsUseCase
import com.brilaria.core.domain.verification.upload_document.RemoveDocumentUseCase
import com.brilaria.core.domain.verification.upload_document.UploadDocumentsUseCase
import com.brilaria.core.util.getDocumentTypeTitle
import com.brilaria.core.util.uri.UriWrapper
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.verification.shared_components.util.DocumentTypeHelper
import com.brilaria.feature.profile.verification.upload.model.UploadItem
import com.brilaria.core.util.uri.UriConverter
import com.vanniktech.rxpermission.RxPermission
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * uriConverter, rxPermission, fileAuthority and locale are public so the screen can use them;
 * locale is a function, so each call reads the current language rather than one fixed at
 * construction.
 */
@HiltViewModel
class DocumentUploadViewModel @Inject constructor(
    private val observeUploadDocumentsUseCase: ObserveUploadDocumentsUseCase,
    private val addDocumentUseCase: AddDocumentUseCase,
    private val removeDocumentUseCase: RemoveDocumentUseCase,
    private val uploadDocumentsUseCase: UploadDocumentsUseCase,
    private val fetchDocumentsUseCase: FetchDocumentsUseCase,
    private val documentTypeHelper: DocumentTypeHelper,
    localization: Localization,
    val uriConverter: UriConverter,
    val rxPermission: RxPermission,
    savedStateHandle: SavedStateHandle,
    @param:FileAuthority val fileAuthority: String,
    @param:LocaleQualifier val locale: () -> String,
) : ViewModel() {

    /**
     * Single snapshot of the screen: some fields are set once in init, the list fields come from
     * the combine in init, and the rest are flags the UI sets through the setters below; isLoading
     * starts true until the initial fetch returns.
     */
    data class DocumentUploadUiState(
        val verificationType: VerificationType = VerificationType.VERIFICATION,
        val title: UiText? = null,
        val cameraImageUri: Uri? = null,
        val documentType: DocumentType? = null,
        val showExampleBanner: Boolean = false,
        val documentList: List<UploadItem.Document> = emptyList(),
        val showRejectedTitle: Boolean = false,
        val rejectedDocuments: List<UploadItem.DocumentRejected> = emptyList(),
        val button: UploadItem.UploadButton? = null,
        val isLoading: Boolean = true,
        val uploadLoading: Boolean = false,
        val bottomSheetTitle: UiText = UiText.Empty,
        val bottomSheetSubtitle: UiText = UiText.Empty,
        val showBottomSheet: Boolean = false,
        val showDialog: Boolean = false,
        val permissionDeniedMessage: String? = null,
        val hasRequestedCamera: Boolean = false,
        val hasRequestedGallery: Boolean = false,
        val requestCameraPermission: Boolean = false,
        val requestGalleryPermission: Boolean = false,
    ) {
        /**
         * Computed from verificationType whenever an instance is built, so every copy() keeps it
         * in step.
         */
        val isVerification: Boolean = verificationType == VerificationType.VERIFICATION
    }

    /**
     * Emitted through a MutableSharedFlow with no replay or buffer, so an event emitted while
     * nothing collects uiActions is dropped, and emit suspends until current collectors receive
     * it.
     */
    sealed interface UiAction {
        data object UploadError : UiAction
        data object DeleteError : UiAction
    }

    /**
     * While result is Loading, id names the document whose row is shown as being removed.
     */
    data class RemovedDocument(
        val id: String,
        val result: DelayedResult<Unit>,
    )

    private val _uiState = MutableStateFlow(DocumentUploadUiState())
    private val _uiActions = MutableSharedFlow<UiAction>()
    private val _documents = MutableStateFlow<List<UploadDocument>>(emptyList())
    /**
     * An empty id with a finished Unit result means no removal is in progress.
     */
    private val _removedDocument = MutableStateFlow(RemovedDocument("", DelayedResult.of(Unit)))

    val uiState: StateFlow<DocumentUploadUiState> = _uiState.asStateFlow()
    val uiActions: SharedFlow<UiAction> = _uiActions.asSharedFlow()

    init {
        val documentTypeString = savedStateHandle.get<String?>(DOCUMENT_TYPE_KEY)
        /**
         * documentTypeString stays nullable and is reused below for the KYC title, while
         * documentType is the parsed value used everywhere else.
         */
        val documentType = DocumentType.fromOrDefault(documentTypeString, false)
        // One icon for every pass below: a new Drawable each pass never equals the last state's
        val icon = documentTypeHelper.getIconDrawable(documentType)

        val isKyc = savedStateHandle.get<Boolean?>(IS_KYC_KEY)

        /**
         * A missing or false isKyc argument both mean VERIFICATION.
         */
        val verificationType = when (isKyc) {
            true -> VerificationType.KYC
            else -> VerificationType.VERIFICATION
        }

        /**
         * KYC titles come from the raw argument string and become empty when it is absent; other
         * titles come from the localized resource of the parsed type.
         */
        val title: UiText = when (isKyc) {
            true -> UiText.DynamicString(documentTypeString?.getDocumentTypeTitle().orEmpty())
            else -> localization.get(documentType.stringRes()).asUiText
        }

        _uiState.update {
            it.copy(
                verificationType = verificationType,
                title = title,
                documentType = documentType,
                bottomSheetTitle = documentTypeHelper.getBottomSheetTitleUiText(documentType),
                bottomSheetSubtitle = documentTypeHelper.getBottomSheetSubtitleUiText(documentType),
            )
        }

        /**
         * The inner launchIn starts the collection in viewModelScope, so the outer coroutine
         * finishes at once; each emission replaces the whole _documents list.
         */
        viewModelScope.launch {
            observeUploadDocumentsUseCase.invoke(documentType)
                .onEach { docs ->
                    _documents.update { docs }
                }.launchIn(viewModelScope)
        }

        viewModelScope.launch {
            // The fetch result is not inspected, so isLoading turns false whether it succeeded or
            // failed; fetched documents reach the screen only through the observed stream.
            fetchDocumentsUseCase(locale())
            _uiState.update { it.copy(isLoading = false) }
        }

        viewModelScope.launch {
            // This collector also observes _uiState, which it writes, so every write triggers one
            // more pass; that pass builds an equal state, which StateFlow does not emit again, so
            // the loop stops.
            combine(_documents, _uiState, _removedDocument) { docs, state, removedDocument ->
                val items = docs.getDocumentListItems(
                    documentType = documentType,
                    icon = icon,
                    uploadLoading = state.uploadLoading,
                    removedDocument = removedDocument,
                )

                // The banner appears only when there are no active (non-rejected) documents.
                val showExampleBanner = items.any { it is UploadItem.ExampleBanner }
                val documentList = items.filterIsInstance<UploadItem.Document>()

                val showRejectedTitle =
                    items.filterIsInstance<UploadItem.DocumentRejectedHeader>().isNotEmpty()
                val rejectedDocuments = items.filterIsInstance<UploadItem.DocumentRejected>()
                // getDocumentListItems always adds exactly one button, so firstOrNull is non-null
                // here.
                val button = items.filterIsInstance<UploadItem.UploadButton>().firstOrNull()

                _uiState.update {
                    it.copy(
                        showExampleBanner = showExampleBanner,
                        documentList = documentList,
                        showRejectedTitle = showRejectedTitle,
                        rejectedDocuments = rejectedDocuments,
                        button = button,
                    )
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Runs synchronously; the added file is not returned but appears through the observed stream.
     * A null documentType falls back to DocumentType.Unknown("").
     */
    fun addDocument(uri: Uri, fileName: String, thumbnailUri: UriWrapper? = null) {
        addDocumentUseCase.invoke(
            _uiState.value.documentType?.uploadType()
                ?: DocumentType.Unknown(""),
            uri,
            fileName,
            thumbnailUri,
            _uiState.value.verificationType,
        )
    }

    fun setCameraImageUri(uri: Uri?) {
        _uiState.update { it.copy(cameraImageUri = uri) }
    }

    fun changePermissionDeniedMessage(message: String?) {
        _uiState.update { it.copy(permissionDeniedMessage = message) }
    }

    /**
     * These permission flags only record what the UI reports.
     */
    fun cameraRequestChange(hasRequestedCamera: Boolean) {
        _uiState.update { it.copy(hasRequestedCamera = hasRequestedCamera) }
    }

    fun galleryRequestChange(hasRequestedGallery: Boolean) {
        _uiState.update { it.copy(hasRequestedGallery = hasRequestedGallery) }
    }

    fun cameraPermissionChange(requestCameraPermission: Boolean) {
        _uiState.update { it.copy(requestCameraPermission = requestCameraPermission) }
    }

    fun galleryPermissionChange(requestGalleryPermission: Boolean) {
        _uiState.update { it.copy(requestGalleryPermission = requestGalleryPermission) }
    }

    fun removeDocument(id: String) {
        // Sets the marker first so the row is flagged during the call. For example, removing "a1"
        // makes _removedDocument ("a1", Loading), the combine flags a1's Document item, and the
        // reset at the end clears the flag.
        viewModelScope.launch {
            _removedDocument.update { document -> document.copy(id = id, result = DelayedResult.loading()) }

            val state = _uiState.value
            val result = removeDocumentUseCase(id, verificationType = state.verificationType)
                .toDelayed()
            if (result is DelayedResult.Error) {
                // The emit runs in its own coroutine, so a slow collector cannot hold back the
                // marker reset below.
                viewModelScope.launch {
                    _uiActions.emit(UiAction.DeleteError)
                    Timber.w("Failed to remove document")
                }
            }

            // Resets on success and on error alike.
            _removedDocument.update { document -> document.copy(id = "", result = DelayedResult.of(Unit)) }
        }
    }

    fun uploadDocuments() {
        viewModelScope.launch {
            // Setting uploadLoading first lets the combine disable the button while the upload
            // runs; state is read after this update, so the snapshot includes it.
            _uiState.update { it.copy(uploadLoading = true) }
            val state = _uiState.value
            val result = uploadDocumentsUseCase(
                documentType = state.documentType?.uploadType() ?: DocumentType.Unknown(""),
                userLanguage = locale.invoke(),
                verificationType = state.verificationType,
            )
                .toDelayed()
            // The error event is emitted in a separate coroutine, so uploadLoading is cleared
            // without waiting for collectors.
            if (result is DelayedResult.Error) {
                viewModelScope.launch {
                    _uiActions.emit(UiAction.UploadError)
                    Timber.w("Failed to upload documents")
                }
            }
            // Cleared whether the upload succeeded or failed.
            _uiState.update { it.copy(uploadLoading = false) }
        }
    }

    fun changeBottomSheetVisibility(value: Boolean) {
        _uiState.update { it.copy(showBottomSheet = value) }
    }

    fun changeDialogVisibility(value: Boolean) {
        _uiState.update { it.copy(showDialog = value) }
    }

    /**
     * Builds the ordered screen items: the active documents or an example banner, then the single
     * upload button, then a header plus rows for rejected documents when there are any.
     */
    private fun List<UploadDocument>.getDocumentListItems(
        documentType: DocumentType,
        icon: Drawable?,
        uploadLoading: Boolean,
        removedDocument: RemovedDocument,
    ): List<UploadItem> {
        // Status is matched against the exact string "rejected"; any other value, including an
        // unknown one, counts as active.
        val activeDocs = filter { it.status != "rejected" }
        val rejectedDocs = filter { it.status == "rejected" }
        // Counts local files across all statuses, rejected ones included.
        val unuploadedItems = filter { !it.isRemote }

        // Some document types need at least two local files before upload is allowed
        val hasMinUnuploadedAmount =
            if (DocumentTypeHelper.documentsWhereNeedMultipleFiles.contains(documentType)) {
                // For a type in the multi-file set, one local file gives false and two give true;
                // for other types, one file is enough.
                unuploadedItems.size >= 2
            } else {
                unuploadedItems.isNotEmpty()
            }

        val list = mutableListOf<UploadItem>()
        if (activeDocs.isNotEmpty()) {
            list.addAll(
                activeDocs.map {
                    // An id is taken only while the removal is Loading, so after the reset to an
                    // empty id with a Unit result no row is flagged.
                    val removedId = removedDocument
                        .takeIf { doc -> doc.result == DelayedResult.Loading }
                        ?.id
                    UploadItem.Document(it, it.id == removedId)
                }
            )
        } else {
            list.add(UploadItem.ExampleBanner(documentType))
        }

        list.add(
            UploadItem.UploadButton(
                hasMinUnuploadedAmount,
                uploadLoading,
                documentTypeHelper.getUploadButtonString(documentType),
                documentTypeHelper.getAttachMoreButtonString(documentType),
                icon,
            )
        )

        if (rejectedDocs.isNotEmpty()) {
            list.add(UploadItem.DocumentRejectedHeader)
            list.addAll(rejectedDocs.map { UploadItem.DocumentRejected(it) })
        }
        // Returns a read-only copy of the mutable builder list.
        return list.toList()
    }

    /**
     * Navigation argument keys read from SavedStateHandle in init.
     */
    private companion object {
        const val DOCUMENT_TYPE_KEY = "documentType"
        const val IS_KYC_KEY = "isKyc"
    }
}
