/*
 * Keeps one composable lambda that shows the verification bottom sheet content in phone mode with
 * SMS verification offered.
 */
package com.brilaria.feature.auth.registration.verification.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsRegistrationVerificationBottomSheetKt {
  /**
   * The resend callback is a remembered no-op.
   */
  internal val phoneVerificationWithSmsPreviewContent: @Composable () -> Unit = {
        RegistrationVerificationBottomSheetContent(
            isPhone = true,
            showVerifyBySms = true,
            onResendCode = remember { {} },
        )
      }
}
