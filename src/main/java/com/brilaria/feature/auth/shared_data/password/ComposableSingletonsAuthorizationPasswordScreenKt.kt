/*
 * Exposes the error sample composable through a singleton holder as passwordScreenErrorSample.
 */
package com.brilaria.feature.auth.shared_data.password

import androidx.compose.runtime.Composable

object ComposableSingletonsAuthorizationPasswordScreenKt {
    internal val passwordScreenErrorSample: @Composable () -> Unit = AuthorizationPasswordScreenErrorSample
}
