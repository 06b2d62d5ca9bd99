/*
 * Loads a page of the user's messages, reads the unread count and marks a message as opened, and
 * every call first obtains a bearer token and passes the current locale. Pagination totals from
 * the latest getMessages response are cached and exposed through totalPageCount and
 * totalMessageCount.
 */
package com.brilaria.data.messages.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.messages.model.Message
import com.brilaria.core.domain.messages.repository.MessagesRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.toBearer
import com.brilaria.data.messages.mapper.MessageMapper
import kotlinx.coroutines.rx2.await

class MessagesRepositoryImpl (
    private val forexClient: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
    private val messageMapper: MessageMapper,
    @LocaleQualifier private val locale: () -> String,
): MessagesRepository {

    /**
     * Both stay 0 until a getMessages call succeeds, and each later call overwrites them, whatever
     * page or filter it used.
     */
    private var pages: Int = 0
    private var totalMessages: Int = 0

    override suspend fun getMessages(page: Int, filterByOpened: Boolean): List<Message> {
        val token = getToken()

        val messages = forexClient.getUserMessages(
            token = token,
            locale = locale(),
            page = page,
            filterByOpened = filterByOpened
        )

        // Totals are stored before mapping, so they reflect this response even if mapping a
        // message throws.
        pages = messages.pagination.total_pages
        totalMessages= messages.pagination.total

        return messages.data.map { messageMapper.messageDataToModel(it) }
    }

    override suspend fun getUnreadMessageCountFromServer(): Int {
        val token = getToken()
        return forexClient.getUnreadMessageCount(token, locale()).unread_messages_number
    }

    override suspend fun sendOpenMessageToServer(recipientId: String) {
        val token = getToken()
        forexClient.openMessage(token, locale(), recipientId)
    }

    override val totalPageCount: Int
        get() = pages

    override val totalMessageCount: Int
        get() = totalMessages

    /**
     * Awaits the session's Rx token source and formats it with toBearer, for use by each server
     * call here.
     */
    private suspend fun getToken(): String {
        return sessionRepository.getTraderRoomToken().await().token.toBearer()
    }
}
