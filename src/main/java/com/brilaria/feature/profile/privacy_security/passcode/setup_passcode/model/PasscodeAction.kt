package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode.model

/**
 * The step of the passcode flow: enter the current passcode, create a new one, or repeat it to
 * compare.
 */
enum class PasscodeAction {
    CURRENT,
    CREATE,
    COMPARE,
}
