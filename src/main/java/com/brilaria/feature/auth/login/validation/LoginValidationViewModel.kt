/*
 * Drives a login screen where the user signs in with an email or a phone number plus a password.
 * The state holds both tabs' inputs side by side, and authorizationType picks which set is
 * validated, sent to the server and given errors. setInitData is meant to run first: it picks the
 * starting tab and loads the phone country in a coroutine. onValidate checks the input locally and
 * then calls onLoginAndSaveData. A login error whose body type is invalid_verification leads to
 * sendLoginVerificationCode, and any other error becomes a field error. Keyboard and navigation
 * events reach the screen as UiAction values through emitAction.
 */
package com.brilaria.feature.auth.login.validation

import androidx.lifecycle.viewModelScope
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.di.VersionName
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.authorization.usecase.LoginAndSaveCredentialsUseCase
import com.brilaria.core.domain.authorization.usecase.LoginAndSaveParameters
import com.brilaria.core.domain.authorization.usecase.SendLoginVerificationCodeParams
import com.brilaria.core.domain.authorization.usecase.SendLoginVerificationCodeUseCase
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase
import com.brilaria.core.domain.country.usecase.Params
import com.brilaria.core.domain.utils.getErrorBodyField
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.core.util.ForexPhoneNumberUtils
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.auth.shared_data.model.AuthorizationType
import com.brilaria.feature.auth.shared_data.model.PrefilledUsernameData
import com.brilaria.feature.auth.shared_data.util.isEmailValid
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt view model whose state starts as a default LoginValidationState. Every handler replaces the
 * state with a copy, so each field changes only through setState.
 */
@HiltViewModel
class LoginValidationViewModel @Inject constructor(
    private val phoneUtils: ForexPhoneNumberUtils,
    private val getDetectedOrDefaultCountryUseCase: GetDetectedOrDefaultCountryUseCase,
    private val loginAndSaveCredentialsUseCase: LoginAndSaveCredentialsUseCase,
    private val authRepository: AuthRepository,
    private val authorizationAnalyticsInteractor: AuthorizationAnalyticsInteractor,
    private val createLoginVerificationCodeUseCase: SendLoginVerificationCodeUseCase,
    private val localization: Localization,
    @param:LocaleQualifier private val locale: () -> String,
    @param:VersionName val versionName: String,
) : InteractiveStatefulViewModel<LoginValidationState, LoginValidationViewModel.UiAction>(
    LoginValidationState()
) {

    /**
     * Copies the injected versionName into the state at construction, so it is set before any
     * screen call.
     */
    init {
        setState(state.copy(versionName = versionName))
    }

    fun setInitData(prefilledUsernameData: PrefilledUsernameData?) {
        // A prefilled country id means the prefilled username is a phone number, so the phone tab
        // is chosen. Otherwise the email tab is chosen and the username, if any, becomes the
        // email.
        if (prefilledUsernameData?.countryId != null) {
            setState(state.copy(authorizationType = AuthorizationType.LOGIN_PHONE))
        } else {
            setState(state.copy(authorizationType = AuthorizationType.LOGIN_EMAIL))
            setInitEmail(prefilledUsernameData?.username)
        }
        // Runs on both branches, so the phone country is ready even when the screen opens on the
        // email tab.
        setInitPhoneData(prefilledUsernameData)
    }

    private fun setInitPhoneData(prefilledUsernameData: PrefilledUsernameData?) {
        // Once countryData is non-null the lookup is skipped, so later calls keep the country and
        // phone already in the state.
        if (state.countryData != null) return

        // Set before the coroutine starts, so the country field shows as loading until one of the
        // fold branches clears it.
        setState(state.copy(isCountryLoading = true))

        val prefilledCountryId = prefilledUsernameData?.countryId
        // Without a prefilled country, the country is detected from the device location.
        if (prefilledCountryId == null) {
            viewModelScope.launch {
                // isCountryLoading is set back to false whether or not a country is returned.
                getDetectedOrDefaultCountryUseCase(Params.WithDeviceLocation).fold(
                    onError = { throwable, _ ->
                        Timber.w(throwable, "Could not load detected country")
                        setState(state.copy(isCountryLoading = false))
                    },
                    onSuccess = { country ->
                        setState(
                            state.copy(
                                countryCode = country.code,
                                maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
                                countryFlag = country.flagRes,
                                countryISO = country.iso,
                                countryId = country.countryId,
                                isCountryLoading = false,
                            )
                        )
                    }
                )
            }
        } else {
            // Looks up the prefilled country by id with isPinCountry false. The prefilled username
            // is copied into phone only when this lookup succeeds; on failure the phone stays as
            // it was.
            viewModelScope.launch {
                getDetectedOrDefaultCountryUseCase(
                    Params.WithCountryData(
                        countryId = prefilledCountryId,
                        isPinCountry = false,
                    )
                ).fold(
                    onError = { throwable, _ ->
                        Timber.w(throwable, "Could not load prefilled country")
                        setState(state.copy(isCountryLoading = false))
                    },
                    onSuccess = { country ->
                        setState(
                            state.copy(
                                phone = prefilledUsernameData?.username.orEmpty(),
                                countryCode = country.code,
                                maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
                                countryFlag = country.flagRes,
                                countryISO = country.iso,
                                countryId = country.countryId,
                                isCountryLoading = false,
                            )
                        )
                    }
                )
            }
        }
    }


    // region ACTIONS
    private fun setInitEmail(email: String?) {
        // A null or empty prefilled email leaves the current email untouched.
        if (email.isNullOrEmpty()) return
        setState(state.copy(email = email))
    }

    /**
     * Takes the first entry of each picker list. Empty lists give an empty string for the ISO
     * code, phone code and id, and a null flag.
     */
    fun onCountryPhoneCodeChange(countryPhoneCode: CountryPickerResult) = with(state) {
        val countryISO = countryPhoneCode.countryCodes.firstOrNull() ?: ""
        val countryCode = countryPhoneCode.countryPhoneCodes.firstOrNull() ?: ""
        val countryFlag = countryPhoneCode.countryFlag.firstOrNull()
        val countryId = countryPhoneCode.countryIds.firstOrNull()?.toString() ?: ""
        // Clears phone because a number typed for the previous country code would be checked
        // against the new one.
        setState(
            copy(
                phone = "",
                countryCode = countryCode,
                countryFlag = countryFlag,
                countryISO = countryISO,
                countryId = countryId,
            )
        )
    }

    fun onTabSwitch(tabIndex: Int) = with(state) {
        // Entries follow declaration order, so index 0 is EMAIL and 1 is PHONE. Any other index
        // throws IndexOutOfBoundsException.
        val selectedTab = LoginTab.entries[tabIndex]
        val newType = when (selectedTab) {
            LoginTab.EMAIL -> AuthorizationType.LOGIN_EMAIL
            LoginTab.PHONE -> AuthorizationType.LOGIN_PHONE
        }

        // Switching tabs changes only authorizationType. Both tabs keep their typed values and
        // errors.
        setState(copy(authorizationType = newType))
    }

    fun onPhoneChange(phone: String) = with(state) {
        // Editing the phone clears any earlier phone error, so the error shows only until the next
        // keystroke.
        setState(copy(phone = phone, phoneErrorType = null, phoneErrorMessage = null))
    }

    fun onEmailChange(email: String) = with(state) {
        setState(copy(email = email, emailErrorType = null, emailErrorMessage = null))
    }

    /**
     * One password input serves both tabs. It is stored as phonePassword or emailPassword by the
     * current tab, and only that tab's errors are cleared.
     */
    fun onPasswordChange(password: String) = with(state) {
        setState(
            if (AuthorizationType.isLoginPhone(authorizationType)) {
                copy(phonePassword = password, phoneErrorType = null, phoneErrorMessage = null)
            } else {
                copy(emailPassword = password, emailErrorType = null, emailErrorMessage = null)
            }
        )
    }

    fun onValidate() = with(state) {
        // Anything other than the phone login type, including a null type, is checked as an email.
        if (AuthorizationType.isLoginPhone(authorizationType)) {
            onValidatePhoneNumber()
        } else {
            onValidateEmail()
        }
    }

    private fun onValidatePhoneNumber() {
        // The login press is reported before validation, so invalid input is counted too.
        authorizationAnalyticsInteractor.onLoginPressed()
        viewModelScope.launch {
            // The leading plus is removed before validation, so "+44" is passed as "44".
            if (!phoneUtils.validatePhoneNumber(state.countryCode.removePrefix("+"), state.phone)) {
                // An invalid number gets error type PHONE with no message text.
                setState(
                    state.copy(
                        phoneErrorType = LoginValidationErrorType.PHONE,
                        phoneErrorMessage = null,
                    )
                )
                emitAction(UiAction.CloseKeyboard)
            } else {
                // A valid number goes straight to login. The keyboard is then closed by
                // onLoginAndSaveData.
                onLoginAndSaveData()
            }
        }
    }

    private fun onValidateEmail() {
        authorizationAnalyticsInteractor.onLoginPressed()
        viewModelScope.launch {
            when {
                // Only a valid email reaches login. When it does, CloseKeyboard is emitted both
                // here and by onLoginAndSaveData.
                state.email.isEmailValid() -> {
                    onLoginAndSaveData()
                }

                else -> {
                    // An invalid email gets a localized message on top of the EMAIL error type.
                    setState(
                        state.copy(
                            emailErrorType = LoginValidationErrorType.EMAIL,
                            emailErrorMessage = localization.get("verification_email_invalid_email_address")
                        )
                    )
                }
            }

            emitAction(UiAction.CloseKeyboard)
        }
    }

    /**
     * with(state) takes the state at call time. authorizationType below therefore comes from that
     * snapshot, and switching tabs during the request does not change which branch is used. Fields
     * read through state are current.
     */
    private fun onLoginAndSaveData() = with(state) {
        viewModelScope.launch {
            // Set inside the coroutine, so loading shows just before the request starts.
            setState(state.copy(isLoading = true))

            // Sends only the active tab's data. For an email login, countryCode and phone are
            // empty strings, while countryIso and countryId are sent either way. A null
            // authorizationType is sent as INVALID_METHOD's value.
            loginAndSaveCredentialsUseCase(
                LoginAndSaveParameters(
                    method = authorizationType?.value ?: AuthorizationType.INVALID_METHOD.value,
                    isRegistration = false,
                    locale = locale(),
                    username = if (AuthorizationType.isLoginPhone(authorizationType)) {
                        state.phoneNumber
                    } else {
                        state.email
                    },
                    password = if (AuthorizationType.isLoginPhone(authorizationType)) {
                        state.phonePassword
                    } else {
                        state.emailPassword
                    },
                    countryCode = if (AuthorizationType.isLoginPhone(authorizationType)) {
                        state.countryCode
                    } else {
                        ""
                    },
                    phone = if (AuthorizationType.isLoginPhone(authorizationType)) {
                        state.phone
                    } else {
                        ""
                    },
                    email = if (AuthorizationType.isLoginPhone(authorizationType)) {
                        ""
                    } else {
                        state.email
                    },
                    useFingerprint = authRepository.getCanUseFingerprint(),
                    countryIso = state.countryISO,
                    countryId = state.countryId,
                )
            ).fold(
                onError = { throwable, _ ->
                    val loginError = throwable.toApiExceptionError()

                    if (loginError.getErrorBodyField("type") == "invalid_verification") {
                        // This error means the account needs a code first. No field error is
                        // shown, and isLoading is cleared by sendLoginVerificationCode.
                        sendLoginVerificationCode()
                    } else {
                        // Reading message or code can throw, so the fallback shows a localized
                        // generic error and clears lastLoginError. Code 401 with message "Wrong
                        // password" would store "401 Wrong password".
                        try {
                            val errorMessage = loginError.message
                            val code = loginError.code
                            setState(
                                state.updateValidationErrorMessage(errorMessage).copy(
                                    lastLoginError = "$code $errorMessage",
                                )
                            )
                        } catch (e: Exception) {
                            Timber.w(e, "Could not unwrap error message")
                            setState(
                                state
                                    .updateValidationErrorMessage(localization.get("auth_unexpected_error"))
                                    .copy(lastLoginError = null)
                            )
                        }

                        // Marks the active field with the OTHER error type and stops loading. The
                        // message set just above is kept.
                        setState(state.updateValidationState().copy(isLoading = false))

                        // The first failure only sets hasFailedLogin. Each later failure emits
                        // OnLoginProblem until a success resets the flag.
                        if (!state.hasFailedLogin) {
                            setState(state.copy(hasFailedLogin = true))
                        } else {
                            viewModelScope.launch {
                                emitAction(UiAction.OnLoginProblem)
                            }
                        }
                    }
                },
                onSuccess = { loginResult ->
                    setState(
                        state.copy(
                            isLoading = false,
                            hasFailedLogin = false,
                            lastLoginError = null,
                        )
                    )

                    viewModelScope.launch {
                        // Accounts with two-factor auth enabled go to the second factor. All
                        // others go to PIN setup.
                        if (loginResult.user.isTwoFactorAuthEnabled) {
                            emitAction(UiAction.NavigateToTwoFA)
                        } else {
                            emitAction(UiAction.NavigateToPin)
                        }
                    }
                }
            )
            // Runs after fold returns in every outcome, so the keyboard closes on success, failure
            // and the verification path.
            viewModelScope.launch {
                emitAction(UiAction.CloseKeyboard)
            }
        }
    }

    /**
     * The username follows the current tab. A missing last error is passed as an empty string.
     */
    fun getLogsEmailText() = with(state) {
        val username = if (AuthorizationType.isLoginPhone(authorizationType)) {
            phoneNumber
        } else {
            email
        }
        // lastLoginError holds "code message" only after a failed login whose error could be read.
        // It is null after a success or a fallback error.
        authRepository.getLogsEmailText(username, state.lastLoginError.orEmpty())
    }

    /**
     * Only stores the visibility flag. The screen decides when to show or hide the picker sheet.
     */
    fun setCountryPickerSheetVisible(visible: Boolean) {
        setState(state.copy(isCountryPickerSheetVisible = visible))
    }
    // endregion


    // region HELPER FUNCTIONS
    private fun sendLoginVerificationCode() = with(state) {
        // Phone logins get an SMS code sent to phoneNumber. Email logins get an email code sent to
        // the email.
        val isPhone = AuthorizationType.isLoginPhone(authorizationType)
        val recipient = if (isPhone) phoneNumber else email
        val deliveryMethod = if (isPhone) DeliveryMethod.SMS else DeliveryMethod.EMAIL

        viewModelScope.launch {
            createLoginVerificationCodeUseCase(
                SendLoginVerificationCodeParams(recipient, deliveryMethod)
            ).fold(
                onError = { throwable, _ ->
                    setState(
                        state.updateValidationErrorMessage(throwable.toApiExceptionError().message)
                            .copy(
                                isLoading = false,
                                lastLoginError = null,
                            )
                    )
                },
                onSuccess = {
                    viewModelScope.launch {
                        emitAction(UiAction.CloseKeyboard)
                        // authorizationType is the one captured when this method was called. The
                        // phone route gets the country code and local phone separately, not the
                        // combined phoneNumber.
                        if (AuthorizationType.isLoginPhone(authorizationType)) {
                            emitAction(
                                UiAction.NavigateToPhoneVerification(
                                    state.countryCode,
                                    state.phone
                                )
                            )
                        } else {
                            emitAction(UiAction.NavigateToEmailVerification(state.email))
                        }
                    }

                    setState(state.copy(isLoading = false))
                }
            )
        }
    }

    /**
     * Chooses the field from the receiver's own authorizationType. It sets only the message and
     * leaves the error type unchanged.
     */
    private fun LoginValidationState.updateValidationErrorMessage(msg: String?): LoginValidationState {
        return if (AuthorizationType.isLoginPhone(authorizationType)) {
            copy(phoneErrorMessage = msg)
        } else {
            copy(emailErrorMessage = msg)
        }
    }

    /**
     * Marks the active tab's field with OTHER and leaves its message as it is.
     */
    private fun LoginValidationState.updateValidationState(): LoginValidationState {
        return if (AuthorizationType.isLoginPhone(authorizationType)) {
            copy(phoneErrorType = LoginValidationErrorType.OTHER)
        } else {
            copy(emailErrorType = LoginValidationErrorType.OTHER)
        }
    }

    /**
     * Declaration order is the tab index order used by onTabSwitch, so reordering the entries
     * swaps which tab maps to which login type. textKey holds the localization key for each tab
     * title.
     */
    enum class LoginTab {
        EMAIL,
        PHONE;

        val textKey: String
            get() = when (this) {
                EMAIL -> "auth_email_segment_title"
                PHONE -> "auth_phone_segment_title"
            }
    }

    /**
     * One-shot events for the screen, sent through emitAction from coroutines in viewModelScope.
     */
    sealed interface UiAction {
        data object CloseKeyboard : UiAction
        data object NavigateToPin : UiAction
        data object NavigateToTwoFA : UiAction
        data object OnLoginProblem : UiAction
        data class NavigateToPhoneVerification(val countryCode: String, val phone: String) :
            UiAction

        /**
         * Wraps only the email address that the verification screen needs.
         */
        @JvmInline
        value class NavigateToEmailVerification(val email: String) : UiAction
    }
    // endregion
}
