package com.brilaria.feature.launcher.vm

/**
 * The launcher's passcode entry.
 */
internal object LoginPasscodeComponent {
    /**
     * Number of digits in a passcode.
     */
    const val LEN = 4
}
