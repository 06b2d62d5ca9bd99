/*
 * Loads once, when the view model is created, whether the user has a phone and whether email and
 * phone are verified, and publishes these as UiState. The use case runs in viewModelScope, so the
 * load is cancelled if the view model is cleared first.
 */
package com.brilaria.feature.auth.registration.complete_personal_data

import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.user.usecase.GetCompletePersonalDataStateUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CompletePersonalDataViewModel @Inject constructor(
    private val getCompletePersonalDataStateUseCase: GetCompletePersonalDataStateUseCase
) : StatefulViewModel<CompletePersonalDataViewModel.UiState>(UiState()) {

    /**
     * Until the load finishes, the screen sees hasPhone as true and both verifications as false.
     */
    data class UiState(
        val hasPhone: Boolean = true,
        val isEmailVerified: Boolean = false,
        val isPhoneVerified: Boolean = false
    )

    init {
        viewModelScope.launch {
            // The result is destructured by position, so its components must come in the order
            // hasPhone, isPhoneVerified, isEmailVerified.
            getCompletePersonalDataStateUseCase(Unit).fold { (hasPhone, isPhoneVerified, isEmailVerified) ->
                setState(
                    state.copy(hasPhone = hasPhone, isEmailVerified = isEmailVerified, isPhoneVerified = isPhoneVerified)
                )
            }
        }
    }

}
