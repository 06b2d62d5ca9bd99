/*
 * Maps push-capable notification event types to the string codes used on the wire for push
 * notifications.
 */
package com.brilaria.core.network.model.notifications.push

import com.fasterxml.jackson.annotation.JsonValue
import com.brilaria.core.domain.notifications.model.NotificationEventType
import kotlinx.serialization.Serializable

@Serializable
enum class PushEventType(@JsonValue val value: String) {
    DEPOSIT("EGLOBAL_EVENT_TYPE_DEPOSIT"),
    WITHDRAWAL("EGLOBAL_EVENT_TYPE_WITHDRAWAL"),
    STOP_LOSS_TAKE_PROFIT("EGLOBAL_EVENT_TYPE_STOP_LOSS_TAKE_PROFIT"),
    PENDING_ORDER_OPENED("EGLOBAL_EVENT_TYPE_PENDING_ORDER_OPENED"),
    EQUITY_STOP_LOSS("EGLOBAL_EVENT_TYPE_EQUITY_STOP_LOSS"),
    STOP_OUT("EGLOBAL_EVENT_TYPE_STOP_OUT"),
    VERIFICATION("EGLOBAL_EVENT_TYPE_VERIFICATION"),
    ;

    companion object {
        /**
         * Declared inside the companion, so callers outside this enum must import it; for example,
         * DEPOSIT_PUSH returns "EGLOBAL_EVENT_TYPE_DEPOSIT", and any non-push type gives an empty
         * string.
         */
        fun NotificationEventType.toPushEventType() =
            when (this) {
                NotificationEventType.DEPOSIT_PUSH -> DEPOSIT.value
                NotificationEventType.WITHDRAWAL_PUSH -> WITHDRAWAL.value
                NotificationEventType.STOP_LOSS_TAKE_PROFIT_PUSH -> STOP_LOSS_TAKE_PROFIT.value
                NotificationEventType.PENDING_ORDER_OPENED_PUSH -> PENDING_ORDER_OPENED.value
                NotificationEventType.EQUITY_STOP_LOSS_PUSH -> EQUITY_STOP_LOSS.value
                NotificationEventType.STOP_OUT_PUSH -> STOP_OUT.value
                NotificationEventType.VERIFICATION_PUSH -> VERIFICATION.value
                else -> ""
            }
    }
}
