/*
 * Holds how many incorrect passcode attempts are allowed.
 */
package com.brilaria.feature.launcher.passcode

internal const val ALLOWED_INCORRECT_PASSCODE_ATTEMPTS = 5
