/*
 * Wraps the view model's changeCode as a two-argument function, passing each index and value
 * straight through.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification

class TwoFAVerificationChangeCode(private val viewModel: TwoFAVerificationViewModel) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, value: String) {
        viewModel.changeCode(index, value)
    }
}
