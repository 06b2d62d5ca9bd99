/*
 * Maps subscription event responses to domain subscription events, one output per input and in the
 * same order. A local flag, shared across the map lambda, singles out the first company news entry
 * for the internal company news type.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.notifications.model.NotificationEventType
import com.brilaria.core.domain.user.model.SubscriptionEvent
import com.brilaria.core.network.model.user.response.SubscriptionEventResponse

fun List<SubscriptionEventResponse>.toModel(): List<SubscriptionEvent> {
    // Set on the first entry whose event equals the company news name and never reset, so each
    // call gives the internal type to at most one entry.
    var checkedEmailCompanySetting = false
    val companyNewsKey = NotificationEventType.COMPANY_NEWS.eventName
    return map {
        // The first company news entry maps to the internal type, later ones to the regular type
        if (it.event == companyNewsKey && !checkedEmailCompanySetting) {
            checkedEmailCompanySetting = true
            SubscriptionEvent(
                event = NotificationEventType.COMPANY_NEWS_INTERNAL,
                isEnabled = it.isEnabled,
                isEmailDeliveryMethod = it.isEmailDeliveryMethod,
            )
        } else {
            // Reached by later company news entries. For example, the inputs [company news,
            // company news] give [COMPANY_NEWS_INTERNAL, COMPANY_NEWS].
            if (it.event == companyNewsKey && checkedEmailCompanySetting) {
                SubscriptionEvent(
                    event = NotificationEventType.COMPANY_NEWS,
                    isEnabled = it.isEnabled,
                    isEmailDeliveryMethod = it.isEmailDeliveryMethod,
                )
            } else {
                // Any other name is resolved by findEventMatch in NotificationEventType's scope. A
                // null event name yields a null event type.
                SubscriptionEvent(
                    event = NotificationEventType.run { it.event?.findEventMatch() },
                    isEnabled = it.isEnabled,
                    isEmailDeliveryMethod = it.isEmailDeliveryMethod,
                )
            }
        }
    }
}
