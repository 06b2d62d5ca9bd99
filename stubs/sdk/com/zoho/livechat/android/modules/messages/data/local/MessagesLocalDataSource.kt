// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource,
// the stored messages; kept in memory here.
package com.zoho.livechat.android.modules.messages.data.local

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Keeps messages in one MutableStateFlow list. Status is stored as the Message.Status ordinal in
 * sircon and type as its stringValue, and rows are matched by convid, chid or id. updateMessage
 * drops any row with the same id and chid and appends the new one, so a replaced message moves to
 * the end.
 */
class MessagesLocalDataSource {

    private val messages = MutableStateFlow<List<MessageEntity>>(emptyList())

    private fun change(where: (MessageEntity) -> Boolean, change: (MessageEntity) -> MessageEntity) {
        messages.update { stored -> stored.map { if (where(it)) change(it) else it } }
    }

    suspend fun updateStatusWithAcknowledgementKey(acknowledgementKey: String, type: Message.Type, status: Message.Status) =
        change({ it.convid == acknowledgementKey && it.type == type.stringValue }) { it.copy(sircon = status.ordinal) }

    suspend fun updateStatus(chatId: String?, id: String, status: Message.Status) =
        change({ it.chid == chatId && it.id == id }) { it.copy(sircon = status.ordinal) }

    suspend fun updateStatus(conversationId: String?, type: Message.Type, status: Message.Status) =
        change({ it.convid == conversationId && it.type == type.stringValue }) { it.copy(sircon = status.ordinal) }

    suspend fun getMessagesByStatus(
        acknowledgementKey: String?,
        chatId: String?,
        statuses: List<Message.Status>,
    ): SalesIQResult<List<MessageEntity>> = SalesIQResult.success(
        messages.value.filter {
            (it.convid == acknowledgementKey || it.chid == chatId) && statuses.any { status -> status.ordinal == it.sircon }
        },
    )

    fun getMessages(messageIdKey: String?, chatId: String?, messageType: Message.Type): SalesIQResult<Flow<List<MessageEntity>>> =
        SalesIQResult.success(
            messages.map { stored ->
                stored.filter { (it.convid == messageIdKey || (chatId != null && it.chid == chatId)) && it.type == messageType.stringValue }
            },
        )

    suspend fun getLastMessageWithChatId(chatId: String): SalesIQResult<MessageEntity> =
        SalesIQResult.success(messages.value.lastOrNull { it.chid == chatId })

    suspend fun updateMessage(message: MessageEntity, replace: Boolean = false) {
        messages.update { stored -> stored.filterNot { it.id == message.id && it.chid == message.chid } + message }
    }

    suspend fun deleteTriggerChatInviteMessagesIfAvailable(acknowledgementKey: String?) {
        messages.update { stored -> stored.filterNot { it.convid == acknowledgementKey && it.type == "trigger_invite" } }
    }

    suspend fun updateChatId(rowId: Long?, acknowledgementKey: String?, conversationId: String?, chatId: String?, wmsChatId: String?) =
        change({ it.convid == acknowledgementKey || it.convid == conversationId }) { it.copy(chid = chatId ?: it.chid) }
}
