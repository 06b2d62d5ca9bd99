// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.messages.domain.usecases.SendMessageUseCase, a text message
// sent through the messages repository.
package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message

class SendMessageUseCase(private val messagesRepository: MessagesRepository) {
    suspend operator fun invoke(
        conversationId: String?,
        chatId: String?,
        visitorId: String,
        clientMessageId: String,
        localId: String,
        message: String,
    ): SalesIQResult<Unit> = messagesRepository.sendMessage(
        conversationId, chatId, visitorId, clientMessageId, null, message, Message.Type.Text,
        null, null, null, null, MessagesRepository.RetryType.GeneralRetry,
    )
}
