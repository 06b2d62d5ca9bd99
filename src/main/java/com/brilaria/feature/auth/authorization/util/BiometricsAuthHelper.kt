/*
 * Shows a system biometric prompt from a FragmentActivity and reports the outcome through two
 * lambdas. The public extension builds a callback and the prompt info with the private helpers,
 * then starts authentication right away.
 */
package com.brilaria.feature.auth.authorization.util

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.authenticateWithBiometrics(
    title: String,
    description: String? = null,
    cancelText: String,
    onSuccess: () -> Unit = {},
    onError: (errorString: String, errorCode: Int) -> Unit = { _, _ -> },
) {
    // Callbacks run on the main thread, so onSuccess and onError may update UI directly.
    val executor = ContextCompat.getMainExecutor(this)
    val callback = getAuthCallback(
        onSuccess = onSuccess,
        onError = onError,
    )
    val biometricPrompt = BiometricPrompt(this, executor, callback)
    val promptInfo = getPromptInfo(
        title = title,
        description = description,
        cancelText = cancelText
    )
    biometricPrompt.authenticate(promptInfo)
}

private fun getAuthCallback(
    onSuccess: () -> Unit = {},
    onError: (errorString: String, errorCode: Int) -> Unit = { _, _ -> },
): BiometricPrompt.AuthenticationCallback {
    // Only success and error are forwarded. A rejected fingerprint or face attempt calls neither
    // lambda and leaves the prompt open. Tapping the cancel button arrives as an error.
    return object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            onError(errString.toString(), errorCode)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onSuccess()
        }
    }
}

private fun getPromptInfo(
    title: String,
    description: String?,
    cancelText: String,
): BiometricPrompt.PromptInfo {
    // build() throws if the title or cancel text is empty, while a null description simply leaves
    // that line out.
    return BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setDescription(description)
        .setNegativeButtonText(cancelText)
        .build()
}
