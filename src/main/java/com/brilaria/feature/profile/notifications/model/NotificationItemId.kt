/*
 * Names each notification setting row and maps it, through toEvent, to the one domain event type
 * the row controls.
 */
package com.brilaria.feature.profile.notifications.model

import com.brilaria.core.domain.notifications.model.NotificationEventType

enum class NotificationItemId {
    MESSAGES,
    DEPOSIT_PUSH,
    WITHDRAWAL_PUSH,
    STOP_LOSS_TAKE_PROFIT,
    PENDING_ORDER_OPENED,
    EQUITY_STOP_LOSS,
    STOP_OUT,
    VERIFICATION_PUSH,
    NEWS_SERVICE,
    PROMOTIONS,
    EDUCATION_MATERIALS,
    TRADING_SCHEDULE,
    DEPOSITS,
    WITHDRAWALS,
    CONFIRMATION_CODES_WITHDRAWALS;

    /**
     * The when has no else branch, so a new constant won't compile until it is given an event type
     * here.
     */
    fun toEvent(): NotificationEventType = when (this) {
        // MESSAGES maps to COMPANY_NEWS_INTERNAL, while NEWS_SERVICE maps to COMPANY_NEWS, so the
        // two news rows control separate events.
        MESSAGES -> NotificationEventType.COMPANY_NEWS_INTERNAL
        DEPOSIT_PUSH -> NotificationEventType.DEPOSIT_PUSH
        WITHDRAWAL_PUSH -> NotificationEventType.WITHDRAWAL_PUSH
        STOP_LOSS_TAKE_PROFIT -> NotificationEventType.STOP_LOSS_TAKE_PROFIT_PUSH
        PENDING_ORDER_OPENED -> NotificationEventType.PENDING_ORDER_OPENED_PUSH
        EQUITY_STOP_LOSS -> NotificationEventType.EQUITY_STOP_LOSS_PUSH
        STOP_OUT -> NotificationEventType.STOP_OUT_PUSH
        VERIFICATION_PUSH -> NotificationEventType.VERIFICATION_PUSH
        NEWS_SERVICE -> NotificationEventType.COMPANY_NEWS
        PROMOTIONS -> NotificationEventType.PROMOTIONS
        EDUCATION_MATERIALS -> NotificationEventType.EDUCATION_MATERIALS
        TRADING_SCHEDULE -> NotificationEventType.TRADING_SCHEDULE
        // DEPOSITS and WITHDRAWALS map to events distinct from DEPOSIT_PUSH and WITHDRAWAL_PUSH.
        DEPOSITS -> NotificationEventType.DEPOSIT
        WITHDRAWALS -> NotificationEventType.WITHDRAWAL
        CONFIRMATION_CODES_WITHDRAWALS -> NotificationEventType.WITHDRAWAL_REQUEST
    }
}
