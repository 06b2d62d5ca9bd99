// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.utils.LiveChatUtil, the SDK's helper
// object, with the members the SDK fragments call. The stand-in keeps no chat store, so lookups find none
// and chat is off.
package com.zoho.livechat.android.utils

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.models.SalesIQChat
import timber.log.Timber

object LiveChatUtil {
    @JvmStatic
    fun log(throwable: Throwable?) {
        Timber.w(throwable)
    }

    @JvmStatic
    fun log(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun getCall(id: String?): SalesIQChat? = null

    @JvmStatic
    fun getChat(chid: String?): SalesIQChat? = null

    @JvmStatic
    fun getChatFromConvID(convID: String?): SalesIQChat? = null

    @JvmStatic
    fun getChatWithAnyId(id: String?): SalesIQChat? = null

    @JvmStatic
    fun getVisitorChatObject(chat: SalesIQChat): VisitorChat = VisitorChat(chat.chid)

    @JvmStatic
    fun isChatEnabled(): Boolean = false

    @JvmStatic
    fun getChatWaitingTime(): Int? = null

    @JvmStatic
    fun isMultipleChatsDisabled(): Boolean = false

    @JvmStatic
    fun isTriggerChatAvailable(): Boolean = false

    @JvmStatic
    fun deleteTriggerChat() = Unit

    /** Tells the app's chat listener about [event]; the stand-in has none registered. */
    @JvmStatic
    fun triggerChatListener(event: String, chat: SalesIQChat) {
        Timber.d("%s %s", event, chat.chid)
    }

    /** Whether [name] is the anonymous name the SDK gives visitors ("Visitor" followed by digits). */
    @JvmStatic
    fun isAnnonVisitorbyName(name: String?): Boolean = name != null && Regex("Visitor\\s*\\d+").matches(name)
}
