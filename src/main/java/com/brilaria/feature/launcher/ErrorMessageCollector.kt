/*
 * Turns emitted PIN attempt counts into the error text on the launcher screen, vibrating on a
 * failed attempt. It also clears the entered PIN buffer after each non-null emission.
 */
package com.brilaria.feature.launcher

import androidx.compose.runtime.MutableState
import com.brilaria.core.util.vibrate
import com.brilaria.feature.launcher.passcode.PinPasscodeAction
import com.brilaria.feature.launcher.vm.MAX_LOGIN_ATTEMPTS
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(
    private val activity: LinkingLauncherActivity,
    private val errorMessageState: MutableState<String>,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A null emission does nothing: the message stays as it was and the buffer is kept.
        value?.let {
            // A value of MAX_LOGIN_ATTEMPTS clears the message without vibrating. Any other value is
            // appended after the localized error text.
            if (it == MAX_LOGIN_ATTEMPTS) {
                errorMessageState.value = ""
            } else {
                // For a value of 2, the text is the localized auth_timer_pin_error string, a
                // space, then 2.
                errorMessageState.value =
                    "${activity.localization.get("auth_timer_pin_error")} $it"
                activity.vibrate()
            }
            // Runs after both branches, so every non-null count empties the entered PIN.
            activity.viewModel.setPasscodeInput(PinPasscodeAction.OnClearBuffer)
        }
    }
}
