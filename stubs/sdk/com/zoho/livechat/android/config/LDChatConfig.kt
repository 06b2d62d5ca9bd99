// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.config.LDChatConfig: the server clock, taken here
// from this device's clock.
package com.zoho.livechat.android.config

object LDChatConfig {
    @JvmStatic
    fun getServerTime(): Long = System.currentTimeMillis()

    /** Connects to the messaging server; there is none here. */
    @JvmStatic
    fun connectToWMS() = Unit
}
