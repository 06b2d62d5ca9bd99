package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode

/**
 * Wraps viewModel.removePinNumber so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCreateRef1(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.removePinNumber()
    }
}

/**
 * Wraps viewModel.resetPasscode so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCreateRef2(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetPasscode()
    }
}

/**
 * Wraps viewModel.addPinNumber so it can be passed as a (String) -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCreateRef3(private val viewModel: PasscodeViewModel) : Function1<String, Unit> {
    override fun invoke(digit: String) {
        viewModel.addPinNumber(digit)
    }
}

/**
 * Wraps viewModel.setPasscode so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCreateRef4(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.setPasscode()
    }
}

/**
 * Wraps viewModel.resetPasscodeInput so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCreateRef5(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetPasscodeInput()
    }
}

/**
 * Wraps viewModel.checkShowErrorOnCreate so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCreateRef6(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.checkShowErrorOnCreate()
    }
}

/**
 * Wraps viewModel.removePinNumber so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCompareRef1(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.removePinNumber()
    }
}

/**
 * Wraps viewModel.addPinNumber so it can be passed as a (String) -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCompareRef2(private val viewModel: PasscodeViewModel) : Function1<String, Unit> {
    override fun invoke(digit: String) {
        viewModel.addPinNumber(digit)
    }
}

/**
 * Wraps viewModel.setPasscode so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCompareRef3(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.setPasscode()
    }
}

/**
 * Wraps viewModel.resetPasscode so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCompareRef4(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetPasscode()
    }
}

/**
 * Wraps viewModel.checkShowErrorOnCompare so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCompareRef5(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.checkShowErrorOnCompare()
    }
}

/**
 * Wraps viewModel.savePasscode so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCompareRef6(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.savePasscode()
    }
}

/**
 * Wraps viewModel.removePinNumber so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCurrentRef1(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.removePinNumber()
    }
}

/**
 * Wraps viewModel.resetPasscodeInput so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCurrentRef2(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetPasscodeInput()
    }
}

/**
 * Wraps viewModel.checkShowErrorOnCurrent so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCurrentRef3(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.checkShowErrorOnCurrent()
    }
}

/**
 * Wraps viewModel.addPinNumber so it can be passed as a (String) -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCurrentRef4(private val viewModel: PasscodeViewModel) : Function1<String, Unit> {
    override fun invoke(digit: String) {
        viewModel.addPinNumber(digit)
    }
}

/**
 * Wraps viewModel.setPasscode so it can be passed as a () -> Unit.
 */
@Suppress("UNUSED")
class PasscodeRouteCurrentRef5(private val viewModel: PasscodeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.setPasscode()
    }
}
