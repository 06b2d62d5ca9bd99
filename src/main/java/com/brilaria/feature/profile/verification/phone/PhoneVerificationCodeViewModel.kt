/*
 * Runs the phone code verification screen, keeping the phone number and one entry per code field
 * in PhoneVerificationCodeState. verifyCode joins the fields and checks them with
 * verifyPhoneCodeUseCase. requestVerificationCode asks verifyPhoneRequestCodeUseCase to send a new
 * code. Both run in viewModelScope, set loading while pending and, on failure, store the first
 * error of the first property of the API error. A successful resend launches StartTimer again, and
 * a successful check clears the fields and sets success.
 */
package com.brilaria.feature.profile.verification.phone

import com.brilaria.common.view_model.setState
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.core.domain.verification.VerifyPhoneCodeUseCase
import com.brilaria.core.domain.verification.VerifyPhoneRequestCodeUseCase
import com.brilaria.core.domain.verification.model.ChangePhoneData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies both use cases, and the state starts from PhoneVerificationCodeState's defaults.
 */
@HiltViewModel
class PhoneVerificationCodeViewModel @Inject constructor(
    private val verifyPhoneCodeUseCase: VerifyPhoneCodeUseCase,
    private val verifyPhoneRequestCodeUseCase: VerifyPhoneRequestCodeUseCase,
) : InteractiveStatefulViewModel<PhoneVerificationCodeState, PhoneVerificationCodeViewModel.UiAction>(
    initialState = PhoneVerificationCodeState()
) {

    init {
        // Starts the timer when the view model is created; each code resent starts it again.
        launchAction(UiAction.StartTimer)
    }

    /**
     * verifyCode sends whatever phone was last stored here.
     */
    fun setPhone(phone: String) {
        setState(state.copy(phone = phone))
    }

    /**
     * StartTimer is launched from init and after each successful resend.
     */
    sealed interface UiAction {
        data object StartTimer : UiAction
    }

    fun clearCode() {
        // changeCode only replaces existing indices, so the list keeps six fields after any clear.
        setState(state.copy(code = arrayListOf("", "", "", "", "", "")))
    }

    /**
     * The error is null if either list is empty, and the fields are cleared on both failure and
     * success.
     */
    fun verifyCode() {
        viewModelScope.launch {
            // Loading is set by hand here, while requestVerificationCode sets it in the onLoading
            // callback.
            setState(state.copy(loading = true, error = null))
            // reduce throws on an empty list, so state.code needs at least one field; fields "1"
            // to "6" send "123456".
            verifyPhoneCodeUseCase(
                ChangePhoneData(
                    phone = state.phone,
                    // The entered digits joined into one code
                    code = state.code.reduce { acc, value -> acc + value }
                )
            ).fold(
                onError = { ex, _ ->
                    val resp = ex.toApiExceptionError()
                    val error = resp.properties.firstOrNull()
                    val errorInfo = error?.errors?.firstOrNull()
                    setState(state.copy(loading = false, error = errorInfo))
                    clearCode()
                },
                onSuccess = {
                    clearCode()
                    setState(state.copy(loading = false, success = true))
                },
            )
        }
    }

    /**
     * The phone comes from the argument, not from state.
     */
    fun requestVerificationCode(phone: String) {
        viewModelScope.launch {
            verifyPhoneRequestCodeUseCase(
                phone
            ).fold(
                onLoading = {
                    setState(state.copy(loading = true, error = null))
                },
                onError = { ex, _ ->
                    val resp = ex.toApiExceptionError()
                    val error = resp.properties.firstOrNull()
                    val errorInfo = error?.errors?.firstOrNull()
                    setState(state.copy(loading = false, error = errorInfo))
                },
                onSuccess = {
                    setState(state.copy(loading = false))
                    launchAction(UiAction.StartTimer)
                }
            )
        }
    }

    /**
     * An index outside the fields leaves code unchanged; digit replaces that field's whole value.
     * Any entry clears the error, so the next completed code is submitted.
     */
    fun changeCode(fieldIndex: Int, digit: String) {
        // mapIndexed keeps the length: for index 2 and "7", ["1","2","",…] becomes
        // ["1","2","7",…].
        setState(state.copy(error = null, code = state.code.mapIndexed { i, c -> if (i == fieldIndex) digit else c }))
    }
}
