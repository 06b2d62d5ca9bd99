/*
 * Holds the screen state for renaming an account. When created, it loads the current name and id
 * once and validates the name. It re-validates the text as the user types, and saves the new name
 * through a use case. Every change goes through one MutableStateFlow, which is exposed read-only
 * as uiState. The UI watches navigateBack to know when to close and can call accountNameReset to
 * clear it. updateAccountName takes the id as an argument rather than reading accountId from
 * state.
 */
package com.brilaria.feature.self_trading.account_overview.bottomsheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.account.usecase.SetAccountNameUseCase
import com.brilaria.core.domain.account_overview.usecase.GetAccountNameUseCase
import com.brilaria.core.domain.profile.model.AccountNameParams
import com.brilaria.core.util.validation.TextInputState
import com.brilaria.core.util.validation.ValidationResult
import com.brilaria.core.util.validation.validateRuleName
import com.brilaria.designsystem.localization.Localization
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountRenameViewModel @Inject internal constructor(
    private val setMyAccountNameUseCase: SetAccountNameUseCase,
    private val getAccountNameUseCase: GetAccountNameUseCase,
    private val localization: Localization,
) : ViewModel() {
    private val _uiState: MutableStateFlow<AccountRenameState> = MutableStateFlow(AccountRenameState())
    val uiState: StateFlow<AccountRenameState> = _uiState.asStateFlow()

    /**
     * maxNameSize is only compared against the input length in onAccountNameChange; the text field
     * itself does not read it here.
     */
    data class AccountRenameState(
        val accountNameInput: TextInputState = TextInputState(),
        val accountId: String = "",
        val maxNameSize: Int = 30,
        val navigateBack: Boolean = false,
    )

    init {
        viewModelScope.launch {
            // Only a success handler is given, so if loading fails this block leaves the defaults
            // in place, including an empty accountId.
            getAccountNameUseCase(Unit).fold(
                onSuccess = { accountData ->
                    _uiState.update { current ->
                        current.copy(
                            accountNameInput = _uiState.value.accountNameInput.copy(
                                input = accountData.name,
                                validationResult = accountData.name.validateRuleName(localization),
                            ),
                            accountId = accountData.id,
                        )
                    }
                },
            )
        }
    }

    fun updateAccountName(name: String, accountId: String) {
        viewModelScope.launch {
            // A success sets navigateBack to true so the sheet can close. An error writes false,
            // so a failed save never leaves the sheet closing.
            setMyAccountNameUseCase(
                AccountNameParams(
                    id = accountId,
                    name = name,
                ),
            ).fold(
                onSuccess = {
                    _uiState.update { oldState ->
                        oldState.copy(navigateBack = true)
                    }
                },
                onError = { _, _ ->
                    _uiState.update { oldState ->
                        oldState.copy(navigateBack = false)
                    }
                },
            )
        }
    }

    fun onAccountNameChange(value: String) {
        _uiState.update { currentState ->
            currentState.copy(
                accountNameInput = _uiState.value.accountNameInput.copy(
                    input = value,
                    validationResult = if (value.length == _uiState.value.maxNameSize) {
                        _uiState.value.accountNameInput.validationResult
                    } else {
                        value.validateRuleName(localization)
                    },
                ),
            )
        }
    }

    /**
     * Validates the rejected, longer text but leaves input untouched. The field keeps its last
     * accepted text while showing the result for what was typed.
     */
    fun onValueOverflow(value: String) {
        _uiState.update { currentState ->
            currentState.copy(
                accountNameInput = _uiState.value.accountNameInput.copy(
                    validationResult = value.validateRuleName(localization),
                ),
            )
        }
    }

    /**
     * Clears the validation result to Empty and navigateBack to false. The entered text and
     * accountId are kept.
     */
    fun accountNameReset() {
        _uiState.update { currentState ->
            currentState.copy(
                accountNameInput = _uiState.value.accountNameInput.copy(
                    validationResult = ValidationResult.Empty,
                ),
                navigateBack = false,
            )
        }
    }
}
