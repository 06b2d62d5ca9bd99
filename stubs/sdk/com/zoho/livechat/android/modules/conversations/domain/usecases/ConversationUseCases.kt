// Stand-in for Zoho SalesIQ Mobilisten (not served here): the conversation use cases in com.zoho.livechat.android.modules.conversations.domain.usecases
// (MissConversationUseCase, UpdateConversationUseCase), each a call into the conversations repository.
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository

class MissConversationUseCase(private val conversationsRepository: BaseConversationsRepository) {
    suspend operator fun invoke(conversationId: String, isDirectCall: Boolean = false): SalesIQResult<Unit> =
        conversationsRepository.missConversation(conversationId, isDirectCall)
}

class UpdateConversationUseCase(private val conversationsRepository: BaseConversationsRepository) {
    /** Resets the conversation's timers for a new call; the chat status is left as stored. */
    suspend operator fun invoke(chatId: String, chatStatus: Int?, questionTime: Long?, responseDuration: Long?): SalesIQResult<Unit> =
        conversationsRepository.updateConversation(chatId, null, questionTime, responseDuration, null)
}
