// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's internal step
// com.zoho.livechat.android.modules.conversations.data.repositories.sendMessage, which resends a
// chat's unsent message through the messages repository.
package com.zoho.livechat.android.modules.conversations.data.repositories

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider

internal suspend fun sendMessage(chat: SalesIQChat?, message: Message) {
    val visitorId = chat?.visitorid ?: return
    val application = MobilistenInitProvider.application() ?: return
    MessagesRepository.getInstance(application).sendMessage(
        message.acknowledgementKey,
        chat.chid,
        visitorId,
        message.id,
        null,
        message.content,
        message.messageType,
        message.attachment,
        message.extras,
        message.respondedMessage,
        null,
        MessagesRepository.RetryType.GeneralRetry,
    )
}
