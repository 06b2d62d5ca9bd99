package com.brilaria.feature.auth.shared_data.util

import android.util.Patterns

/**
 * True when the whole text is an e-mail address.
 */
fun String.isEmailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
