package com.brilaria.feature.launcher.passcode

/**
 * Input sent from the passcode keypad to the launcher view model.
 */
sealed interface PinPasscodeAction {
    data class OnKeypadDigit(val digit: String) : PinPasscodeAction
    data object OnClearKey : PinPasscodeAction
    data object OnClearLongKey : PinPasscodeAction
    data object OnClearBuffer : PinPasscodeAction
}
