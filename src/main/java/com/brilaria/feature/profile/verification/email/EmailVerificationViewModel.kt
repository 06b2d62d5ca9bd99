/*
 * Holds the email verification screen state in a StateFlow and requests a verification code for
 * the entered email. setEmail stores the address, and verify sends it through the use case. verify
 * then turns the result into either error messages or a flag to open the next screen.
 * nextScreenOpened clears that flag and any error after the screen has acted on it. Every change
 * goes through MutableStateFlow.update, so each one is applied against the latest state.
 */
package com.brilaria.feature.profile.verification.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.authorization.usecase.VerifyEmailRequestCodeUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(
    private val verifyEmailRequestCodeUseCase: VerifyEmailRequestCodeUseCase,
    private val localization: Localization
) : ViewModel() {

    /**
     * Private mutable source; callers only see the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(EmailVerificationState())
    val uiState: StateFlow<EmailVerificationState> = _uiState.asStateFlow()

    fun verify() {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }

            // Read after loading is set; the email is the one from the last setEmail call, or
            // empty if none was made.
            val email = uiState.value.email

            verifyEmailRequestCodeUseCase.invoke(email).fold(
                onError = { _, error ->
                    _uiState.update { state ->
                        val errors = error?.email?.map { UiText.DynamicString(it) }
                        // Fall back to a generic message when the server sent no field errors
                        val errorInfo = errors ?: listOf(localization.get("verification_email_invalid_email_address").asUiText)

                        state.copy(
                            loading = false,
                            error = true,
                            errorInfo = errorInfo
                        )
                    }
                },
                onSuccess = {
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            openNextScreen = true
                        )
                    }
                }
            )
        }
    }

    fun setEmail(email: String) {
        _uiState.update { state ->
            state.copy(
                email = email,
                canProceed = true
            )
        }
    }

    /**
     * Resets the one-shot flags so a later state emission does not reopen the next screen or show
     * a stale error.
     */
    fun nextScreenOpened() {
        _uiState.update { state ->
            state.copy(
                openNextScreen = false,
                error = false,
                errorInfo = null
            )
        }
    }
}
