/*
 * Holds the passcode flow's screen values, including the digit inputs, navigation and error flags,
 * and the chosen action, in one immutable snapshot. The version label composable reads versionName
 * from it through a Compose State.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode

import com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.model.PasscodeAction

/**
 * By default every input string is empty, every flag is false except isInitialLoading, and
 * passcodeAction is null.
 */
data class PasscodeState(

    val currentPasscode: String = "",
    val canSavePasscode: Boolean = false,
    val createPasscodeInput: String = "",
    val comparePasscodeInput: String = "",
    val passcodeInput: String = "",
    val passcodeSaved: Boolean = false,
    val canNavigateToCompare: Boolean = false,
    val showErrorOnCompare: Boolean = false,
    val canNavigateToCreate: Boolean = false,
    val showErrorOnCurrent: Boolean = false,

    val showErrorOnCreate: Boolean = false,
    val passcodeAction: PasscodeAction? = null,
    val isInitialLoading: Boolean = true,
    val versionName: String = ""
)
