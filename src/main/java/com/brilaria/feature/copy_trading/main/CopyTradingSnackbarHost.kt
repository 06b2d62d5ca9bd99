package com.brilaria.feature.copy_trading.main

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.designsystem.component.snackbar.ForexSnackbar
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals

/**
 * The copy trading scaffold's snackbar slot: shows the snackbars of the shared snackbar delegate in
 * the app's look.
 */
@Composable
internal fun copyTradingSnackbarHost() {
    SnackbarHost(LocalForexSnackbarDelegate.current.snackbarHostState) { data ->
        val visuals = data.visuals
        if (visuals is ForexSnackbarVisuals.GenericVisuals) {
            ForexSnackbar(
                visuals = visuals,
                onDismiss = { data.dismiss() },
            )
        }
    }
}
