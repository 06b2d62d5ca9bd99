/*
 * Holds the state of a phone verification screen and turns the entered number into a request for a
 * verification code. The screen seeds the state with setInitPhoneData and updates it through
 * setPhone and setCountryPhoneCode as the user edits. verify then checks the number, sends it, and
 * on success raises openNextScreen, which nextScreenOpened lowers again together with any error.
 * Every change replaces the whole state with a copy made through setState.
 */
package com.brilaria.feature.profile.verification.phone

import com.brilaria.common.view_model.setState
import androidx.lifecycle.viewModelScope
import com.quararo.common.country_picker.model.CountryPickerResult
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.country.model.CountryFlagResFactory
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase
import com.brilaria.core.domain.country.usecase.Params
import com.brilaria.core.domain.verification.VerifyPhoneRequestCodeUseCase
import com.brilaria.core.util.ForexPhoneNumberUtils
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhoneVerificationViewModel @Inject constructor(
    private val verifyPhoneRequestCodeUseCase: VerifyPhoneRequestCodeUseCase,
    private val getDetectedOrDefaultCountryUseCase: GetDetectedOrDefaultCountryUseCase,
    private val phoneUtils: ForexPhoneNumberUtils
) : StatefulViewModel<PhoneVerificationState>(PhoneVerificationState()) {

    /**
     * Sends the request only when the number passes validation. Every path ends by clearing
     * loading.
     */
    fun verify() {
        viewModelScope.launch {
            // Loading is raised before the number is read, so the screen shows progress while
            // validation and the request run.
            setState(
                state.copy(
                    loading = true
                )
            )
            val phone = state.phone
            val code = state.phoneCountryCode
            // The request gets the stored dialling code, "+" included, followed directly by the
            // formatted national number; with code "+44" the string starts "+44" and the formatted
            // digits follow with nothing between.
            val phoneNumber = "$code${phoneUtils.formatPhoneNumber(phone)}"
            // The state holds the dialling code with its "+"; validation takes the digits alone
            if (phoneUtils.validatePhoneNumber(code.removePrefix("+"), phone)) {
                // On failure, errorInfo is the first error reported for the phone field. It is
                // null when the response has none.
                verifyPhoneRequestCodeUseCase(
                    phoneNumber
                ).fold(onError = { _, error ->
                    val phoneError = error?.phone?.firstOrNull()
                    setState(
                        state.copy(
                            loading = false,
                            error = true,
                            errorInfo = phoneError
                        )
                    )
                }, onSuccess = {
                    setState(
                        state.copy(
                            phone = phoneUtils.formatPhoneNumber(phone),
                            loading = false,
                            openNextScreen = true
                        )
                    )
                })
            } else {
                // A local validation failure sets error without touching errorInfo.
                setState(
                    state.copy(
                        error = true,
                        loading = false,
                    )
                )
            }

        }
    }

    /**
     * Seeds the dialling code, flag, country and length limit, either from the given number or, if
     * it cannot be parsed, from the detected or default country.
     */
    fun setInitPhoneData(phone: String) {
        val phoneResult = phoneUtils.parsePhoneNumberWithoutRegion(phone)
        // canProceed is set from the raw argument, not the parsed number, so any non-blank input
        // enables proceeding.
        if (phoneResult != null) {
            setState(
                state.copy(
                    phone = phoneResult.phoneNumber,
                    phoneCountryCode = phoneUtils.formatPhoneCode(phoneResult.phoneCode),
                    canProceed = !phone.isBlank(),
                    countryFlag = CountryFlagResFactory.create(
                        phoneUtils.getCountryFromPhoneCode(phoneResult.phoneCode).orEmpty()
                    ),
                    maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength(),
                    countryCode = phoneUtils.getCountryFromPhoneCode(phoneResult.phoneCode)
                )
            )
        } else {
            // The fallback runs asynchronously and passes only onSuccess, so a failed lookup
            // leaves the state as it was. This branch does not store the given phone in state.
            viewModelScope.launch {
                getDetectedOrDefaultCountryUseCase(Params.WithDeviceLocation).fold(
                    onSuccess = { countryCode ->
                        setState(
                            state.copy(
                                phoneCountryCode = countryCode.code,
                                canProceed = !phone.isBlank(),
                                countryFlag = countryCode.flagRes,
                                countryCode = countryCode.iso,
                                maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength()
                            )
                        )
                    },
                )
            }
        }
    }

    fun setPhone(phone: String) {
        // Whitespace-only input such as "  " is blank, so canProceed becomes false.
        setState(
            state.copy(
                phone = phone,
                canProceed = phone.isNotBlank(),
                maxPhoneNumberLength = phoneUtils.getMaxPhoneNumberLength()
            )
        )
    }

    fun setCountryPhoneCode(countryPhoneCode: CountryPickerResult) {
        // Only the first entry of each picker list is used: an empty code list gives an empty code
        // and an empty flag list gives a null flag. The phone is cleared because it was entered
        // for the previous code.
        setState(
            state.copy(
                phoneCountryCode = countryPhoneCode.countryPhoneCodes.firstOrNull() ?: "",
                countryFlag = countryPhoneCode.countryFlag.firstOrNull(),
                phone = ""
            )
        )
    }

    /**
     * Lowers the navigation flag after the screen has acted on it, so the same success does not
     * open the next screen again, and also clears any error left from earlier attempts.
     */
    fun nextScreenOpened() {
        setState(
            state.copy(
                openNextScreen = false,
                error = false,
                errorInfo = null
            )
        )
    }

    fun setCountryPickerSheetVisible(visible: Boolean) = setState(
        state.copy(
            isCountryPickerSheetVisible = visible
        )
    )
}
