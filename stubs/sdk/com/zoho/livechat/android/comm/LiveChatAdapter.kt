// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.comm.LiveChatAdapter. No messaging connection here.
package com.zoho.livechat.android.comm

object LiveChatAdapter {
    @JvmStatic
    fun isWmsConnectionLive(): Boolean = false

    /** Puts the messaging connection on hold; there is none here. */
    @JvmStatic
    fun hold() = Unit
}
