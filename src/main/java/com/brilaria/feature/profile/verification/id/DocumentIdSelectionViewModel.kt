/*
 * Builds the list of ID document options a user can pick for verification, and marks each option
 * with whether its upload has an error. On creation it fetches documents for the current locale.
 * It also mirrors the user, uploaded-document and upload-error streams into private state flows.
 * These are combined with the UI state to rebuild the option list. Options are built only after
 * the fetch returns and both the user and the error state are non-null.
 */
package com.brilaria.feature.profile.verification.id

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.verification.ObserveUserUseCase
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.UploadIdErrors
import com.brilaria.core.domain.verification.upload_document.FetchDocumentsUseCase
import com.brilaria.core.domain.verification.upload_document.ObserveUploadIdErrorStateUseCase
import com.brilaria.core.domain.verification.upload_document.ObserveVerificationDocumentsUseCase
import com.brilaria.feature.profile.verification.id.model.IdOption
import com.brilaria.feature.profile.verification.shared_components.util.getOptionsSetForCountry
import com.brilaria.feature.profile.verification.shared_components.util.specialCountriesSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DocumentIdSelectionViewModel @Inject constructor(
    private val fetchDocumentsUseCase: FetchDocumentsUseCase,
    observeUploadIdErrorStateUseCase: ObserveUploadIdErrorStateUseCase,
    observeVerificationDocumentsUseCase: ObserveVerificationDocumentsUseCase,
    observeUserUseCase: ObserveUserUseCase,
    @LocaleQualifier val locale: () -> String,
): ViewModel() {

    /**
     * isLoading starts true, so the combine block builds nothing and idOptionList stays empty
     * until fetchDocumentsUseCase returns.
     */
    data class DocumentIdSelectionUiState(
        val isLoading: Boolean = true,
        val idOptionList: List<IdOption> = emptyList(),
    )

    /**
     * _uiState is both written by the combine block and one of its inputs, so writing idOptionList
     * triggers another combine pass.
     */
    private val _uiState = MutableStateFlow(DocumentIdSelectionUiState())
    val uiState: StateFlow<DocumentIdSelectionUiState> = _uiState.asStateFlow()

    /**
     * Stays null until the error use case emits; while it is null no options are built.
     */
    private val _errorState = MutableStateFlow<UploadIdErrors?>(null)
    private val _user = MutableStateFlow<UserInfo?>(null)

    /**
     * Starts empty, so special-country narrowing and showExample see no documents until the
     * observer emits.
     */
    private val _uploadedDocuments = MutableStateFlow<List<UploadDocument>>(emptyList())


    init {

        // fetch the documents, then clear the loading flag
        viewModelScope.launch {
            // locale() is read here, at fetch time. Clearing isLoading only after this suspend
            // call returns is what unblocks the combine.
            fetchDocumentsUseCase(locale())
            _uiState.update { it.copy(isLoading = false) }
        }

        // collect flows
        viewModelScope.launch {
            // launchIn starts a separate job in viewModelScope, so the outer launch finishes at
            // once. Each emitted value replaces _user.
            observeUserUseCase()
                .onEach { responseValue ->
                    _user.update { responseValue }
                }
                .launchIn(viewModelScope)
        }

        viewModelScope.launch {
            observeVerificationDocumentsUseCase()
                .onEach { responseValue ->
                    _uploadedDocuments.update { responseValue }
                }
                .launchIn(viewModelScope)
        }

        viewModelScope.launch {
            observeUploadIdErrorStateUseCase()
                .onEach { responseValue ->
                    _errorState.update { responseValue }
                }
                .launchIn(viewModelScope)
        }

        /**
         * All four inputs are StateFlows with initial values, so the combine runs at once and
         * again on every change to any of them.
         */
        viewModelScope.launch {
            combine(
                _uploadedDocuments,
                _user,
                _errorState,
                _uiState
            ) { documents, user, errorState, uiState ->

                // re-run the logic if documents, user, error or uiState changes
                if (user != null && errorState != null && !uiState.isLoading) {
                    // The user's country alone chooses the base option set.
                    val userCountry = user.country

                    // get the set of available ID options for the country
                    var availableIdSet = getOptionsSetForCountry(userCountry)

                    // for the "special" countries, narrow the options to the uploaded document's type
                    if (userCountry in specialCountriesSet) {
                        // determine if a document has been uploaded
                        val uploadedDoc = documents.find { document ->
                            document.status == "uploaded" && availableIdSet.any { option ->
                                document.fileName.contains(option.stringValue)
                            }
                        }

                        // see which option matches the uploaded document
                        val matchingType = availableIdSet.find { option ->
                            uploadedDoc?.fileName?.contains(option.stringValue) == true
                        }

                        // if a document was uploaded, only use that document's type
                        if (matchingType != null) {
                            // Narrows the choice to a one-element set. When nothing matched, the
                            // country's full set is kept.
                            availableIdSet = mutableSetOf(matchingType)
                        }
                    }

                    // The list keeps the set's iteration order, and each option carries its type's
                    // error flag.
                    val updatedList = availableIdSet.map { type ->
                        IdOption(
                            type,
                            findIdError(type, errorState),
                        )
                    }

                    // update the ui state with the options list
                    _uiState.update {
                        it.copy(
                            idOptionList = updatedList
                        )
                    }
                }
            }
                .launchIn(viewModelScope)
        }
    }


    /**
     * Returns false only when a remote document of the same type exists. Otherwise it returns
     * true, including before the document observer has emitted.
     */
    fun showExample(documentType: DocumentType): Boolean {
        val alreadyUploaded = _uploadedDocuments.value.find {
            it.type == documentType && it.isRemote
        } != null
        return !alreadyUploaded
    }



    /**
     * Maps each listed type to its own error flag in UploadIdErrors; any type not listed gets
     * false.
     */
    private fun findIdError(documentType: DocumentType, errors: UploadIdErrors): Boolean {
        return when (documentType) {
            DocumentType.DigitalId -> errors.idError
            DocumentType.DigitalNinSlip -> errors.ninSlipDigitalError
            DocumentType.DriversLicense -> errors.licenceError
            DocumentType.ElectronicDigitalIdCard -> errors.idCardElectronicError
            DocumentType.NationalEID -> errors.nationalEIdError
            DocumentType.Passport -> errors.passError
            DocumentType.PrintedDigitalIdCard -> errors.idCardPrintedError
            DocumentType.PrintedNinSlip -> errors.ninSlipPrintedError
            DocumentType.VotersCard -> errors.votersCardError
            else -> false
        }
    }

}
