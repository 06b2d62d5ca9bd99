/*
 * Order lifecycle states, each tied to a notification text key, plus extension checks for id
 * presence and closed states.
 */
package com.brilaria.designsystem.component.snackbar.order

enum class OrderStatus(val statusTextKey: String) {
    CREATED("notification_order_opened"),
    CLOSED("notification_order_closed"),
    PARTIALLY_CLOSED(""),
    CANCELLED("notification_order_cancelled"),
    PENDING("notification_order_pending"),
    CHANGED("notification_order_changed"),
    SENT("notification_order_sent");

    companion object {
        /**
         * Only SENT returns false; every other status counts as having an id.
         */
        fun OrderStatus.hasId(): Boolean {
            return this != SENT
        }

        /**
         * True for both full and partial closes, so callers needing to tell them apart must check
         * isPartiallyClosed.
         */
        fun OrderStatus.isClosed(): Boolean {
            return this == CLOSED || this == PARTIALLY_CLOSED
        }

        fun OrderStatus.isPartiallyClosed(): Boolean {
            return this == PARTIALLY_CLOSED
        }
    }
}
