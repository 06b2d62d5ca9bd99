// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper,
// with the members the SDK fragments call: the pending start-chat callbacks and conversation mapping.
package com.zoho.livechat.android.modules.conversations.ui

import android.app.Activity
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import java.util.concurrent.ConcurrentHashMap

object ConversationsHelper {
    val startChatCallbacks: MutableMap<String, ZohoSalesIQResultCallback<SalesIQConversation>> = ConcurrentHashMap()
    val startChatLegacyCallbacks: MutableMap<String, ZohoSalesIQResultCallback<VisitorChat>> = ConcurrentHashMap()
    private val attributes: MutableMap<String, SalesIQConversationAttributes> = ConcurrentHashMap()
    @Volatile
    private var startChatAcknowledgementId: String? = null

    fun getLastMessageMappedConversations(chats: List<SalesIQChat>): List<SalesIQChat> = chats

    fun mapToSalesIQConversation(chat: SalesIQChat): SalesIQConversation = SalesIQConversation(chat.chid)

    fun setAttributes(chid: String, conversationAttribute: SalesIQConversationAttributes) {
        attributes[chid] = conversationAttribute
    }

    /** Completes and drops the start-chat callbacks waiting on [key]. */
    suspend fun invokeStartChatCallback(key: String, result: SalesIQResult<SalesIQChat>) {
        @Suppress("UNCHECKED_CAST")
        invokeStartChatCallback(key, result.data, result as SalesIQResult<Any>)
    }

    /** Opens the chat window for [chatId]; the stand-in has no chat window. */
    fun open(activity: Activity?, chatId: String?, showKeyboard: Boolean) = Unit

    fun clearStartChatAcknowledgementIdIfMatches(key: String) {
        if (startChatAcknowledgementId == key) startChatAcknowledgementId = null
    }
}
