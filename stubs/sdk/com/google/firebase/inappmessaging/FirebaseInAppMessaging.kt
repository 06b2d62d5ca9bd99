// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.FirebaseInAppMessaging
// (firebase-inappmessaging is not served here): the members the app calls. No campaigns are fetched,
// so no message is ever shown; the suppression flag is kept.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {

    @Volatile
    private var messagesSuppressed = false

    fun setMessagesSuppressed(areMessagesSuppressed: Boolean) {
        messagesSuppressed = areMessagesSuppressed
    }

    companion object {
        private val default by lazy { FirebaseInAppMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = default
    }
}
