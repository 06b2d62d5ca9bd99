package com.brilaria.designsystem.component.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.snackbar.order.FlowOrderDirection
import com.brilaria.designsystem.component.snackbar.order.OrderStatus

/**
 * What a snackbar of the app shows. The texts are [UiText], resolved when drawn; the plain
 * [message] and [actionLabel] that [SnackbarVisuals] asks for hold only dynamic text.
 */
sealed interface ForexSnackbarVisuals : SnackbarVisuals {

    enum class IconType {
        NO_ICON,
        SUCCESS,
        ERROR,
        COPIED,
        UPDATED,
        FOLLOWED,
        UNFOLLOWED,
        BACK,
    }

    /** A text with an optional icon and an optional action. */
    class GenericVisuals(
        message: UiText,
        val iconType: IconType = IconType.NO_ICON,
        actionLabel: UiText? = null,
        override val duration: SnackbarDuration = SnackbarDuration.Short,
        val action: (() -> Unit)? = null,
        override val withDismissAction: Boolean = false,
    ) : ForexSnackbarVisuals {
        val text: UiText = message
        val actionText: UiText? = actionLabel
        val onActionClick: (() -> Unit)? = action
        val delayMillis: Long = 0
        override val message: String = (message as? UiText.DynamicString)?.value.orEmpty()
        override val actionLabel: String? = (actionLabel as? UiText.DynamicString)?.value
    }

    /** An order's status change, drawn by ForexOrderSnackbar. */
    data class OrderVisuals(
        val type: FlowOrderDirection,
        val status: OrderStatus,
        val id: String = "",
        val orderAmount: String = "",
        val singleUnitPrice: String = "",
        val result: String = "",
        override val duration: SnackbarDuration = SnackbarDuration.Short,
    ) : ForexSnackbarVisuals {
        override val message: String = ""
        override val actionLabel: String? = null
        override val withDismissAction: Boolean = false
    }
}
