/*
 * Drives a KYC verification screen made of a questionnaire section and an additional-documents
 * section. Creating the view model calls fetchAllData, which starts three independent coroutines.
 * Two of them fetch the KYC answer status and the document list, and those results decide loading
 * and which sections are visible. The third combines the KYC status with a document-status flow
 * and rebuilds both sections' keys, button and badge through getSectionData. Clicks and PDF
 * downloads are sent as one-shot UiAction events through a shared flow, separate from the
 * persistent State.
 */
package com.brilaria.feature.profile.kyc.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.user.model.KycSectionVerificationStatus
import com.brilaria.core.domain.user.model.KycSections
import com.brilaria.core.domain.user.model.KycStatus
import com.brilaria.core.domain.user.model.KycStatusData
import com.brilaria.core.domain.verification.DownloadKycPdfAnswerUseCase
import com.brilaria.core.domain.verification.FetchKycAdditionalDocumentsUseCase
import com.brilaria.core.domain.verification.GetKycDataUseCase
import com.brilaria.core.domain.verification.GetKycDocumentStatusUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class KycVerificationViewModel @Inject constructor(
    private val getKycData: GetKycDataUseCase,
    private val fetchKycAdditionalDocuments: FetchKycAdditionalDocumentsUseCase,
    private val getKycDocumentStatusUseCase: GetKycDocumentStatusUseCase,
    private val downloadKycPdfAnswerUseCase: DownloadKycPdfAnswerUseCase
) : ViewModel() {

    /**
     * Defaults show a loading screen with both sections visible; the KYC default has an empty
     * button key, but the initial _uiState replaces it.
     */
    data class State(
        val loading: Boolean = true,
        val showKycSection: Boolean = true,
        val kycSection: SectionData = SectionData(
            "kyc_questionnaire_title",
            "kyc_questionnaire_required_description",
            "",
            true,
            false,
            SectionData.BadgeState.NONE
        ),
        val showDocumentSection: Boolean = true,
        val documentSection: SectionData = SectionData(
            "kyc_additional_documents",
            "kyc_additional_documents_default_description",
            "kyc_add_documents",
            true,
            false,
            SectionData.BadgeState.NONE
        )
    ) {
        /**
         * Holds string keys rather than resolved text, plus the flags that decide which buttons
         * and badge a section shows.
         */
        data class SectionData(
            val titleKey: String,
            val descriptionTextKey: String,
            val mainButtonTextKey: String,
            val mainButtonVisible: Boolean,
            val showDownloadPdfButton: Boolean = false,
            val badgeState: BadgeState
        ) {
            enum class BadgeState {
                UNDER_REVIEW,
                IN_PROGRESS,
                APPROVED,
                DECLINED,
                NONE;

                /**
                 * Resolved only inside composition, because stringResource is a composable; NONE
                 * yields UiText.Empty, so no label appears.
                 */
                val text: UiText
                    @Composable
                    get() = when (this) {
                        UNDER_REVIEW -> stringResource("verification_status_under_review").asUiText
                        IN_PROGRESS -> stringResource("in_progress_status").asUiText
                        APPROVED -> stringResource("general_verified").asUiText
                        DECLINED -> stringResource("status_rejected").asUiText
                        NONE -> UiText.Empty
                    }

                /**
                 * UNDER_REVIEW and IN_PROGRESS share the warning colour, and NONE uses the primary
                 * background colour.
                 */
                val color: Color
                    @Composable
                    get() = when (this) {
                        UNDER_REVIEW -> forexColors.warning
                        IN_PROGRESS -> forexColors.warning
                        APPROVED -> forexColors.successButtonDefault
                        DECLINED -> forexColors.dangerousPrimaryButtonDefault
                        NONE -> forexColors.primaryBackground
                    }
            }
        }

        /**
         * Supplies the fallback title, description and button keys that getSectionData uses when
         * no status-specific key applies.
         */
        enum class SectionType(
            val title: String,
            val descriptionText: String,
            val mainButtonTextKey: String
        ) {
            KYC(
                "kyc_questionnaire_title",
                "kyc_questionnaire_required_description",
                "kyc_start"
            ),
            DOCUMENTS(
                "kyc_additional_documents",
                "kyc_additional_documents_default_description",
                "kyc_add_documents"
            )
        }
    }

    /**
     * Overrides the default KYC section so its button shows "kyc_start" before any status has been
     * loaded.
     */
    private val _uiState = MutableStateFlow(
        State(
            kycSection = State.SectionData(
                titleKey = "kyc_questionnaire_title",
                descriptionTextKey = "kyc_questionnaire_required_description",
                mainButtonTextKey = "kyc_start",
                mainButtonVisible = true,
                badgeState = State.SectionData.BadgeState.NONE
            )
        )
    )

    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an action emitted while nothing collects uiActions is dropped
     * rather than queued.
     */
    private val _uiActions = MutableSharedFlow<UiAction>()

    val uiActions = _uiActions.asSharedFlow()

    /**
     * Starts as EMPTY, and fetchKycData replaces it; it is one of the two inputs to the combine in
     * getScreenData.
     */
    private val kycStatus = MutableStateFlow(KycStatusData(KycStatus.EMPTY.value))

    private var screenDataJob: Job? = null

    private fun getScreenData() {
        // Cancels the previous collector, so repeated fetchAllData calls do not leave several
        // combines writing to _uiState.
        screenDataJob?.cancel()
        screenDataJob = viewModelScope.launch {
            // Combine waits until both flows have emitted, then recomputes both sections on every
            // later change of either flow; the empty collect only keeps it running, because all
            // the work happens in the transform.
            combine(
                kycStatus,
                getKycDocumentStatusUseCase.invoke()
            ) { kycStatus, documentsStatus ->
                val status = KycSectionVerificationStatus(kycStatus, documentsStatus)

                _uiState.update { state ->
                    state.copy(
                        kycSection = getSectionData(status, State.SectionType.KYC),
                        documentSection = getSectionData(status, State.SectionType.DOCUMENTS)
                    )
                }
            }.collect { }
        }
    }

    sealed class UiAction {
        object OpenQuestionnaire : UiAction()
        object OpenDocuments : UiAction()
        object OpenContactUs : UiAction()

        class DownloadPdf(val body: ResponseBody) : UiAction()
    }

    init {
        fetchAllData()
    }

    fun onKycClicked() {
        viewModelScope.launch {
            // A declined questionnaire sends the user to contact support, which matches the
            // "kyc_contact_us" button text set for rejected KYC.
            if (_uiState.value.kycSection.badgeState == State.SectionData.BadgeState.DECLINED) {
                _uiActions.emit(UiAction.OpenContactUs)
            } else {
                _uiActions.emit(UiAction.OpenQuestionnaire)
            }
            // Loading is set after the action is emitted, and only fetchKycData clears it again,
            // so the spinner stays until data is fetched anew.
            _uiState.update { it.copy(loading = true) }
        }
    }

    fun onDocumentsClicked() {
        viewModelScope.launch {
            _uiActions.emit(UiAction.OpenDocuments)
        }
    }

    /**
     * Public so the screen can refresh; the two fetches run concurrently and may finish in either
     * order, and each updates only its own fields.
     */
    fun fetchAllData() {
        fetchKycData()
        fetchDocuments()
        getScreenData()
    }

    fun onDownloadPdf() {
        viewModelScope.launch {
            // Failures are ignored, so no event or state change happens on error.
            downloadKycPdfAnswerUseCase.invoke(Unit)
                .fold(
                    onError = { _, _ -> },
                    onSuccess = { response ->
                        viewModelScope.launch {
                            // On success the response body is emitted from a new coroutine in
                            // viewModelScope.
                            _uiActions.emit(UiAction.DownloadPdf(response))
                        }
                    }
                )
        }
    }

    private fun fetchKycData() {
        viewModelScope.launch {
            getKycData.invoke(Unit)
                .fold(
                    onError = { _, _ ->
                        kycStatus.value = KycStatusData(KycStatus.EMPTY.value)
                        _uiState.update {
                            it.copy(loading = false, showKycSection = false)
                        }
                    },
                    onSuccess = { model ->
                        // Unknown statuses fall back to the empty one
                        val status =
                            KycStatus.list.map { it.value }
                                .firstOrNull { it == model?.status }
                                ?: KycStatus.EMPTY.value
                        kycStatus.value = KycStatusData(status)
                        _uiState.update {
                            // The section stays visible even when the status mapped to EMPTY; only
                            // a null model hides it.
                            it.copy(loading = false, showKycSection = model != null)
                        }
                    }
                )
        }
    }

    /**
     * Changes only document visibility and never touches loading.
     */
    private fun fetchDocuments() {
        viewModelScope.launch {
            fetchKycAdditionalDocuments.invoke(Unit)
                .fold(
                    onError = { _, _ ->
                        _uiState.update { it.copy(showDocumentSection = false) }
                    },
                    onSuccess = { documents ->
                        _uiState.update {
                            // An empty list hides the section just as an error does.
                            it.copy(
                                showDocumentSection = documents.isNotEmpty()
                            )
                        }
                    }
                )
        }
    }

    /**
     * Maps a section's verification status to its display data; the KYC type reads the
     * QUESTIONNAIRE section and DOCUMENTS reads ADDITIONAL_DOCUMENTS.
     */
    private fun getSectionData(
        status: KycSectionVerificationStatus,
        type: State.SectionType
    ): State.SectionData {
        val section =
            if (type == State.SectionType.KYC) KycSections.QUESTIONNAIRE else KycSections.ADDITIONAL_DOCUMENTS

        // Branch order sets precedence, so an under-review status wins over approved or rejected.
        val descriptionText = when {
            status.isUnderReview(section) -> {
                if (type == State.SectionType.KYC)
                    "kyc_questionnaire_under_review_description"
                else
                    "kyc_additional_documents_under_review_description"
            }

            // Approved documents fall through to the default description, because this branch is
            // only for KYC.
            status.isApproved(section) && type == State.SectionType.KYC -> {
                "kyc_questionnaire_approved_description"
            }

            status.isRejected(section) -> {
                if (type == State.SectionType.KYC)
                    "kyc_questionnaire_rejected_description"
                else
                    "kyc_additional_documents_rejected_description"
            }

            else -> {
                type.descriptionText
            }
        }

        // For example, in-progress KYC shows "general_continue" and rejected KYC shows
        // "kyc_contact_us"; the documents button always uses "kyc_add_documents".
        val mainButtonTextKey = when {
            status.isInProgress(section) && type == State.SectionType.KYC -> {
                "general_continue"
            }

            status.isRejected(section) && type == State.SectionType.KYC -> {
                "kyc_contact_us"
            }

            else -> type.mainButtonTextKey
        }


        // The button is shown only when the user can still act; under-review and approved sections
        // hide it.
        val mainButtonVisible =
            status.isRequired(section) || status.isInProgress(section) || status.isRejected(
                section
            )

        // This order repeats the description precedence, so a status matching several checks gets
        // the first badge listed.
        val badgeState = when {
            status.isUnderReview(section) -> State.SectionData.BadgeState.UNDER_REVIEW
            status.isInProgress(section) -> State.SectionData.BadgeState.IN_PROGRESS
            status.isApproved(section) -> State.SectionData.BadgeState.APPROVED
            status.isRejected(section) -> State.SectionData.BadgeState.DECLINED
            else -> State.SectionData.BadgeState.NONE
        }

        // The PDF of answers is offered only for the questionnaire, and only once it has been
        // submitted: under review, approved or rejected.
        val showDownloadPdfButton = if (type == State.SectionType.DOCUMENTS) {
            false
        } else {
            status.isUnderReview(section) || status.isApproved(section) || status.isRejected(
                section
            )
        }

        return State.SectionData(
            titleKey = type.title,
            descriptionTextKey = descriptionText,
            mainButtonTextKey = mainButtonTextKey,
            mainButtonVisible = mainButtonVisible,
            showDownloadPdfButton = showDownloadPdfButton,
            badgeState = badgeState
        )
    }
}
