/*
 * Loads agreement items once, when the view model is created, and exposes the result as observable
 * screen state. On success the items are stored. On failure a snackbar message goes into the state
 * instead, and both paths set loading to false.
 */
package com.brilaria.feature.profile.agreements

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.common.fold
import com.brilaria.core.domain.profile.agreements.model.AgreementModel
import com.brilaria.core.domain.profile.agreements.usecase.GetAgreementItemsUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.Localization

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AgreementsViewModel @Inject constructor(
    private val localization: Localization,
    getAgreementItems: GetAgreementItemsUseCase,
) : ViewModel() {
    private val _uiState: MutableStateFlow<AgreementsState> = MutableStateFlow(AgreementsState())
    val uiState: StateFlow<AgreementsState> = _uiState.asStateFlow()

    init {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // it returns.
        viewModelScope.launch {
            getAgreementItems(Unit).fold(
                onSuccess = { items ->
                    _uiState.update { state -> state.copy(loading = false, items = items) }
                },
                onError = { error, _ ->
                    showErrorSnackbar(error.localizedMessage)
                },
            )
        }
    }

    /**
     * Uses the error's localized message when there is one; a null message falls back to the
     * localized smth_went_wrong text. The items are left unchanged.
     */
    private fun showErrorSnackbar(error: String?) {
        val errorUiText: UiText =
            error?.let { UiText.DynamicString(value = it) }
                ?: localization.get("smth_went_wrong").asUiText
        _uiState.update { state ->
            state.copy(
                loading = false,
                snackbarVisuals = ForexSnackbarVisuals.GenericVisuals(
                    message = errorUiText,
                ),
            )
        }
    }

    /**
     * An immutable snapshot; every change goes through copy inside update, so concurrent updates
     * don't overwrite each other.
     */
    data class AgreementsState(
        val loading: Boolean = false,
        val items: List<AgreementModel> = emptyList(),
        val snackbarVisuals: ForexSnackbarVisuals? = null,
    )
}
