/*
 * Drives the password-recovery code screen: it holds the username with spaces removed, the new
 * password and the entered code digits, and it signals the screen through UiAction. setUserData
 * stores the data and emits StartTimer. The screen edits digits through changeCode and calls
 * validateInput, which submits the joined code to the reset use case only when the state allows
 * it. Success clears the username and code and emits OnPasswordChanged. An error marks the code
 * invalid, shows the API error text and clears the code. requestVerificationCode asks for a new
 * code and emits StartTimer again.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.VersionName
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.model.DeliveryMethod
import com.brilaria.core.domain.authorization.usecase.GetPasswordRecoveryCodeUseCase
import com.brilaria.core.domain.authorization.usecase.ResetPasswordCodeParams
import com.brilaria.core.domain.authorization.usecase.ResetPasswordUseCase
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.utils.getApiExceptionText
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.brilaria.common.view_model.getState
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LoginRecoveryVerificationViewModel @Inject constructor(
    private val getPasswordRecoveryCodeUseCase: GetPasswordRecoveryCodeUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,

    val liveChatHelper: LiveChatHelper,
    @VersionName val versionName: String
) : InteractiveStatefulViewModel<RegistrationVerificationState, LoginRecoveryVerificationViewModel.UiAction>(RegistrationVerificationState()) {

    /**
     * Copies the injected version name into state once, at construction.
     */
    init {
        setState(getState().copy(versionName = versionName))
    }

    fun setUserData(username: String, password: String) {
        // The username is later sent as the reset recipient, so "555 123" is stored as "555123".
        // The password is kept unchanged.
        setState(getState().copy(username = username.replace(" ", ""), password = password))

        launchAction(UiAction.StartTimer)
    }

    fun changeCode(fieldIndex: Int, digit: String) {
        // Editing any digit clears isCodeInvalid and error, which lets validateInput submit again.
        // An index outside the code list changes nothing.
        setState(getState().copy(code = getState().code.mapIndexed { idx, item -> if (idx == fieldIndex) digit else item }, isCodeInvalid = false, loading = false, error = null))
    }

    /**
     * Builds the reset request: isPhone picks SMS or EMAIL, and the recipient and password come
     * from the stored state.
     */
    private fun validateVerificationCode(isPhone: Boolean, code: String) {
        viewModelScope.launch {
            // Setting loading to true makes validateInput refuse a second submit while this
            // request runs.
            setState(getState().copy(loading = true))

            val params = ResetPasswordCodeParams(
                deliveryMethod = if (isPhone) DeliveryMethod.SMS else DeliveryMethod.EMAIL,
                recipient = getState().username,
                code = code,
                password = getState().password
            )

            resetPasswordUseCase(params).fold(
                onSuccess = {
                    setState(getState().copy(username = "", isCodeInvalid = false, loading = false, error = null))
                    clearCode()

                    launchAction(UiAction.OnPasswordChanged)
                },
                onError = { e, _ ->
                    setState(getState().copy(isCodeInvalid = true, loading = false, error = e.getApiExceptionText()))
                    clearCode()
                }
            )
        }
    }

    fun requestVerificationCode() {
        viewModelScope.launch {
            // onLoading clears any earlier error. Success only ends loading and emits StartTimer
            // again. An error keeps the screen usable and shows the text.
            getPasswordRecoveryCodeUseCase(getState().username).fold(
                onLoading = {
                    setState(getState().copy(loading = true, error = null))
                },
                onSuccess = {
                    setState(getState().copy(loading = false))
                    launchAction(UiAction.StartTimer)
                },
                onError = { e, _ ->
                    setState(getState().copy(loading = false, error = e.getApiExceptionText()))
                }
            )
        }
    }

    fun validateInput(isPhone: Boolean) {
        // Example: ["1","2","3","","",""] joins to "123", which fails the length check, so nothing
        // is sent.
        val code = getState().code.joinToString("")

        // A submit happens only with exactly 6 digit characters, no request in flight and no
        // unresolved invalid-code error.
        val isCodeValid =
            code.isNotBlank() && code.isNotEmpty() && TextUtils.isDigitsOnly(code) && !getState().loading && !getState().isCodeInvalid && code.length == 6

        if (isCodeValid) {
            validateVerificationCode(isPhone, code)
        }
    }

    /**
     * Resets to six empty fields, matching the length validateInput requires; it also runs after
     * every reset result.
     */
    fun clearCode() {
        setState(getState().copy(code = arrayListOf("", "", "", "", "", "")))
    }

    /**
     * One-shot events sent through launchAction instead of being stored in state.
     */
    sealed interface UiAction {
        data object StartTimer : UiAction
        data object OnPasswordChanged : UiAction
    }
}
