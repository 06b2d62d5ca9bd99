/*
 * Lets code that doesn't suspend show snackbars by launching each one in a child coroutine of the
 * supplied scope. All of them share one SnackbarHostState, which queues them and shows one at a
 * time. hideVisibleSnackbars cancels every child of the scope's Job. This dismisses the current
 * snackbar and drops queued or delayed ones. It also cancels any other coroutine launched in that
 * scope.
 */
package com.brilaria.common.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Provides functions for launching snackbars anywhere in a composition.
 */
class ForexSnackbarDelegate(private val coroutineScope: CoroutineScope, val snackbarHostState: SnackbarHostState) {

    fun showSnackbar(visuals: ForexSnackbarVisuals) {
        coroutineScope.launch {
            // Suspends until the snackbar is dismissed or its action is taken; the result is
            // discarded.
            snackbarHostState.showSnackbar(visuals)
        }
    }

    /**
     * Shows the already localized [message] after [delayMillis], queued like [showSnackbar].
     */
    fun showSnackbarWithLocalizationMsg(
        message: String,
        withDismissAction: Boolean,
        duration: SnackbarDuration,
        delayMillis: Long,
        onActionClick: (() -> Unit)?,
    ) {
        coroutineScope.launch {
            // The wait runs inside the launched coroutine, so hideVisibleSnackbars also cancels a
            // message still waiting out its delay; a delay of zero shows it at once.
            delay(delayMillis)
            snackbarHostState.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    message = message.asUiText,
                    duration = duration,
                    action = onActionClick,
                    withDismissAction = withDismissAction,
                )
            )
        }
    }

    fun hideVisibleSnackbars() {
        // Only the children are cancelled, not the Job itself, so the scope keeps accepting
        // launches; a scope without a Job makes this a no-op.
        coroutineScope.coroutineContext[Job]?.children?.forEach { job -> job.cancel() }
    }
}
