/*
 * Models the notifications shown as snackbars: a sealed hierarchy with a plain text variant
 * carrying a snackbar type, and an order variant carrying direction, status and optional order
 * details.
 */
package com.brilaria.core.domain.notifications.model

import androidx.compose.material3.SnackbarDuration
import com.brilaria.core.domain.notificator.model.SnackbarType
import com.brilaria.designsystem.component.snackbar.order.FlowOrderDirection
import com.brilaria.designsystem.component.snackbar.order.OrderStatus

sealed class Notification {
    data class TextNotification(
        val text: String,
        val type: SnackbarType = SnackbarType.DEFAULT
    ) : Notification()

    /**
     * Only duration has no default, so every caller must choose how long it stays.
     */
    data class OrderNotification(
        val direction: FlowOrderDirection,
        val status: OrderStatus,
        val id: String? = null,
        val orderAmount: String? = null,
        val singleUnitPrice: String? = null,
        val result: String? = null,
        val duration: SnackbarDuration
    ) : Notification()
}
