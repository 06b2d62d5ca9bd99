/*
 * Turns a possibly null list of push subscriptions into one NotificationSettings per event type,
 * one getter per type. Each getter looks for the first entry whose eventType equals the matching
 * PushEventType value. A match gives an enabled setting that carries the entry's id. No match
 * gives a disabled setting with a null id. A null list falls back to getPlaceholder, which gives
 * the same disabled result, so callers cannot tell a null list from one without a match.
 */
@file:JvmName("SubscriptionResponseKt")

package com.brilaria.core.network.model.notifications.push

import com.brilaria.core.domain.notifications.model.NotificationEventType
import com.brilaria.core.domain.notifications.model.NotificationSettings

fun List<SubscriptionResponse>?.getDepositSettings(): NotificationSettings {
    return this?.let {
        // find returns the first entry whose eventType equals the DEPOSIT value, so if entries are
        // duplicated only the earliest id is kept. An empty list yields null here and so a
        // disabled setting.
        val setting = this.find { it.eventType == PushEventType.DEPOSIT.value }
        // Enabled state comes only from whether a match exists: a matching entry with id 7 gives
        // isEnabled true and id 7.
        NotificationSettings(
            eventType = NotificationEventType.DEPOSIT_PUSH,
            isEnabled = setting != null,
            id = setting?.id,
        )
    } ?: getPlaceholder(NotificationEventType.DEPOSIT_PUSH)
}

fun List<SubscriptionResponse>?.getWithdrawalSettings(): NotificationSettings {
    return this?.let {
        // The inner it shadows the let parameter, so the lambda compares each element, not the
        // list.
        val setting = it.find { it.eventType == PushEventType.WITHDRAWAL.value }
        NotificationSettings(
            eventType = NotificationEventType.WITHDRAWAL_PUSH,
            isEnabled = setting != null,
            id = setting?.id,
        )
    } ?: getPlaceholder(NotificationEventType.WITHDRAWAL_PUSH)
}

fun List<SubscriptionResponse>?.getStopLossTakeProfitSettings(): NotificationSettings {
    return this?.let {
        val setting = it.find { it.eventType == PushEventType.STOP_LOSS_TAKE_PROFIT.value }
        NotificationSettings(
            eventType = NotificationEventType.STOP_LOSS_TAKE_PROFIT_PUSH,
            isEnabled = setting != null,
            id = setting?.id,
        )
    } ?: getPlaceholder(NotificationEventType.STOP_LOSS_TAKE_PROFIT_PUSH)
}

fun List<SubscriptionResponse>?.getPendingOrderOpened(): NotificationSettings {
    return this?.let {
        val setting = it.find { it.eventType == PushEventType.PENDING_ORDER_OPENED.value }
        NotificationSettings(
            eventType = NotificationEventType.PENDING_ORDER_OPENED_PUSH,
            isEnabled = setting != null,
            id = setting?.id,
        )
    } ?: getPlaceholder(NotificationEventType.PENDING_ORDER_OPENED_PUSH)
}

fun List<SubscriptionResponse>?.getEquityStopLoss(): NotificationSettings {
    return this?.let {
        val setting = it.find { it.eventType == PushEventType.EQUITY_STOP_LOSS.value }
        NotificationSettings(
            eventType = NotificationEventType.EQUITY_STOP_LOSS_PUSH,
            isEnabled = setting != null,
            id = setting?.id,
        )
    } ?: getPlaceholder(NotificationEventType.EQUITY_STOP_LOSS_PUSH)
}

/**
 * A null list and an empty list both give isEnabled false and id null for STOP_OUT.
 */
fun List<SubscriptionResponse>?.getStopOut(): NotificationSettings {
    return this?.let {
        val setting = it.find { it.eventType == PushEventType.STOP_OUT.value }
        NotificationSettings(
            eventType = NotificationEventType.STOP_OUT_PUSH,
            isEnabled = setting != null,
            id = setting?.id,
        )
    } ?: getPlaceholder(NotificationEventType.STOP_OUT_PUSH)
}

fun List<SubscriptionResponse>?.getVerificationSettings(): NotificationSettings {
    return this?.let {
        val setting = it.find { it.eventType == PushEventType.VERIFICATION.value }
        NotificationSettings(
            eventType = NotificationEventType.VERIFICATION_PUSH,
            isEnabled = setting != null,
            id = setting?.id,
        )
    } ?: getPlaceholder(NotificationEventType.VERIFICATION_PUSH)
}

/**
 * Builds a disabled setting with no id, used when the list is null. It equals what a non-null list
 * without a matching entry produces.
 */
fun getPlaceholder(eventType: NotificationEventType): NotificationSettings {
    return NotificationSettings(
        eventType = eventType,
        isEnabled = false,
        id = null
    )
}
