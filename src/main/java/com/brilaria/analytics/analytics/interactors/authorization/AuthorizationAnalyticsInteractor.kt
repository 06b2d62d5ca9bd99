/*
 * Turns authorization and registration screen actions into analytics events. Each method builds a
 * new event object and passes it to the injected ForexEventSender through log. The interactor
 * holds no state besides the sender, so its methods can be called in any order and any number of
 * times. Each call results in exactly one log call. The event class, not this interactor, fixes
 * which providers receive an event.
 */
package com.brilaria.analytics.analytics.interactors.authorization

import com.brilaria.analytics.analytics.ForexEventSender
import com.brilaria.analytics.analytics.interactors.authorization.events.login.GlobalLoginEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.login.LoginEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.login.LoginPressedEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.login.LoginPressedHelpEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.login.LoginPressedSendLogsEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterEnabledBiometryEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterFilledPersonalDataEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterPressedCreatePasswordEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterPressedNeedHelpEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterPressedVerifyBySmsEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterSelectedResidenceEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterWithEmailPressedEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegisterWithPhonePressedEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.RegistrationCompletedEvent
import com.brilaria.analytics.analytics.interactors.authorization.events.registration.getRegistrationType

import javax.inject.Inject

/**
 * Events go straight to the sender; this class does no buffering, filtering or de-duplication of
 * repeated calls.
 */
class AuthorizationAnalyticsInteractor @Inject constructor(
    private val sender: ForexEventSender
) {

    /**
     * A null method is still logged as ap_login, with a null ap_login_method value. It goes to the
     * FACEBOOK and ZALVIVIO providers, not Firebase.
     */
    fun onUserLoggedIn(method: LoginEvent.LoginMethod?) {
        sender.log(LoginEvent(method))
    }

    fun onUserGlobalLoggedIn() {
        // Unlike onUserLoggedIn, this logs ActionLogin with no parameters and to Firebase only. A
        // flow that needs both provider sets must therefore call both methods.
        sender.log(GlobalLoginEvent())
    }

    fun onRegistrationCompleted(isEmail: Boolean) {
        // The flag is not sent as is: getRegistrationType first converts it into the value that
        // RegistrationCompletedEvent receives.
        sender.log(RegistrationCompletedEvent(getRegistrationType(isEmail)))
    }

    fun onRegisterWithEmailPressed() {
        sender.log(RegisterWithEmailPressedEvent())
    }

    fun onRegisterWithPhonePressed() {
        sender.log(RegisterWithPhonePressedEvent())
    }

    fun onRegisterPressedSmsVerify() {
        sender.log(RegisterPressedVerifyBySmsEvent())
    }

    fun onRegisterPressedNeedHelp() {
        sender.log(RegisterPressedNeedHelpEvent())
    }

    fun onRegisterPressedCreatePassword() {
        sender.log(RegisterPressedCreatePasswordEvent())
    }

    fun onRegisterEnabledBiometry() {
        sender.log(RegisterEnabledBiometryEvent())
    }

    fun onRegisterSelectedResidence() {
        sender.log(RegisterSelectedResidenceEvent())
    }

    fun onRegisterFilledPersonalData() {
        sender.log(RegisterFilledPersonalDataEvent())
    }

    /**
     * The three login button handlers send Firebase-only events named login_help_pressed,
     * login_send_logs_pressed and login_pressed, none of which has parameters.
     */
    fun onLoginPressedHelp() {
        sender.log(LoginPressedHelpEvent())
    }

    fun onLoginPressedSendLogs() {
        sender.log(LoginPressedSendLogsEvent())
    }

    fun onLoginPressed() {
        sender.log(LoginPressedEvent())
    }
}
