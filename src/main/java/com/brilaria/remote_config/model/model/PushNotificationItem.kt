/*
 * Plain holder that pairs an event type name with a boolean flag.
 */
package com.brilaria.remote_config.model.model

data class PushNotificationItem(
    val eventType: String,
    val value: Boolean
)
