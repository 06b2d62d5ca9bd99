/*
 * Builds the state of a verification status screen from several observed sources. User info, the
 * proof-of-address and proof-of-ID statuses, and the last rejected utility-bill comment are each
 * copied into a private state flow. One combine joins these flows with the ID-rejection flag kept
 * in the UI state. It rebuilds an ordered list of steps (email, optional phone, residence, address
 * proof, ID proof) plus the pending, confirm-visible and confirm-enabled flags. A document fetch
 * can set the ID-rejection flag, and confirmation toggles loading and reports failures through a
 * one-shot snackbar flow.
 */
package com.brilaria.feature.profile.verification.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.common.CommonAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.utils.result.DelayedResult
import com.brilaria.core.domain.utils.result.toDelayed
import com.brilaria.core.domain.verification.ConfirmDocumentsUseCase
import com.brilaria.core.domain.verification.ObserveAddressProofStatusUseCase
import com.brilaria.core.domain.verification.ObserveUserUseCase
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.transform.UserAddressFormatter
import com.brilaria.core.domain.verification.upload_document.FetchDocumentsUseCase
import com.brilaria.core.domain.verification.upload_document.ObserveUploadDocumentsUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.verification.shared_components.util.idDocumentTypes
import com.brilaria.feature.profile.verification.status.model.AddressData
import com.brilaria.feature.profile.verification.status.model.VerificationStep
import com.brilaria.feature.profile.verification.status.model.VerificationStepType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class VerificationStatusViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val observeUserUseCase: ObserveUserUseCase,
    private val observeAddressProofStatusUseCase: ObserveAddressProofStatusUseCase,
    private val observeUploadDocumentsUseCase: ObserveUploadDocumentsUseCase,
    private val confirmDocumentsUseCase: ConfirmDocumentsUseCase,
    private val fetchDocumentsUseCase: FetchDocumentsUseCase,
    private val commonAnalyticsInteractor: CommonAnalyticsInteractor,
    private val localization: Localization,
    @LocaleQualifier val locale: () -> String,
) : ViewModel() {

    companion object {
        /**
         * Matched by exact, case-sensitive country name, only to pick the address-proof hint; a
         * country whose name is null never matches.
         */
        private val aadharCountries = listOf("India", "Pakistan", "Bangladesh")
    }

    /**
     * isLoading starts true and stays true until the three required sources have all emitted a
     * non-null value. idProofRejected stays null until checkIdStatus finds a rejected ID document;
     * the shown code only ever sets it to true.
     */
    data class VerificationStatusState(
        val stepList: List<VerificationStep> = emptyList(),
        val isLoading: Boolean = true,
        val isVerificationPending: Boolean = false,
        val showConfirmButton: Boolean = false,
        val isButtonEnabled: Boolean = false,
        val idProofRejected: Boolean? = null,
    )

    private val _uiState = MutableStateFlow(VerificationStatusState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, a snackbar emitted while nothing collects is dropped rather than shown
     * later.
     */
    private val _errorSnackbarVisuals = MutableSharedFlow<ForexSnackbarVisuals.GenericVisuals>()
    val errorSnackbarVisuals = _errorSnackbarVisuals.asSharedFlow()

    /**
     * Latest value from each upstream source; null in the first three means that source has not
     * emitted yet, and the step builder waits for all of them.
     */
    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    private val _addressProofStatus = MutableStateFlow<VerificationStatus?>(null)
    private val _idProofStatus = MutableStateFlow<VerificationStatus?>(null)
    private val _rejectedAddressProofError = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            observeUserUseCase()
                .onEach { newUserInfo -> _userInfo.update { newUserInfo } }
                .launchIn(viewModelScope)
        }

        viewModelScope.launch {
            observeAddressProofStatusUseCase(ProofDocument.PROOF_OF_ADDRESS)
                .onEach { newStatus -> _addressProofStatus.update { newStatus } }
                .launchIn(viewModelScope)
        }

        viewModelScope.launch {
            observeAddressProofStatusUseCase(ProofDocument.PROOF_OF_ID)
                .onEach { newStatus -> _idProofStatus.update { newStatus } }
                .launchIn(viewModelScope)
        }

        /**
         * The flow's value is null when no utility bill is rejected; when several are, the comment
         * of the last one in the list wins.
         */
        viewModelScope.launch {
            // Comment of the last rejected utility bill, if any
            observeUploadDocumentsUseCase(DocumentType.UtilityBill)
                .map { docs -> docs.filter({ it.status == "rejected" }).map { it.comment }.lastOrNull() }
                .onEach { rejectedError ->
                    _rejectedAddressProofError.update { rejectedError }
                }.launchIn(viewModelScope)
        }

        /**
         * Runs the document check once at start; refreshIdStatus repeats it on demand.
         */
        viewModelScope.launch {
            checkIdStatus()
        }

        viewModelScope.launch {
            // The combine runs whenever any source emits. Mapping the UI state down to
            // idProofRejected with distinctUntilChanged keeps this block's own _uiState writes
            // from re-triggering it, unless that flag actually changed.
            combine(
                _userInfo,
                _addressProofStatus,
                _idProofStatus,
                _rejectedAddressProofError,
                _uiState.map { it.idProofRejected }.distinctUntilChanged(),
            ) { userInfo, addressProofStatus, idProofStatus, rejectedAddressProofError, idProofRejected ->
                if (userInfo != null && addressProofStatus != null && idProofStatus != null) {
                    // Starting from the previous list keeps each step at the position of its first
                    // insertion. On the first build the order is email, phone (when shown),
                    // residence, address, ID.
                    val stepList = _uiState.value.stepList.toMutableList()
                    // The auth data is read again on every rebuild, so the phone step is added
                    // only while the auth method equals 0.
                    val showPhone = authRepository.getAuthData().method == 0
                    stepList.insertOrReplace(getEmailStatus(userInfo))
                    if (showPhone) {
                        stepList.insertOrReplace(getPhoneStatus(userInfo))
                    }
                    stepList.insertOrReplace(getResidenceStatus(userInfo, addressProofStatus))
                    stepList.insertOrReplace(
                        getAddressProofStatus(addressProofStatus, userInfo.country?.name, rejectedAddressProofError)
                    )
                    // The combine also watches idProofRejected, so a later change to it rebuilds
                    // the ID step.
                    stepList.insertOrReplace(getIdProofStatus(idProofStatus, idProofRejected))

                    // Pending is computed before the button flags because the confirm-button rule
                    // depends on it.
                    val isVerificationPending = getIsVerificationPending(addressProofStatus, idProofStatus)

                    val showConfirmButton = getShowConfirmButton(
                        userInfo,
                        addressProofStatus,
                        idProofStatus,
                        isVerificationPending
                    )

                    // Takes the just-built list, so enablement always reflects the step statuses
                    // from this same pass.
                    val isButtonEnabled = getIsButtonEnabled(stepList, addressProofStatus, idProofStatus)

                    _uiState.update {
                        it.copy(
                            stepList = stepList,
                            isLoading = false,
                            isVerificationPending = isVerificationPending,
                            showConfirmButton = showConfirmButton,
                            isButtonEnabled = isButtonEnabled,
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Loading is set before the analytics event and the request. Both outcomes clear it, and only
     * an error shows the snackbar.
     */
    fun confirmDocuments() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            commonAnalyticsInteractor.onVerificationDocumentSent()
            confirmDocumentsUseCase(VerificationType.VERIFICATION).fold(
                onError = { _, _ ->
                    _uiState.update { it.copy(isLoading = false) }
                    showError()
                },
                onSuccess = {
                    _uiState.update { it.copy(isLoading = false) }
                }
            )
        }
    }

    fun refreshIdStatus() {
        viewModelScope.launch {
            checkIdStatus()
        }
    }

    /**
     * Emits in a new coroutine, so callers inside fold's callbacks need not suspend.
     */
    private fun showError() {
        viewModelScope.launch {
            _errorSnackbarVisuals.emit(
                ForexSnackbarVisuals.GenericVisuals(
                    iconType = ForexSnackbarVisuals.IconType.NO_ICON,
                    message = localization["general_server_error"].asUiText
                )
            )
        }
    }

    private fun getEmailStatus(userInfo: UserInfo) = VerificationStep(
        type = VerificationStepType.EMAIL,
        status = when {
            userInfo.emailVerified -> VerificationStatus.VERIFIED
            userInfo.email.isNullOrBlank().not() -> VerificationStatus.UPLOADED
            else -> VerificationStatus.IDLE
        },
        subtitle = UiText.DynamicString(userInfo.email ?: "")
    )

    private fun getPhoneStatus(userInfo: UserInfo) = VerificationStep(
        type = VerificationStepType.PHONE,
        status = when {
            userInfo.phoneNumberVerified -> VerificationStatus.VERIFIED
            userInfo.phone.isNullOrBlank().not() -> VerificationStatus.UPLOADED
            else -> VerificationStatus.IDLE
        },
        subtitle = UiText.DynamicString(userInfo.phone ?: "")
    )

    /**
     * The country code and name each fill two AddressData slots. When the address status is null
     * the step falls back to IDLE, though the combine only calls this with a non-null status.
     */
    private fun getResidenceStatus(userInfo: UserInfo, addressStatus: VerificationStatus?) = VerificationStep(
        type = VerificationStepType.RESIDENCE,
        status = addressStatus
            ?.getResidenceStatus(
                AddressData(
                    userInfo.country?.code.orEmpty(),
                    userInfo.country?.name.orEmpty(),
                    userInfo.country?.code.orEmpty(),
                    userInfo.country?.name.orEmpty(),
                    userInfo.city.orEmpty(),
                    userInfo.address.orEmpty(),
                    userInfo.zipCode.orEmpty(),
                )
            )
            ?: VerificationStatus.IDLE,
        subtitle = UiText.DynamicString(UserAddressFormatter.address(userInfo))
    )

    /**
     * Checks run in order: an unfilled address gives IDLE whatever the proof status. Next, a
     * status that is changeable() becomes UPLOADED even if it also satisfies reverification(). Any
     * other status passes through unchanged.
     */
    private fun VerificationStatus.getResidenceStatus(address: AddressData): VerificationStatus = when {
        address.isFilled.not() -> VerificationStatus.IDLE
        changeable() -> VerificationStatus.UPLOADED
        reverification() -> VerificationStatus.REVERIFICATION
        else -> this
    }

    /**
     * For example, IDLE with the comment "Blurry" gives a failed subtitle and details "Blurry".
     * ERROR with no comment gives the failed subtitle and the generic address-failure details.
     */
    private fun getAddressProofStatus(addressStatus: VerificationStatus?, country: String?, rejectedAddressProofError: String?): VerificationStep {
        // An idle status with a rejection comment is shown as a failed verification
        val failed = addressStatus == VerificationStatus.ERROR ||
            (addressStatus == VerificationStatus.IDLE && rejectedAddressProofError != null)
        return VerificationStep(
            type = VerificationStepType.ADDRESS,
            status = addressStatus ?: VerificationStatus.IDLE,
            subtitle = when {
                failed -> localization["verification_status_document_verification_failed"].asUiText
                addressStatus == VerificationStatus.REVERIFICATION ->
                    localization["verification_status_document_reverification_needed"].asUiText
                // The country hint is reached only when the status is neither failed nor
                // reverification.
                aadharCountries.contains(country) ->
                    localization["verification_status_upload_address_proof_hint_india"].asUiText
                else -> localization["upload_proof_of_address_hint"].asUiText
            },
            details = when {
                failed -> rejectedAddressProofError?.let { UiText.DynamicString(it) }
                    ?: localization["verification_status_address_verification_failed"].asUiText
                addressStatus == VerificationStatus.REVERIFICATION ->
                    localization["verification_status_address_reverification"].asUiText
                else -> null
            }
        )
    }

    /**
     * A null rejectedDocs counts as not rejected. So an ERROR status or a true flag makes the step
     * failed, while the status itself is shown unchanged.
     */
    private fun getIdProofStatus(idProofStatus: VerificationStatus?, rejectedDocs: Boolean?): VerificationStep {
        val failed = idProofStatus == VerificationStatus.ERROR || rejectedDocs == true
        return VerificationStep(
            type = VerificationStepType.ID,
            status = idProofStatus ?: VerificationStatus.IDLE,
            subtitle = when {
                failed -> localization["verification_status_document_verification_failed"].asUiText
                idProofStatus == VerificationStatus.REVERIFICATION ->
                    localization["verification_status_document_reverification_needed"].asUiText
                else -> localization["verification_status_upload_personal_id_hint"].asUiText
            },
            details = when {
                // Unlike the address step, ID failure details never carry a server comment, only
                // the fixed localized text.
                failed -> localization["verification_status_id_verification_failed"].asUiText
                idProofStatus == VerificationStatus.REVERIFICATION ->
                    localization["verification_status_id_reverification"].asUiText
                else -> null
            }
        )
    }

    /**
     * Replaces by step type, in place, so the list holds at most one step per type as long as
     * steps are added only through this method.
     */
    private fun MutableList<VerificationStep>.insertOrReplace(item: VerificationStep) {
        val index = indexOfFirst { it.type == item.type }
        if (index >= 0) {
            this[index] = item
        } else {
            add(item)
        }
    }

    /**
     * True when both proofs are pending, or one is pending and the other verified. For example,
     * both verified gives false, and pending plus ERROR also gives false.
     */
    private fun getIsVerificationPending(addressProofStatus: VerificationStatus,  idProofStatus: VerificationStatus) =
        (addressProofStatus.pending() && idProofStatus.pending()) ||
                (addressProofStatus.pending() && idProofStatus.verified()) ||
                (addressProofStatus.verified() && idProofStatus.pending())

    /**
     * The button is hidden when verification is pending. It is also hidden when the user is
     * verified and each proof is either pending or neither uploaded nor under reverification. In
     * every other case it is shown.
     */
    private fun getShowConfirmButton(userInfo: UserInfo, addressProofStatus: VerificationStatus,  idProofStatus: VerificationStatus, isVerificationPending: Boolean) = !(
            (userInfo.isVerified && (!addressProofStatus.uploaded() && !addressProofStatus.reverification() || addressProofStatus.pending()) && ((!idProofStatus.uploaded() && !idProofStatus.reverification()) || idProofStatus.pending())) || isVerificationPending
            )

    /**
     * All three conditions must hold: a verified email or phone step, a confirmable residence
     * step, and both proof statuses confirmable. When the phone step is absent, only email can
     * satisfy the first condition.
     */
    private fun getIsButtonEnabled(stepList: List<VerificationStep>, addressProofStatus: VerificationStatus,  idProofStatus: VerificationStatus) = stepList.any { step ->
        step.type == VerificationStepType.EMAIL && step.status.verified() || step.type == VerificationStepType.PHONE && step.status.verified()
    } && stepList.any { step ->
        step.type == VerificationStepType.RESIDENCE && step.status.confirmable()
    } && ((addressProofStatus.confirmable() && idProofStatus.confirmable()))

    // Marks the ID proof as rejected when any uploaded ID document was rejected
    private suspend fun checkIdStatus() {
        // The locale is read at call time, and the fetched documents count only on a success. Any
        // other result leaves the UI state unchanged.
        val allDocs = fetchDocumentsUseCase(locale()).toDelayed()
        if (allDocs is DelayedResult.Success) {
            // Only whether the count is above zero matters: one rejected ID document and five have
            // the same effect.
            val rejectedDocsCount: Int = allDocs.value.count { document ->
                document.type in idDocumentTypes && document.status == "rejected"
            }
            // Writing true here changes the distinct idProofRejected value, which makes the
            // combine rebuild the ID step as failed.
            if (rejectedDocsCount > 0) {
                _uiState.update {
                    it.copy(
                        idProofRejected = true,
                    )
                }
            }
        }
    }
}
