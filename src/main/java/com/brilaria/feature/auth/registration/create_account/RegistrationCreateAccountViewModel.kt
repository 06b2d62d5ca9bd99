/*
 * Drives a registration form that creates an account. It keeps the phone, email, password,
 * invitation code and chosen country in a ValidationState, and works out again on each edit
 * whether the form can proceed. On submit it checks the credentials with the server before asking
 * for an email verification code. On creation it sets the version label, then loads the affiliate
 * code and the detected or default country in background coroutines. Submission runs in order:
 * clear errors and show loading, validate, then either go straight to verification or request a
 * new code, and finally clear loading. Field errors from the server are mapped back onto the
 * phone, email and invitation fields, and navigation and timer events go out as one-off UI
 * actions.
 */
package com.brilaria.feature.auth.registration.create_account

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.common.fold
import com.brilaria.common.di.VersionName
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.usecase.GetAffidUseCase
import com.brilaria.core.domain.authorization.usecase.RegistrationVerificationData
import com.brilaria.core.domain.authorization.usecase.RegistrationVerificationType
import com.brilaria.core.domain.authorization.usecase.RequestRegistrationVerificationCodeUseCase
import com.brilaria.core.domain.authorization.usecase.ValidateVerificationUseCase
import com.brilaria.core.domain.authorization.usecase.VerificationParams
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase
import com.brilaria.core.domain.country.usecase.Params
import com.brilaria.core.domain.utils.getApiExceptionText
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.core.util.ForexPhoneNumberUtils
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules
import com.brilaria.feature.auth.shared_data.model.ValidationErrorType
import com.brilaria.feature.auth.shared_data.util.handleValidationError

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.launch
import com.brilaria.common.view_model.getState
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Built through the assisted Factory, so countryOfResidence is supplied when the view model is
 * created and stays fixed for its life. It is both the country sent with the verification code
 * request and the input for detecting the initial country.
 */
@HiltViewModel(assistedFactory = RegistrationCreateAccountViewModel.Factory::class)
internal class RegistrationCreateAccountViewModel @AssistedInject constructor(
    private val phoneUtils: ForexPhoneNumberUtils,
    private val getAffidUseCase: GetAffidUseCase,
    private val requestRegistrationVerificationCodeUseCase: RequestRegistrationVerificationCodeUseCase,
    private val getDetectedOrDefaultCountryUseCase: GetDetectedOrDefaultCountryUseCase,
    private val validateVerificationUseCase: ValidateVerificationUseCase,
    internal val localization: Localization,
    @param:ApplicationContext internal val context: Context,
    @param:VersionName versionName: String,
    @Assisted("countryOfResidence") private val countryOfResidence: String,
) : InteractiveStatefulViewModel<ValidationState, RegistrationCreateAccountViewModel.RegistrationCreateAccountUiAction>(
    ValidationState(),
) {

    init {
        // A version name of 1.2.3 is shown as v.1.2.3.
        setState(getState().copy(versionName = "$VERSION_PREFIX$versionName"))
        setInitPhoneData()
    }

    @AssistedFactory
    interface Factory {
        /**
         * The value in the Assisted annotation must match the one on the constructor parameter, or
         * Dagger cannot pair the two.
         */
        fun create(
            @Assisted("countryOfResidence") countryOfResidence: String
        ): RegistrationCreateAccountViewModel
    }

    /**
     * Events sent through launchAction rather than kept in state. ResetTimer is sent only after a
     * new code has been requested successfully.
     */
    sealed interface RegistrationCreateAccountUiAction {
        object NavigateToVerification : RegistrationCreateAccountUiAction
        object ResetTimer : RegistrationCreateAccountUiAction
    }

    /**
     * If the caller reports an active timer and state reports sameInputValues, the user goes
     * straight to verification and no new code is requested; otherwise a fresh code is requested.
     * Errors from earlier attempts are cleared first so only this attempt's errors show. Loading
     * is switched off only after the suspend steps finish, whichever path ran.
     */
    fun verifyAccount(isTimerActive: Boolean) {
        viewModelScope.launch {
            setState(
                getState().copy(
                    loading = true,
                    phoneError = null,
                    emailError = null,
                    invitationError = null,
                ),
            )
            // When validation fails, nothing further runs and the errors it stored stay on the
            // fields.
            val credentialsValid = validateCredentials()

            if (credentialsValid) {
                if (isTimerActive && getState().sameInputValues) {
                    launchAction(RegistrationCreateAccountUiAction.NavigateToVerification)
                } else {
                    requestVerificationCode()
                }
            }
            setState(
                getState().copy(
                    loading = false,
                ),
            )
        }
    }

    @Suppress("ReturnCount")
    private suspend fun validateCredentials(): Boolean {
        var success = false

        // The dialing code is joined directly to the formatted number with no separator, so the
        // server receives a single string.
        val phone = getState().countryCode + phoneUtils.formatPhoneNumber(getState().phone)
        // The server checks phone, email, password, country id and invitation code together. On
        // failure, the exception is split into per-field messages and canProceed is turned off. On
        // success, only the local flag is set, and the function returns it once fold has run.
        validateVerificationUseCase(
            VerificationParams(
                phone = phone,
                email = getState().email,
                password = getState().password,
                country = getState().countryId,
                affId = getState().invitationCode,
            ),
        ).fold(
            onError = { e, _ ->
                val error = e.toCredentialsValidationError()
                setState(
                    getState().copy(
                        canProceed = false,
                        phoneError = error.phone,
                        emailError = error.email,
                        invitationError = error.invitation,
                    ),
                )
            },
        ) {
            success = true
        }

        return success
    }

    private suspend fun requestVerificationCode() {
        // The submitted values are captured before the request and saved once the code is sent,
        // so later calls are compared against them.
        val sent = getState()
        // Only the email is sent, as the username with the EMAIL type, together with
        // countryOfResidence rather than the country picked for the phone. An error is checked for
        // the ALREADY_IN_USE case, and its localized text is shown as the email error.
        requestRegistrationVerificationCodeUseCase(
            RegistrationVerificationData(
                verificationType = RegistrationVerificationType.EMAIL,
                username = getState().email,
                country = countryOfResidence,
            ),
        ).fold(
            onError = { ex, _ ->
                val error = handleValidationError(
                    ex = ex,
                    checkType = ValidationErrorType.ALREADY_IN_USE,
                    localization = localization,
                )
                setState(
                    getState().copy(
                        canProceed = false,
                        emailError = error.message.asString(context),
                    ),
                )
            },
        ) {
            // ResetTimer is sent before NavigateToVerification.
            setState(
                getState().copy(
                    usedPhone = sent.phone,
                    usedEmail = sent.email,
                    usedPassword = sent.password,
                    usedInvitationCode = sent.invitationCode,
                ),
            )
            launchAction(
                RegistrationCreateAccountUiAction.ResetTimer,
            )
            launchAction(
                RegistrationCreateAccountUiAction.NavigateToVerification,
            )
        }
    }

    /**
     * The rules met by the new password are worked out before state changes and passed in
     * explicitly, because the default arguments of calculateCanProceedValue would read the old
     * rules from state.
     */
    fun setPassword(password: String) {
        val passwordRules = PasswordValidationRules.from(password)
        val isPasswordValid = calculateCanProceedValue(password = password, activePasswordRules = passwordRules)
        setState(
            getState().copy(
                password = password,
                canProceed = isPasswordValid,
                activePasswordRules = PasswordValidationRules.from(password),
            ),
        )
    }

    /**
     * canProceed is computed from the new phone, with the other fields read from current state.
     * Each edit also refreshes the maximum length and clears both the phone and invitation errors.
     */
    fun setPhone(phone: String) {
        val canProceed = calculateCanProceedValue(phone = phone)
        setState(
            getState().copy(
                phone = phone,
                maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
                canProceed = canProceed,
                phoneError = null,
                invitationError = null,
            ),
        )
    }

    fun setEmail(email: String) {
        val canProceed = calculateCanProceedValue(email = email)
        setState(
            getState().copy(
                email = email,
                canProceed = canProceed,
                emailError = null,
            ),
        )
    }

    /**
     * Each picker field is a list, and only its first entry is used; a missing code, ISO or id
     * becomes an empty string. The numeric id is turned into text, so an id list of [42] gives
     * "42". The typed phone is cleared on every country change.
     */
    fun setCountryPhoneCode(countryPhoneCode: CountryPickerResult) {
        setState(
            getState().copy(
                phone = "",
                countryCode = countryPhoneCode.countryPhoneCodes.firstOrNull() ?: "",
                countryFlag = countryPhoneCode.countryFlag.firstOrNull(),
                countryISO = countryPhoneCode.countryCodes.firstOrNull() ?: "",
                countryId = countryPhoneCode.countryIds.firstOrNull()?.toString() ?: "",
                phoneError = null,
            ),
        )
    }

    /**
     * Surrounding spaces are trimmed and a blank code is stored as null, so " AB12 " becomes AB12
     * and "   " becomes null. canProceed is read before the errors are cleared: it becomes true
     * when an invitation error is pending, and otherwise keeps its current value.
     */
    fun setInvitationCode(code: String) {
        val canProceed = getState().invitationError != null || getState().canProceed
        setState(
            getState().copy(
                invitationCode = code.trim().ifEmpty { null },
                canProceed = canProceed,
                phoneError = null,
                invitationError = null,
            ),
        )
    }

    /**
     * Both loading flags stay set while the country is looked up, and they are cleared on either
     * outcome. checkForAffid starts its own coroutine, so the country lookup does not wait for it.
     */
    private fun setInitPhoneData() {
        viewModelScope.launch {
            setState(
                getState().copy(
                    loading = true,
                    isCountryLoading = true,
                ),
            )
            checkForAffid()
            // On success the detected country fills the code, flag, ISO and id, and canProceed
            // starts as false.
            getDetectedOrDefaultCountryUseCase(
                Params.WithCountryData(countryOfResidence, false),
            ).fold(
                onError = { _, _ ->
                    setState(
                        getState().copy(
                            loading = false,
                            isCountryLoading = false,
                        ),
                    )
                },
                onSuccess = {
                    setState(
                        getState().copy(
                            countryCode = it.code,
                            maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
                            countryFlag = it.flagRes,
                            countryISO = it.iso,
                            countryId = it.countryId,
                            canProceed = false,
                            loading = false,
                            isCountryLoading = false,
                        ),
                    )
                },
            )
        }
    }

    fun setCountryPickerSheetVisible(visible: Boolean) {
        setState(
            getState().copy(
                isCountryPickerSheetVisible = visible,
            ),
        )
    }

    /**
     * Any error from the use case is ignored. A null or empty code leaves the invitation field as
     * it is, so a value already entered is never replaced by nothing.
     */
    private fun checkForAffid() {
        viewModelScope.launch {
            getAffidUseCase(Unit).fold {
                if (!it.isNullOrEmpty()) {
                    setState(
                        getState().copy(
                            invitationCode = it,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Each argument defaults to the current state, so a setter passes only the field it is
     * changing. Blank means empty or whitespace only, so a phone of "  " blocks proceeding.
     */
    private fun calculateCanProceedValue(
        phone: String = getState().phone,
        password: String = getState().password,
        email: String = getState().email,
        activePasswordRules: Set<PasswordValidationRules> = getState().activePasswordRules,
    ): Boolean {
        // every one of the three password rules has to be satisfied
        return phone.isNotBlank() &&
            password.isNotBlank() &&
            activePasswordRules.size == 3 &&
            email.isNotBlank()
    }

    /**
     * Per-field messages from the server; a null field had no error.
     */
    internal data class ValidationError(
        val phone: String?,
        val email: String?,
        val invitation: String?,
    )

    /**
     * When the API error lists no properties, the general error text, or an empty string, is
     * returned through run and becomes the phone error, leaving the other two null. Otherwise each
     * property is matched by substring in the order phone, affid, email, and takes its first
     * message, or an empty string when it has none. A name containing both phone and email counts
     * only as phone, and a later matching property overwrites an earlier one.
     */
    internal fun Exception.toCredentialsValidationError(): ValidationError {
        var phoneError: String? = null
        var emailError: String? = null
        var invitationError: String? = null
        return toApiExceptionError().run {
            if (properties.isEmpty()) {
                getApiExceptionText() ?: ""
            } else {
                for (property in properties) {
                    when {
                        "phone" in property.property -> {
                            phoneError = property.errors.firstOrNull() ?: ""
                        }

                        "affid" in property.property -> {
                            invitationError = property.errors.firstOrNull() ?: ""
                        }

                        "email" in property.property -> {
                            emailError = property.errors.firstOrNull() ?: ""
                        }
                    }
                }
                phoneError
            }
        }.let {
            ValidationError(
                phone = it,
                email = emailError,
                invitation = invitationError,
            )
        }
    }
}

/**
 * Added in front of the injected version name in init.
 */
private const val VERSION_PREFIX = "v."
