package com.brilaria.designsystem.component.swipe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.brilaria.designsystem.UiText

/**
 * Only text is optional; every other field, including stayDismissed, must be given.
 */
data class SwipeActionsConfig(
    val icon: ImageVector,
    val iconTint: Color,
    val text: UiText? = null,
    val background: Color,
    val stayDismissed: Boolean,
    val onAction: () -> Unit
)
