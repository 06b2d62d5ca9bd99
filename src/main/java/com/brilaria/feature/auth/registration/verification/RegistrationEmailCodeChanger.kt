/*
 * Forwards each index and code pair unchanged to the view model's changeCode method.
 */
package com.brilaria.feature.auth.registration.verification

internal class RegistrationEmailCodeChanger(
    private val viewModel: RegistrationVerificationViewModel
): Function2<Int, String, Unit>{
    override fun invoke(index: Int, code: String) =
        viewModel.changeCode(index, code)
}
