/*
 * Drives entry and checking of the emailed code. changeCode edits one field, verifyCode joins the
 * fields and submits them with the email stored by setEmail, and requestCode sends a new code and
 * restarts the timer. setEmail has to run before verifyCode, because email starts empty. Both
 * calls report failures as the first message of the first error property.
 */
package com.brilaria.feature.profile.verification.email

import androidx.lifecycle.viewModelScope

import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.common.view_model.setState
import com.brilaria.core.domain.authorization.usecase.VerifyEmailRequestCodeUseCase
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.core.domain.verification.VerifyEmailCodeUseCase
import com.brilaria.core.domain.verification.model.ChangeEmailData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class EmailVerificationCodeViewModel @Inject constructor(
    private val verifyEmailCodeUseCase: VerifyEmailCodeUseCase,
    private val verifyEmailRequestCodeUseCase: VerifyEmailRequestCodeUseCase
) : InteractiveStatefulViewModel<EmailVerificationCodeState, EmailVerificationCodeViewModel.UiAction>(
    EmailVerificationCodeState()
) {

    init {
        // StartTimer is dispatched when the view model is created and after each code resent.
        launchAction(UiAction.StartTimer)
    }

    fun setEmail(email: String) = setState { copy(email = email) }

    /**
     * The reset keeps six entries so that the field indexes used by changeCode still line up.
     */
    fun clearCode() = setState { copy(code = listOf("", "", "", "", "", "")) }

    fun verifyCode() {
        viewModelScope.launch {
            // verifyCode sets loading itself, while requestCode relies on the use case's onLoading
            // callback.
            setState { copy(loading = true, error = null) }
            // reduce concatenates the fields, so ["1","2","3","4","5","6"] becomes "123456".
            // reduce needs a non-empty list.
            verifyEmailCodeUseCase(ChangeEmailData(state.email, state.code.reduce { acc, s -> acc + s })).fold(
                onError = { error, errors ->
                    setState {
                        // If no property messages exist, error becomes null.
                        copy(
                            loading = false,
                            error = error.toApiExceptionError().properties.firstOrNull()?.errors?.firstOrNull()
                        )
                    }
                    clearCode()
                },
                onSuccess = {
                    clearCode()
                    setState { copy(success = true, loading = false) }
                }
            )
        }
    }

    fun requestCode(email: String) {
        viewModelScope.launch {
            // After a successful resend, the StartTimer action is dispatched again.
            verifyEmailRequestCodeUseCase(email).fold(
                onLoading = { setState { copy(loading = true, error = null) } },
                onError = { error, errors ->
                    setState {
                        copy(
                            loading = false,
                            error = error.toApiExceptionError().properties.firstOrNull()?.errors?.firstOrNull()
                        )
                    }
                },
                onSuccess = {
                    setState { copy(loading = false) }
                    launchAction(UiAction.StartTimer)
                }
            )
        }
    }

    /**
     * Clearing error means typing dismisses the last message. For example, fieldIndex 2 with "7"
     * turns ["1","2","","","",""] into ["1","2","7","","",""]. An index outside the list changes
     * no field.
     */
    fun changeCode(fieldIndex: Int, digit: String) {
        setState {
            copy(error = null, code = code.mapIndexed { index, item -> if (index == fieldIndex) digit else item })
        }
    }

    sealed interface UiAction {
        data object StartTimer : UiAction
    }

}
