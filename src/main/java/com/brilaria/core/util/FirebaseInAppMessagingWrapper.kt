/*
 * Turns the display of Firebase in-app messages on or off through the instance fetched when this
 * wrapper is built.
 */
package com.brilaria.core.util

import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class FirebaseInAppMessagingWrapper {
    private val inAppMessaging = FirebaseInAppMessaging.getInstance()

    fun setMessagesSuppressed(areMessagesSuppressed: Boolean) {
        inAppMessaging.setMessagesSuppressed(areMessagesSuppressed)
    }
}
