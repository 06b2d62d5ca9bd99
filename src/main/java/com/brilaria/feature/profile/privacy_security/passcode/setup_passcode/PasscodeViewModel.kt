/*
 * A view model drives a passcode setup flow. On start it loads the stored passcode and picks
 * CURRENT (verify the existing one) or CREATE (none stored). Digits go into one shared
 * passcodeInput buffer. setPasscode copies that buffer into the slot of the active step and
 * recomputes the navigation flags, while the check methods set the error flags.
 * setPasscodeSetupState moves between steps, clearing the buffer and the slot of the step being
 * entered. savePasscode persists passcodeInput rather than createPasscodeInput, so the buffer must
 * still hold the confirmed digits when it is called.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.common.di.VersionName
import com.brilaria.core.domain.authorization.usecase.GetPasscodeUseCase
import com.brilaria.core.domain.authorization.usecase.SavePasscodeUseCase
import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.model.PasscodeAction
import com.brilaria.core.util.extension.isValidPasscodeLength as hasValidPasscodeLength
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PasscodeViewModel @Inject constructor(
    private val getPasscodeUseCase: GetPasscodeUseCase,
    private val savePasscodeUseCase: SavePasscodeUseCase,

    @VersionName val versionName: String

) : ViewModel() {

    /**
     * The injected version gets a "v." prefix, so "1.2" is shown as "v.1.2".
     */
    private val _uiState = MutableStateFlow(PasscodeState(versionName = "v.${versionName}"))
    val uiState: StateFlow<PasscodeState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // initPasscode launches its own coroutine, so this one returns at once and
            // isInitialLoading stays true until the fetch's success branch clears it.
            _uiState.update { it.copy(passcodeAction = null, isInitialLoading = true) }
            initPasscode()
        }
    }

    fun savePasscode() {
        viewModelScope.launch {

            // The buffer is read when the coroutine runs. Only a success branch is given, and it
            // sets passcodeSaved.
            savePasscodeUseCase(uiState.value.passcodeInput).fold(
                onSuccess = {
                    _uiState.update { it.copy(passcodeSaved = true) }
                }
            )
        }
    }

    fun checkShowErrorOnCompare() {
        _uiState.update {
            val create = it.createPasscodeInput
            val compare = it.comparePasscodeInput
            // The error needs both entries at full length, so a half-typed confirmation shows
            // nothing: "1234" vs "1243" gives true, "1234" vs "12" gives false.
            it.copy(showErrorOnCompare = isValidPasscodeLength(create) && isValidPasscodeLength(compare) && create != compare)
        }
    }

    fun checkShowErrorOnCurrent() {
        _uiState.update {
            val currentPasscode = it.currentPasscode
            val currentInput = it.passcodeInput
            // The buffer is checked against the stored passcode only once it has a valid length.
            it.copy(showErrorOnCurrent = isValidPasscodeLength(currentInput) && currentPasscode != currentInput)
        }
    }

    /**
     * This flags a new passcode that equals the current one; a valid-length match such as "1234"
     * against a stored "1234" gives true.
     */
    fun checkShowErrorOnCreate() {
        _uiState.update {
            val currentPasscode = it.currentPasscode
            val createPasscode = it.createPasscodeInput

            it.copy(
                showErrorOnCreate = isValidPasscodeLength(createPasscode) && currentPasscode == createPasscode
            )
        }
    }

    private fun checkCanNavigateToCompare() {
        _uiState.update {
            val action = it.passcodeAction
            val input = it.createPasscodeInput
            val currentPasscode = it.currentPasscode

            // The new passcode must have a valid length and differ from the current one
            val canNavigate =
                action == PasscodeAction.CREATE && isValidPasscodeLength(input) && currentPasscode != input
            // Besides the length and difference rules, the step must be CREATE, so the flag stays
            // false in any other step.
            it.copy(canNavigateToCompare = canNavigate)
        }
    }

    /**
     * Both sides must have a valid length, so a blank stored passcode can never unlock the create
     * step from here.
     */
    private fun checkCanNavigateToCreate() {
        _uiState.update {
            val currentPasscode = it.currentPasscode
            val currentInput = it.passcodeInput
            it.copy(
                canNavigateToCreate = currentPasscode == currentInput && isValidPasscodeLength(
                    currentInput
                ) && isValidPasscodeLength(
                    currentPasscode
                )
            )
        }
    }

    /**
     * Saving is allowed only when create and compare entries match and both have a valid length.
     */
    private fun checkCanSavePasscode() {
        _uiState.update {
            val create = uiState.value.createPasscodeInput
            val compare = uiState.value.comparePasscodeInput
            it.copy(
                canSavePasscode = create == compare && isValidPasscodeLength(
                    create
                ) && isValidPasscodeLength(compare)
            )
        }
    }

    fun addPinNumber(number: String) {
        val currentPasscode = uiState.value.passcodeInput
        // The buffer is capped at four characters and extra digits are dropped: "123" plus "4"
        // gives "1234", and a further "5" is ignored.
        if (currentPasscode.length < 4)
            _uiState.update { it.copy(passcodeInput = currentPasscode + number) }
    }

    fun removePinNumber() {
        // dropLast leaves an empty buffer empty, so repeated removals stop at "".
        _uiState.update { state ->
            state.copy(passcodeInput = state.passcodeInput.dropLast(1))
        }
    }

    /**
     * This is called when entering a step. The entered step's slot is cleared so stale digits from
     * an earlier attempt cannot satisfy the match checks.
     */
    fun setPasscodeSetupState(action: PasscodeAction?) {
        when (action) {
            PasscodeAction.CREATE -> {
                setCreatePasscodeInputValue("")
            }

            PasscodeAction.COMPARE -> {
                setComparePasscodeInputValue("")
            }

            else -> {}
        }

        // canNavigateToCompare is reset only when entering CREATE; the other flags keep their
        // values until the next check runs.
        _uiState.update { state ->
            state.copy(
                passcodeInput = "",
                canNavigateToCompare = if (action == PasscodeAction.CREATE) false else state.canNavigateToCompare,
                passcodeAction = action
            )
        }
    }

    /**
     * This commits the buffer for the active step. The slot must be written before the check,
     * since the checks read the slots from state.
     */
    fun setPasscode() {
        val passcodeInput = uiState.value.passcodeInput
        val passcodeAction = uiState.value.passcodeAction
        when (passcodeAction) {
            PasscodeAction.CREATE -> {
                setCreatePasscodeInputValue(passcodeInput)
                checkCanNavigateToCompare()
            }

            PasscodeAction.COMPARE -> {
                setComparePasscodeInputValue(passcodeInput)
                checkCanSavePasscode()
            }

            PasscodeAction.CURRENT -> {
                // In the CURRENT step the buffer is compared in place and not copied into any
                // slot.
                checkCanNavigateToCreate()
            }

            else -> {}
        }
    }


    /**
     * This clears the active step's slot and the buffer, but leaves the derived flags unchanged.
     */
    fun resetPasscode() {
        val passcodeAction = uiState.value.passcodeAction
        when (passcodeAction) {
            PasscodeAction.CREATE -> {
                setCreatePasscodeInputValue("")
            }

            PasscodeAction.COMPARE -> {
                setComparePasscodeInputValue("")
            }

            else -> {}
        }

        resetPasscodeInput()
    }

    private fun setCreatePasscodeInputValue(value: String) {
        _uiState.update { state ->
            state.copy(createPasscodeInput = value)
        }
    }

    private fun setComparePasscodeInputValue(value: String) {
        _uiState.update { state ->
            state.copy(comparePasscodeInput = value)
        }
    }

    fun resetPasscodeInput() {
        _uiState.update { state ->
            state.copy(passcodeInput = "")
        }
    }

    private fun initPasscode() {
        viewModelScope.launch {
            getPasscodeUseCase(Unit).fold(
                onSuccess = { passcode ->
                    val action =
                        if (passcode.isBlank()) PasscodeAction.CREATE else PasscodeAction.CURRENT
                    _uiState.update { state ->
                        state.copy(currentPasscode = passcode, passcodeAction = action, isInitialLoading = false)
                    }
                }
            )
        }
    }

    /**
     * This delegates to the shared string extension, so the length rule lives there, separate from
     * the four-character cap in addPinNumber.
     */
    private fun isValidPasscodeLength(passcode: String): Boolean = passcode.hasValidPasscodeLength()
}
