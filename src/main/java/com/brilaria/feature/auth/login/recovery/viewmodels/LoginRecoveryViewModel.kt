/*
 * Keeps the login-recovery form inputs in LoginRecoveryState by replacing the state with an
 * updated copy on each call. It stores the phone number with its country code, the email, the
 * password and the verification code. No method sends anything; each method only sets or clears a
 * field.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

import com.brilaria.common.di.VersionName
import com.brilaria.common.view_model.StatefulViewModel
import javax.inject.Inject
import com.brilaria.common.view_model.getState
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LoginRecoveryViewModel @Inject constructor(
    @VersionName val versionName: String
) : StatefulViewModel<LoginRecoveryState>(LoginRecoveryState()) {

    init {
        // Puts the injected version name into state once, at construction.
        setState(getState().copy(versionName = versionName))
    }

    fun setPhoneData(phoneNumber: String, countryCode: String) {
        setState(getState().copy(phoneNumber = phoneNumber, countryCode = countryCode))
    }

    fun clearPhoneData() {
        // Only the number is cleared; countryCode keeps its last value.
        setState(getState().copy(phoneNumber = ""))
    }

    fun setEmailData(email: String) {
        setState(getState().copy(email = email))
    }

    fun clearEmailData() {
        setState(getState().copy(email = ""))
    }

    fun clearVerificationCode() {
        setState(getState().copy(verificationCode = ""))
    }

    fun setPassword(password: String) {
        setState(getState().copy(password = password))
    }
}
