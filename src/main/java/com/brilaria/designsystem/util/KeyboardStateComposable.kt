/*
 * Reports whether the soft keyboard is visible by testing the IME inset bottom against zero, or
 * null when no Activity hosts the composition.
 */
package com.brilaria.designsystem.util

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun isKeyboardShownAsState(hostActivity: Activity?): State<Boolean?> {
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // One State object is kept across recompositions and its value is updated each time, so
    // readers see the latest visibility.
    return rememberUpdatedState(
        if (hostActivity != null) {
            isImeVisible
        } else {
            null
        }
    )
}

@Composable
fun isKeyboardShownAsState(): State<Boolean?> {
    val hostActivity = LocalActivity.current
    return isKeyboardShownAsState(hostActivity)
}
