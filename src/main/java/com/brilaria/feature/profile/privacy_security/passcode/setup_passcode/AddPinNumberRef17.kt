/*
 * Wraps the view model's addPinNumber as a String-to-Unit function that passes each digit straight
 * through.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode

@Suppress("UNUSED")
class AddPinNumberRef17(private val viewModel: PasscodeViewModel) : Function1<String, Unit> {
    override fun invoke(digit: String) {
        viewModel.addPinNumber(digit)
    }

}
