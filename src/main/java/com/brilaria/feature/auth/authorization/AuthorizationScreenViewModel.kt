/*
 * When it is created, the view model looks up the most recent credentials. If it finds an email or
 * phone, it emits an OpenLogin action carrying them. The state's loading flag starts true and is
 * cleared in every outcome, including errors.
 */
package com.brilaria.feature.auth.authorization

import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.authorization.model.LatestCredentials
import com.brilaria.core.domain.authorization.usecase.GetLatestCredentialsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AuthorizationScreenViewModel @Inject constructor(
    private val getLatestCredentialsUseCase: GetLatestCredentialsUseCase,
) : InteractiveStatefulViewModel<AuthorizationScreenViewModel.AuthorizationState, AuthorizationScreenViewModel.UiAction>(AuthorizationState()) {

    init {
        viewModelScope.launch {
            // Runs once per view model instance. A None result or an error clears loading without
            // emitting any action.
            getLatestCredentialsUseCase(Unit).fold(
                onSuccess = {
                    when (it) {
                        is LatestCredentials.Email -> {
                            // Loading is cleared only after OpenLogin has been emitted, so the
                            // state reads as loading until then.
                            viewModelScope.launch {
                                // Email credentials have no country, so countryId is null.
                                emitAction(UiAction.OpenLogin(null, it.email))
                                state = state.copy(loading = false)
                            }
                        }

                        is LatestCredentials.Phone -> {
                            viewModelScope.launch {
                                emitAction(UiAction.OpenLogin(it.countryId, it.phone))
                                state = state.copy(loading = false)
                            }
                        }

                        LatestCredentials.None -> state = state.copy(loading = false)
                    }
                },
                onError = { _, _ ->
                    state = state.copy(loading = false)
                },
            )
        }
    }

    /**
     * Loading defaults to true, so the state reads as loading until the lookup started in init
     * finishes.
     */
    data class AuthorizationState(
        val loading: Boolean = true,
    )

    sealed interface UiAction {
        /**
         * countryId is set only for phone credentials, and username holds either the email or the
         * phone number.
         */
        data class OpenLogin(val countryId: String?, val username: String) : UiAction
    }
}
