/*
 * Lets the view model's changeCode be passed wherever a two-argument function of position and
 * value is expected. invoke casts the bound receiver to the view model and passes both arguments
 * on unchanged.
 */
package com.brilaria.feature.auth.login.recovery.screens

import com.brilaria.feature.auth.login.recovery.viewmodels.LoginRecoveryVerificationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function2

// Bound reference to LoginRecoveryVerificationViewModel.changeCode.
internal class LoginRecoveryVerificationChangeCode(
    receiver: Any,
) : FunctionReferenceImpl(
		2,
		receiver,
        LoginRecoveryVerificationViewModel::class.java,
		"changeCode", "changeCode(ILjava/lang/String;)V", 0
	),
	Function2<Int, String, Any?> {
		override fun invoke(position: Int, value: String) {
			(receiver as LoginRecoveryVerificationViewModel).changeCode(position, value)
		}
	}
