// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository. No chat server
// here: a message to send is refused, and deleting messages leaves the in-memory store.
package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.domain.entities.Message

/**
 * getInstance keeps one instance through double-checked locking, holding the Application it was
 * first given.
 */
class MessagesRepository private constructor(private val application: Application) {

    enum class RetryType { GeneralRetry }

    suspend fun sendMessage(
        acknowledgementKey: String?,
        chatId: String?,
        visitorId: String,
        messageId: String,
        fileUri: String?,
        message: String?,
        messageType: Message.Type,
        attachment: String?,
        extras: String?,
        respondedMessage: String?,
        formMessage: String?,
        retryType: RetryType,
    ): SalesIQResult<Unit> = SalesIQResult.failure(Throwable("Messages can't be sent"))

    suspend fun deleteMessages(chatId: String, visitorId: String?) = Unit

    companion object {
        @Volatile
        private var instance: MessagesRepository? = null

        fun getInstance(application: Application): MessagesRepository =
            instance ?: synchronized(this) { instance ?: MessagesRepository(application).also { instance = it } }
    }
}
