// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse,
// a conversation as the server sends it.
package com.zoho.livechat.android.modules.conversations.data.remote.entities

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse

data class ConversationResponse(
    val id: String,
    val acknowledgementKey: String,
    val chatId: String? = null,
    val wmsChatId: String? = null,
    val type: Type = Type.Chat,
    val question: String? = null,
    val queueType: String? = null,
    val module: String? = null,
    val currentPosition: String? = null,
    val averageResponseTime: String? = null,
    val referenceId: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val missedTime: String? = null,
    val lastModifiedTime: Long? = null,
    val department: Department? = null,
    val chatStatus: ChatStatus? = null,
    val mediaData: MediaResponse? = null,
) {
    enum class Type { Chat, Call }

    data class Department(val id: String?, val name: String?)

    data class ChatStatus(val state: Int?)
}
