/*
 * Pairs a Compose-observable visibility flag with a Material3 SheetState; show() only sets the
 * flag, while hide() animates the sheet closed first and clears the flag afterwards.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.designsystem.component.sheet.controller

import androidx.compose.material3.SheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 控制底部面板显示/隐藏的控制器。
 */
class ForexBottomSheetController(
    val sheetState: SheetState,
    private val scope: CoroutineScope,
    initialVisible: Boolean = false,
) {
    var isVisible: Boolean by mutableStateOf(initialVisible)
        private set

    fun show() {
        isVisible = true
    }

    fun hide() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // Runs on completion or cancellation alike, so the flag is cleared only if the sheet
            // really ended up hidden.
            if (!sheetState.isVisible) {
                isVisible = false
            }
        }
    }
}
