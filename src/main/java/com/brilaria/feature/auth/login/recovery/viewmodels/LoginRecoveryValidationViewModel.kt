/*
 * Validates the e-mail or phone number on the password recovery screen. The setters update
 * PasswordRecoveryState and clear any shown error. verifyEmail and verifyPhoneNumber first check
 * the input locally and only then call the matching validation use case. A local failure or a
 * use-case error sets inputInvalid and inputError and closes the keyboard; success clears loading
 * and emits CloseKeyboard and then NavigateToPassword. setInitPhoneData fills the country fields,
 * from a given country or from the detected-or-default one, and the phone check and request read
 * those fields.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.VersionName
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.usecase.sign_up.ValidateEmailUseCase
import com.brilaria.core.domain.authorization.usecase.sign_up.ValidatePhoneUseCase
import com.brilaria.core.domain.country.model.CountryCode
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase
import com.brilaria.core.domain.country.usecase.Params
import com.brilaria.core.domain.utils.getApiExceptionText
import com.brilaria.core.util.ForexPhoneNumberUtils
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.auth.shared_data.util.isEmailValid
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Checks the e-mail or phone number a password is to be recovered for, before the password step.
 */
@HiltViewModel
class LoginRecoveryValidationViewModel @Inject constructor(
    private val phoneUtils: ForexPhoneNumberUtils,
    private val getDetectedOrDefaultCountryUseCase: GetDetectedOrDefaultCountryUseCase,
    private val localization: Localization,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    @param:VersionName versionName: String,
) : InteractiveStatefulViewModel<PasswordRecoveryState, LoginRecoveryValidationViewModel.UiAction>(
    PasswordRecoveryState(versionName = versionName)
) {

    /**
     * NavigateToPassword carries the username the password step logs in with. For phone, its
     * countryCode is filled with the state's countryId.
     */
    sealed interface UiAction {
        data class NavigateToPassword(val username: String, val countryCode: String? = null) : UiAction

        data object CloseKeyboard : UiAction
    }

    /**
     * Every edit clears inputInvalid and inputError, so a shown error disappears as soon as the
     * user types again; setPhone does the same.
     */
    fun setEmail(email: String) {
        state = state.copy(email = email, inputInvalid = false, inputError = null)
    }

    fun setPhone(phone: String) {
        state = state.copy(phone = phone, inputInvalid = false, inputError = null)
    }

    fun showCountryPickerSheet(show: Boolean) {
        state = state.copy(isCountryPickerSheetVisible = show)
    }

    /**
     * The picker returns lists and only the first entry is used. The typed number belonged to the
     * previous country, so it is cleared.
     */
    fun setCountryPhoneCode(result: CountryPickerResult) {
        // If the picker returns empty lists, the code, ISO and id become empty strings and the
        // flag becomes null.
        state = state.copy(
            phone = "",
            countryCode = result.countryPhoneCodes.firstOrNull().orEmpty(),
            countryFlag = result.countryFlag.firstOrNull(),
            countryISO = result.countryCodes.firstOrNull().orEmpty(),
            countryId = result.countryIds.firstOrNull()?.toString().orEmpty(),
            inputInvalid = false,
            inputError = null,
        )
    }

    private fun setCountry(country: CountryCode) {
        state = state.copy(
            countryCode = country.code,
            countryFlag = country.flagRes,
            countryISO = country.iso,
            countryId = country.countryId,
        )
    }

    /**
     * A given country is used as it is; otherwise the detected or default country is loaded.
     */
    fun setInitPhoneData(initialPhone: String?, initialCountry: CountryCode?) {
        // With a country given, the state is updated at once, without a request and without
        // setting isCountryLoading.
        if (initialCountry != null) {
            setCountry(initialCountry)
            state = state.copy(
                phone = initialPhone.orEmpty(),
                maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
            )
            return
        }
        // isCountryLoading is set before the request. On error it is only cleared, and the country
        // fields keep their previous values.
        state = state.copy(isCountryLoading = true)
        viewModelScope.launch {
            getDetectedOrDefaultCountryUseCase(Params.WithDeviceLocation).fold(
                onError = { _, _ -> state = state.copy(isCountryLoading = false) },
                onSuccess = { country ->
                    setCountry(country)
                    state = state.copy(
                        phone = initialPhone.orEmpty(),
                        maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
                        isCountryLoading = false,
                    )
                },
            )
        }
    }

    fun verifyEmail() {
        // Only the trimmed address is checked and sent; state.email keeps the text as typed,
        // including any spaces.
        val email = state.email.trim()
        if (!email.isEmailValid()) {
            state = state.copy(
                inputInvalid = true,
                inputError = localization.get("verification_email_invalid_email_address"),
            )
            // On a local failure no request is made and loading is never set.
            launchAction(UiAction.CloseKeyboard)
            return
        }
        state = state.copy(loading = true)
        viewModelScope.launch {
            // On success, CloseKeyboard and NavigateToPassword are emitted in that order, with the
            // trimmed address as the username.
            validateEmailUseCase(email).fold(
                onError = { ex, _ -> onValidationError(ex) },
                onSuccess = {
                    state = state.copy(loading = false)
                    emitAction(UiAction.CloseKeyboard)
                    emitAction(UiAction.NavigateToPassword(username = email))
                },
            )
        }
    }

    fun verifyPhoneNumber() {
        val countryCode = state.countryCode
        val phone = state.phone
        // The check receives the code without its leading plus, so "+44" becomes "44"; a code
        // without a plus passes through unchanged.
        if (!phoneUtils.validatePhoneNumber(countryCode.removePrefix("+"), phone)) {
            state = state.copy(
                inputInvalid = true,
                inputError = localization.get("verification_phone_invalid_number"),
            )
            launchAction(UiAction.CloseKeyboard)
            return
        }
        state = state.copy(loading = true)
        viewModelScope.launch {
            // The request reads state.countryId when the coroutine runs and sends the phone as
            // typed, without the code.
            validatePhoneUseCase(
                ValidatePhoneUseCase.Params(phoneNumber = phone, country = state.countryId)
            ).fold(
                onError = { ex, _ -> onValidationError(ex) },
                onSuccess = {
                    state = state.copy(loading = false)
                    emitAction(UiAction.CloseKeyboard)
                    emitAction(UiAction.NavigateToPassword(username = state.phoneNumber, countryCode = state.countryId))
                },
            )
        }
    }

    /**
     * Prefers the API's own message and shows the generic localized text when getApiExceptionText
     * returns null. Clearing loading here means loading ends on failure as well as on success.
     */
    private fun onValidationError(ex: Exception) {
        state = state.copy(
            loading = false,
            inputInvalid = true,
            inputError = ex.getApiExceptionText() ?: localization.get("auth_unexpected_error"),
        )
        launchAction(UiAction.CloseKeyboard)
    }
}
