/*
 * Drives the personal-data step of registration: the UI calls the change methods, which copy the
 * shared state with the new value, and reads the resulting state back. Construction builds the
 * initial state from the injected version name and the assisted registration flags. The init block
 * then starts independent coroutines that fill in the privacy policy URL, the detected country
 * and, for phone registrations, the stored email. Submission runs from onValidatePhoneNumber into
 * onValidatePersonalData, which chooses the phone or email use case by authorization type. Success
 * emits a close action, while failure writes an error into state.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model

import androidx.lifecycle.viewModelScope
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.common.di.VersionName
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.usecase.GetPrivacyPolicyUrlUseCase
import com.brilaria.core.domain.authorization.usecase.complete_personal_data.CompletePersonalDataWithEmailParameters
import com.brilaria.core.domain.authorization.usecase.complete_personal_data.CompletePersonalDataWithEmailUseCase
import com.brilaria.core.domain.authorization.usecase.complete_personal_data.CompletePersonalDataWithPhoneParameters
import com.brilaria.core.domain.authorization.usecase.complete_personal_data.CompletePersonalDataWithPhoneUseCase
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase
import com.brilaria.core.domain.country.usecase.Params
import com.brilaria.core.domain.user.usecase.GetUserEmailUseCase
import com.brilaria.core.util.ForexPhoneNumberUtils
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.auth.registration.personal_data.handleCreateUserError
import com.brilaria.feature.auth.registration.personal_data.model.PersonalDataType
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@Suppress("ProtectedInFinal", "Unused")
@HiltViewModel(assistedFactory = RegistrationPersonalDataViewModel.Factory::class)
class RegistrationPersonalDataViewModel @AssistedInject constructor(
    private val phoneUtils: ForexPhoneNumberUtils,
    private val getPrivacyPolicyUrlUseCase: GetPrivacyPolicyUrlUseCase,
    private val completePersonalDataWithPhoneUseCase: CompletePersonalDataWithPhoneUseCase,
    private val completePersonalDataWithEmailUseCase: CompletePersonalDataWithEmailUseCase,
    private val getDetectedOrDefaultCountryUseCase: GetDetectedOrDefaultCountryUseCase,
    private val getUserEmailUseCase: GetUserEmailUseCase,
    private val localization: Localization,
    @VersionName versionName: String,
    @Assisted("authorizationType") authorizationType: AuthorizationType,
    @Assisted("isPhoneVerified") isPhoneVerified: Boolean,
    @Assisted("isEmailVerified") isEmailVerified: Boolean,
) : InteractiveStatefulViewModel<RegistrationPersonalDataState, RegistrationPersonalDataViewModel.UiAction>(
    RegistrationPersonalDataState(
        authorizationType = authorizationType,
        versionName = versionName,
        isPhoneVerified = isPhoneVerified,
        isEmailVerified = isEmailVerified,
    )
) {
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("authorizationType") authorizationType: AuthorizationType,
            @Assisted("isPhoneVerified") isPhoneVerified: Boolean,
            @Assisted("isEmailVerified") isEmailVerified: Boolean
        ): RegistrationPersonalDataViewModel
    }

    /**
     * The coroutines below run concurrently and may finish in any order, so each update copies the
     * state current at that moment and changes only its own fields.
     */
    init {
        viewModelScope.launch {
            // Only a success lambda is given, so on failure privacyPolicyUrl keeps the value from
            // the initial state.
            getPrivacyPolicyUrlUseCase(Unit).fold { privacyPolicyUrl ->
                state = state.copy(privacyPolicyUrl = privacyPolicyUrl)
            }
        }

        viewModelScope.launch {
            // The loading flag is raised before detection and cleared in both fold branches, so it
            // cannot stay on after either outcome.
            state = state.copy(isLoading = true)

            // On failure only the loading flag is reset, and the country fields keep their initial
            // values.
            getDetectedOrDefaultCountryUseCase(Params.WithDeviceLocation).fold(
                onError = { exception, _ ->
                    Timber.w(exception, "Failed to detect country")
                    state = state.copy(isLoading = false)
                }
            ) { detectedCountryCode ->
                state = state.copy(
                    countryCode = detectedCountryCode.code,
                    maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
                    countryFlag = detectedCountryCode.flagRes,
                    countryISO = detectedCountryCode.iso,
                    countryId = detectedCountryCode.countryId,
                    isLoading = false,
                )
            }
        }

        // Only phone registrations prefill an email, because email registrations complete the step
        // with a phone number instead.
        if (authorizationType == AuthorizationType.REG_PHONE) {
            viewModelScope.launch {
                getUserEmailUseCase(Unit).fold { email ->
                    state = state.copy(email = email)
                }
            }
        }
    }

    /**
     * Clearing errorType here and in the next two handlers hides the message shown by getErrorText
     * as soon as the user edits a field.
     */
    fun onFirstNameChange(firstName: String) {
        state = state.copy(firstName = firstName, errorType = null)
    }

    fun onLastNameChange(lastName: String) {
        state = state.copy(lastName = lastName, errorType = null)
    }

    fun onEmailChange(email: String) {
        state = state.copy(email = email, errorType = null)
    }

    /**
     * Each picker list contributes only its first element: an empty list gives an empty ISO or
     * code and a null flag. The phone is reset so that a number typed under the previous code is
     * not kept.
     */
    fun onCountryPhoneCodeChange(countryPhoneCode: CountryPickerResult) {
        state = state.copy(
            countryISO = countryPhoneCode.countryCodes.firstOrNull() ?: "",
            countryFlag = countryPhoneCode.countryFlag.firstOrNull(),
            countryCode = countryPhoneCode.countryPhoneCodes.firstOrNull() ?: "",
            phone = "",
        )
    }

    /**
     * Editing the number clears the invalid marker set by onValidatePhoneNumber.
     */
    fun onPhoneChange(phone: String) {
        state = state.copy(phone = phone, inputInvalid = false, inputError = null)
    }

    /**
     * A local check runs only for an email registration whose phone is not yet verified. The
     * leading "+" is stripped before validation, so a code of "+44" is passed as "44".
     */
    fun onValidatePhoneNumber() {
        viewModelScope.launch {
            if (AuthorizationType.isRegEmail(state.authorizationType) &&
                !state.isPhoneVerified &&
                !phoneUtils.validatePhoneNumber(state.countryCode.removePrefix("+"), state.phone)
            ) {
                // An invalid number stops here: no request is sent, the field is marked invalid
                // and the keyboard is closed.
                state = state.copy(
                    inputInvalid = true,
                    inputError = null,
                    isLoading = false,
                )
                emitAction(UiAction.CloseKeyboard)
            } else {
                // Every other case goes straight to submission, which launches its own coroutine.
                onValidatePersonalData()
            }
        }
    }

    fun showCountryPickerSheetVisible(show: Boolean) {
        state = state.copy(isCountryPickerSheetVisible = show)
    }

    /**
     * Any authorization type that isRegEmail rejects, not only REG_PHONE, takes the email branch.
     */
    fun onValidatePersonalData() {
        if (AuthorizationType.isRegEmail(state.authorizationType)) {
            // Registered by email: the personal data is completed with a phone number
            viewModelScope.launch {
                // A null phone is sent once the phone is already verified, so only unverified
                // numbers are submitted.
                completePersonalDataWithPhoneUseCase(
                    CompletePersonalDataWithPhoneParameters(
                        firstName = state.firstName,
                        lastName = state.lastName,
                        phone = if (state.isPhoneVerified) null else state.phoneNumber
                    )
                ).fold(
                    onError = { exception, _ ->
                        Timber.w(exception, "Failed to complete personal data with phone")
                        state = state.copy(
                            isLoading = false,
                            errorType = PersonalDataType.OTHER,
                            createUserErrorMessage = handleCreateUserError(
                                localization,
                                exception
                            ),
                        )
                    }
                ) {
                    // Success only emits the close action and leaves the state unchanged.
                    launchAction(UiAction.CloseCompletePersonalData)
                }
            }
        } else {
            // Registered by phone: the personal data is completed with an email
            viewModelScope.launch {
                // The email is sent as null when already verified, mirroring the phone branch.
                completePersonalDataWithEmailUseCase(
                    CompletePersonalDataWithEmailParameters(
                        firstName = state.firstName,
                        lastName = state.lastName,
                        email = if (state.isEmailVerified) null else state.email
                    )
                ).fold(
                    onError = { exception, _ ->
                        Timber.w(exception, "Failed to complete personal data with email")
                        state = state.copy(
                            isLoading = false,
                            errorType = PersonalDataType.OTHER,
                            createUserErrorMessage = handleCreateUserError(
                                localization,
                                exception
                            ),
                        )
                    }
                ) {
                    launchAction(UiAction.CloseCompletePersonalData)
                }
            }
        }
    }

    /**
     * Text is returned only for the field that errorType names. Both failure branches set OTHER,
     * so only OTHER receives a message from submission errors, and every other type gets null.
     */
    fun getErrorText(type: PersonalDataType): UiText.DynamicString? = if (state.errorType == type) {
        UiText.DynamicString(state.personalDataErrorMessage)
    } else null

    /**
     * These are one-shot events for the screen, passed through the base class's emitAction and
     * launchAction rather than stored in state.
     */
    sealed interface UiAction {
        data object CloseKeyboard : UiAction
        data object CloseCompletePersonalData : UiAction
    }
}
