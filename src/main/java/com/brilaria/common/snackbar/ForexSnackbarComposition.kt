/*
 * Supplies a snackbar delegate to a Compose subtree through a composition local. Content inside it
 * reads the delegate from LocalForexSnackbarDelegate.current.
 */
package com.brilaria.common.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

val LocalForexSnackbarDelegate = compositionLocalOf<ForexSnackbarDelegate> {
    // There is no default delegate, so reading the local outside ForexSnackbarComposition throws.
    error("No Snackbar Delegate initialised")
}

@Composable
fun ForexSnackbarComposition(state: ForexSnackbarDelegate, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalForexSnackbarDelegate provides state) {
        content()
    }
}
