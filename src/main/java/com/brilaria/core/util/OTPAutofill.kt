/*
 * Spreads an OTP string over per-digit fields, calling changeCode once for each index and
 * character.
 */
package com.brilaria.core.util

fun onOTPAutofill(otp: String, changeCode: (Int, String) -> Unit) {
	otp.forEachIndexed { index, char ->
		changeCode(index, char.toString())
	}
}
