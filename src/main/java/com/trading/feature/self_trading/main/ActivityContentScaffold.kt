/*
 * Assembles the main screen's Material3 Scaffold. The bottom bar, snackbar host and content slots
 * are each built from a helper object that gets the shared main state and the activity. The
 * snackbar host state, snackbar delegate, coroutine scope and SumSub error-dialog flag are only
 * passed through to the slots that use them.
 */
package com.trading.feature.self_trading.main

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.designsystem.theme.ForexTheme

import kotlinx.coroutines.CoroutineScope

/**
 * Every value is kept only so it can be handed to the slot builders on each composition, and the
 * class keeps no state of its own.
 */
internal class ActivityContentScaffold(
    private val state: SelfTradingMainState,
    private val activity: MainActivity,
    private val snackbarHostState: SnackbarHostState,
    private val snackbarDelegate: ForexSnackbarDelegate,
    private val coroutineScope: CoroutineScope,
    private val showSumSubErrorDialog: MutableState<Boolean>,
) {
    /**
     * Insets are zeroed, so Scaffold adds no system-bar padding to its slots. Any inset handling
     * has to happen inside the slot content.
     */
    @Composable
    operator fun invoke() {
        Scaffold(
            bottomBar = ActivityContentBottomBar(state, activity),
            snackbarHost = ActivityContentSnackbarHost(snackbarHostState, activity, state),
            containerColor = ForexTheme.colors.primaryBackground,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = ActivityContentNavigation(state, snackbarDelegate, activity, coroutineScope, showSumSubErrorDialog),
        )
    }
}
