package com.trading.feature.self_trading.main

import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.core.domain.notifications.model.Notification
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.trading.feature.self_trading.main.util.toSnackbarIconType

import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCollector(
    private val snackbarDelegate: ForexSnackbarDelegate,
) : FlowCollector<Notification> {
    /**
     * Each notification type maps to its own snackbar visuals. Order fields are copied one by one,
     * with result shown as the final price.
     */
    override suspend fun emit(notification: Notification) {
        val value = notification
        when (value) {
            is Notification.OrderNotification -> {
                snackbarDelegate.showSnackbar(
                    snackbarVisuals = ForexSnackbarVisuals.OrderVisuals(
                        direction = value.direction,
                        orderStatus = value.status,
                        orderId = value.id,
                        amount = value.orderAmount,
                        singleUnitPrice = value.singleUnitPrice,
                        finalPrice = value.result,
                        duration = value.duration,
                    ),
                )
            }
            is Notification.TextNotification -> {
                // The text is wrapped as a dynamic string, so it is shown as-is rather than looked
                // up as a resource.
                snackbarDelegate.showSnackbar(
                    snackbarVisuals = ForexSnackbarVisuals.GenericVisuals(message = UiText.DynamicString(value.text), type = value.type.toSnackbarIconType()),
                )
            }
        }
    }
}
