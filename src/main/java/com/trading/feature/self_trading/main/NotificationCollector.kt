/*
 * Turns each emitted notification into a snackbar. Order notifications become order visuals that
 * carry their trade details, and text notifications become a generic message with an icon derived
 * from the notification type. The collector keeps no state of its own and hands each matched value
 * to the shared snackbar delegate, so it can be passed straight to a flow's collect call.
 */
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
    override suspend fun emit(notification: Notification) {
        val value = notification
        when (value) {
            is Notification.OrderNotification -> {
                snackbarDelegate.showSnackbar(
                    visuals = ForexSnackbarVisuals.OrderVisuals(
                        type = value.direction,
                        status = value.status,
                        id = value.id.orEmpty(),
                        orderAmount = value.orderAmount.orEmpty(),
                        singleUnitPrice = value.singleUnitPrice.orEmpty(),
                        result = value.result.orEmpty(),
                        duration = value.duration,
                    ),
                )
            }
            is Notification.TextNotification -> {
                snackbarDelegate.showSnackbar(
                    visuals = ForexSnackbarVisuals.GenericVisuals(message = UiText.DynamicString(value.text), iconType = value.type.toSnackbarIconType()),
                )
            }
        }
    }
}
