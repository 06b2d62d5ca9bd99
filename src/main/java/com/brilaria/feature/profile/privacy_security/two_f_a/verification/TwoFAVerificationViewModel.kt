/*
 * Drives a six-field two-factor verification code screen, picking one of three server checks by
 * the verification type read from saved state. Digits arrive through changeCode, and validateInput
 * joins and checks them, then sends the code to the check that matches the type. Each check sets
 * loading and closes the keyboard. Every outcome clears the fields and then either flags the code
 * as invalid or emits a navigation action. In the initiate flow, init first requests a code,
 * stores the recipient and method, and emits StartTimer.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification

import com.brilaria.common.view_model.setState
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.di.VersionName
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.live_chat.LiveChatHelper
import com.brilaria.core.domain.two_f_a.usecase.CheckTwoFactorAuthenticationCodeUseCase
import com.brilaria.core.domain.two_f_a.usecase.CheckTwoFactorAuthenticationVerificationCodeUseCase
import com.brilaria.core.domain.two_f_a.usecase.FinalizeEnableTwoFactorAuthenticationUseCase
import com.brilaria.core.domain.two_f_a.usecase.InitiateTwoFactorAuthenticationUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The initial state takes versionName and the "verificationType" saved-state entry; when that
 * entry is absent, the screen runs the finalize flow.
 */
@HiltViewModel
class TwoFAVerificationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val initiateTwoFactorAuthenticationUseCase: InitiateTwoFactorAuthenticationUseCase,
    private val checkTwoFactorAuthenticationVerificationCodeUseCase: CheckTwoFactorAuthenticationVerificationCodeUseCase,
    private val finalizeEnableTwoFactorAuthenticationUseCase: FinalizeEnableTwoFactorAuthenticationUseCase,
    private val checkTwoFactorAuthenticationCodeUseCase: CheckTwoFactorAuthenticationCodeUseCase,
    @VersionName val versionName: String,
    val liveChatHelper: LiveChatHelper,
    private val localization: Localization
) : InteractiveStatefulViewModel<TwoFAVerificationState, TwoFAVerificationViewModel.UiAction>(
    TwoFAVerificationState(
        versionName = versionName,
        verificationType = savedStateHandle.get<VerificationType>("verificationType")
            ?: VerificationType.FINALIZE_TWO_FACTOR_AUTH
    )
) {

    init {
        // Only the initiate flow asks the server for a code on creation; for the other two types
        // the screen just waits for input.
        if (state.verificationType == VerificationType.INITIATE_VERIFICATION) {
            initiateVerification()
        }
    }

    /**
     * On error the exception message is shown, or the localized fallback when the message is null.
     * On success StartTimer is emitted before the recipient and method are stored.
     */
    fun initiateVerification() {
        viewModelScope.launch {
            // globalLoading is true only while the request is in flight; both outcomes set
            // it back to false.
            setState(state.copy(globalLoading = true))
            val result = initiateTwoFactorAuthenticationUseCase.invoke("enable")
            result.fold(
                onError = { ex, _ ->
                    setState(
                        state.copy(
                            error = ex.message?.let { UiText.DynamicString(it) }
                                ?: localization.get("smth_went_wrong").asUiText,
                            globalLoading = false,
                        )
                    )
                },
                onSuccess = {
                    launchAction(UiAction.StartTimer)
                    setState(
                        state.copy(
                            recipient = it.recipient,
                            method = it.method,
                            globalLoading = false
                        )
                    )
                }
            )
        }
    }

    /**
     * Six empty fields match the length of six that validateInput requires, and every check
     * outcome calls this so the next attempt starts blank.
     */
    fun clearCode() {
        setState(
            state.copy(
                code = arrayListOf("", "", "", "", "", "")
            )
        )
    }

    /**
     * Used in the initiate flow; a failure of any kind shows the same invalid-code text, and a
     * success passes the returned secret and url on to setup.
     */
    private fun validateVerificationCode(code: String) {
        viewModelScope.launch {
            onCodeCheckStart()
            val result = checkTwoFactorAuthenticationVerificationCodeUseCase(code)
            result.fold(
                onError = { _, _ ->
                    setState(
                        state.copy(
                            loading = false, isCodeInvalid = true,
                            error = localization.get("privacy_security_invalid_code").asUiText
                        )
                    )
                    clearCode()
                },
                onSuccess = {
                    setState(state.copy(isCodeInvalid = false, loading = false, error = null))
                    clearCode()
                    launchAction(UiAction.NavigateToSetup(it.secret, it.url))
                },
            )
        }
    }

    /**
     * Same pattern as validateVerificationCode, but a success leads to PIN setup and carries no
     * data.
     */
    private fun validateTwoFACode(code: String) {
        viewModelScope.launch {
            onCodeCheckStart()
            val result = checkTwoFactorAuthenticationCodeUseCase(code)
            result.fold(
                onError = { _, _ ->
                    setState(
                        state.copy(
                            loading = false, isCodeInvalid = true,
                            error = localization.get("privacy_security_invalid_code").asUiText
                        )
                    )
                    clearCode()
                },
                onSuccess = {
                    setState(state.copy(isCodeInvalid = false, loading = false, error = null))
                    clearCode()
                    launchAction(UiAction.NavigateToSetUpPin)
                }
            )
        }
    }

    /**
     * Same pattern again; a success returns to the privacy and security screen.
     */
    private fun finalizeTwoFA(code: String) {
        viewModelScope.launch {
            onCodeCheckStart()
            val result = finalizeEnableTwoFactorAuthenticationUseCase(code)
            result.fold(
                onError = { _, _ ->
                    setState(
                        state.copy(
                            loading = false,
                            isCodeInvalid = true,
                            error = localization.get("privacy_security_invalid_code").asUiText
                        )
                    )
                    clearCode()
                },
                onSuccess = {
                    setState(state.copy(isCodeInvalid = false, loading = false, error = null))
                    clearCode()
                    launchAction(UiAction.NavigateToPrivacySecurity)
                },
            )
        }
    }

    /**
     * Replaces only the entry at fieldIndex, so ["1","2","","","",""] with (2, "3") becomes
     * ["1","2","3","","",""]. An index outside the list changes no digit but still clears the
     * error. Clearing isCodeInvalid here is what lets validateInput dispatch again after a failed
     * check.
     */
    fun changeCode(fieldIndex: Int, digit: String) {
        val newCode = state.code.mapIndexed { i, code ->
            if (i == fieldIndex) digit else code
        }
        setState(state.copy(code = newCode, isCodeInvalid = false, error = null))
    }

    fun validateInput() {
        // ["1","2","3","4","5","6"] joins to "123456" and passes, while one empty field gives
        // length 5 and nothing is sent. The length is checked on the joined string, not per field.
        val code = state.code.joinToString("")
        // A complete code is six digits and no check may be running or have failed
        val validatedInput = !code.isBlank() && code.isNotEmpty() && TextUtils.isDigitsOnly(code) &&
            !state.loading && !state.isCodeInvalid && code.length == 6
        if (validatedInput) {
            // The when covers all three verification types, so each valid code goes to exactly one
            // check.
            when (state.verificationType) {
                VerificationType.INITIATE_VERIFICATION -> validateVerificationCode(code)
                VerificationType.TWO_FACTOR_AUTHENTICATION_CODE_VERIFICATION -> validateTwoFACode(
                    code
                )

                VerificationType.FINALIZE_TWO_FACTOR_AUTH -> finalizeTwoFA(code)
            }
        }
    }

    /**
     * Only flips the flag in state; showing or hiding the sheet follows from that flag.
     */
    fun showTwoFAHelpBottomSheet(show: Boolean) {
        setState(state.copy(showTwoFAHelpBottomSheet = show))
    }

    /**
     * Setting loading to true makes validateInput refuse further dispatches until the running
     * check sets it back to false.
     */
    private fun onCodeCheckStart() {
        setState(state.copy(loading = true, error = null))
        launchAction(UiAction.CloseKeyboard)
    }

    /**
     * The actions are emitted through launchAction rather than kept in state, so navigation, the
     * timer and the keyboard are one-off events.
     */
    interface UiAction {
        data object CloseKeyboard : UiAction

        data object NavigateToPrivacySecurity : UiAction

        data object NavigateToSetUpPin : UiAction

        /**
         * Filled from the result of the verification-code check.
         */
        data class NavigateToSetup(val secret: String, val url: String) : UiAction

        /**
         * Emitted only after a successful initiate request.
         */
        data object StartTimer : UiAction
    }

}
