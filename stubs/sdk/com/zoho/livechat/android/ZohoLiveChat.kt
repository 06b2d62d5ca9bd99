// Stand-in for Zoho SalesIQ Mobilisten's com.zoho.livechat.android.ZohoLiveChat (not served here):
// the Notification members the app calls. No push service behind it.
package com.zoho.livechat.android

import android.content.Context

object ZohoLiveChat {
    object Notification {
        private var pushToken: String? = null

        @JvmStatic
        fun getBadgeCount(): Int = 0

        @JvmStatic
        fun enablePush(token: String?, isTestDevice: Boolean) {
            pushToken = token
        }

        /** Push payloads for the chat; the stand-in has no chat to show them in. */
        @JvmStatic
        fun handle(context: Context, data: Map<String, String>) = Unit
    }
}
