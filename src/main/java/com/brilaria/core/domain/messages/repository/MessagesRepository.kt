/*
 * Message source; GetMessagesUseCase reads totalPageCount and totalMessageCount right after
 * getMessages to build its paging meta.
 */
package com.brilaria.core.domain.messages.repository

import com.brilaria.core.domain.messages.model.Message

interface MessagesRepository {
    suspend fun getMessages(page: Int, filterByOpened: Boolean): List<Message>

    suspend fun getUnreadMessageCountFromServer(): Int

    suspend fun sendOpenMessageToServer(recipientId: String)

    val totalPageCount: Int

    val totalMessageCount: Int

}
