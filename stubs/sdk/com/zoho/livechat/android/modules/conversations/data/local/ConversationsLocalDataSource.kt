// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource,
// the stored conversations' details; kept in memory here.
package com.zoho.livechat.android.modules.conversations.data.local

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import java.util.concurrent.ConcurrentHashMap

class ConversationsLocalDataSource {

    private val latestConversationTimes = ConcurrentHashMap<String, Long>()
    private val drafts = ConcurrentHashMap<String, String>()
    private val chats = ConcurrentHashMap<String, SalesIQChat>()

    fun getChatFromConversationId(conversationId: String?): SalesIQChat? =
        chats.values.firstOrNull { it.visitorid == conversationId || it.convID == conversationId }

    fun getLatestConversationTime(chatId: String): SalesIQResult<Long> = SalesIQResult.success(latestConversationTimes[chatId])

    fun updateLatestConversationTime(chatId: String, time: Long): SalesIQResult<Unit> {
        latestConversationTimes[chatId] = time
        return SalesIQResult.success(Unit)
    }

    /** A request for the conversation failed with [code]; nothing to undo in memory. */
    suspend fun handleError(conversationId: String, code: Int) = Unit

    suspend fun saveDraft(chatId: String, message: String?): SalesIQResult<Unit> {
        if (message == null) drafts.remove(chatId) else drafts[chatId] = message
        return SalesIQResult.success(Unit)
    }

    suspend fun sync(salesIQChat: SalesIQChat): SalesIQResult<Unit> {
        salesIQChat.chid?.let { chats[it] = salesIQChat }
        return SalesIQResult.success(Unit)
    }

    suspend fun updateChatQueueDetails(chatId: String, currentPosition: String?, averageResponseTime: String?) {
        currentPosition?.toIntOrNull()?.let { chats[chatId]?.queuePosition = it }
    }

    suspend fun updateConversation(
        chatId: String?,
        unreadCount: Int?,
        timerStartTime: Long?,
        timerEndTime: Long?,
        extras: SalesIQChat.Extras?,
    ): SalesIQResult<Unit> {
        if (extras != null) chatId?.let { chats[it]?.extras = extras }
        return SalesIQResult.success(Unit)
    }
}
