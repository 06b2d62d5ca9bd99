// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.config.DeviceConfig: the page the app shows, as the SDK
// reports it with a new conversation.
package com.zoho.livechat.android.config

object DeviceConfig {
    @Volatile
    private var currentAppPageTitle: String? = null

    @Volatile
    private var chatUILive = false

    @Volatile
    private var liveChatID: String? = null

    @JvmStatic
    fun getCurrentAppPageTitle(): String? = currentAppPageTitle

    @JvmStatic
    fun getChatUILive(): Boolean = chatUILive

    @JvmStatic
    fun getLiveChatID(): String? = liveChatID

    @JvmStatic
    fun setChatUILive(isLive: Boolean, chatId: String?) {
        chatUILive = isLive
        liveChatID = chatId
    }
}
