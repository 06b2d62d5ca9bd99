/*
 * Singleton repository that carries out conversation work by delegating to remote, local,
 * preference and in-memory data sources. It mails a transcript to the stored visitor email and
 * passes any failure code to local error handling. It updates conversation rows under a shared
 * mutex, looks up a question message by acknowledgement key, and clears the cached joined ids. It
 * also purges stored conversations: chat and visitor ids are read with a raw query, and each pair
 * absent from the given list is deleted.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.google.gson.JsonArray
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.salesiqembed.ktx.isGreaterThan
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

internal class ConversationsRepository private constructor(private val application: Application) :
    BaseConversationsRepository {

    companion object {
        private val lock = Any()
        private var instance: ConversationsRepository? = null

        /**
         * Creation runs inside synchronized(lock), so concurrent first calls build one instance;
         * later calls return it and ignore the passed application.
         */
        internal fun getInstance(application: Application): ConversationsRepository = synchronized(lock) {
            instance ?: ConversationsRepository(application).also { instance = it }
        }
    }

    override suspend fun mailTranscript(conversationId: String): SalesIQResult<Unit> {
        val visitorEmail = commonPreferencesLocalDataSource.getVisitorEmail()
        // The visitor email is sent as a one-element JSON array; the remote result is inspected in
        // also and then converted with toSalesIQResult.
        return conversationsRemoteDataSource.mailTranscript(commonPreferencesLocalDataSource.getScreenName()!!, conversationId, JsonArray().apply { add(visitorEmail) }).also {
            if (it.isSuccess().not()) {
                // A null error becomes code -1, so handleError still runs; if getCode yields no
                // int, return@also skips handling and the result passes through unchanged.
                val code: Int = (it.getError() ?: SalesIQResponse.Error(
                    errorResponse = SalesIQResponse.Error.ErrorResponse(
                        SalesIQResponse.Error.ErrorResponse.Error(
                            code = -1,
                            message = "Error is null"
                        )
                    )
                )).getCode()?.toInt() ?: return@also
                conversationsLocalDataSource.handleError(conversationId, code)
            }
        }.toSalesIQResult()
    }

    /**
     * Holds the conversationAndMessage mutex for the whole local update, so it cannot interleave
     * with other code holding that same lock.
     */
    override suspend fun updateConversation(
        chatId: String?,
        unreadCount: Int?,
        timerStartTime: Long?,
        timerEndTime: Long?,
        extras: SalesIQChat.Extras?
    ) = MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
        conversationsLocalDataSource.updateConversation(
            chatId = chatId,
            unreadCount = unreadCount,
            timerStartTime = timerStartTime,
            timerEndTime = timerEndTime,
            extras = extras
        )
    }

    suspend fun getQuestion(acknowledgementKey: String, chatId: String? = null) =
        messagesLocalDataSource.getMessages(
            messageIdKey = acknowledgementKey,
            chatId = chatId,
            messageType = Message.Type.Question
        ).map {
            // Takes only the first emission of the flow and its first message, mapped to a domain
            // entity; yields null when there is none.
            it.first().firstOrNull()?.toDomainEntity(application, gson)
        }.getData()

    private suspend fun logDebugApi(debugInfo: DebugInfo) {
        // The debug info is sent only when a screen name is stored; otherwise nothing happens.
        this.takeIf { commonPreferencesLocalDataSource.getScreenName().isNotNull() }?.let {
            commonRemoteDataSource.logDebugInfo(
                screenName = commonPreferencesLocalDataSource.getScreenName()!!,
                debugInfo = debugInfo
            )
        }
    }

    private fun getNullStrings(list: List<Pair<Any, String>>): String {
        // Keeps entries whose value is null or renders as empty, e.g. (null,"a"), ("x","b"),
        // ("","c") gives "a, c."; an empty list gives ".".
        val nonNullStrings = list.filter { it.first.isNull() || it.first.toString().isEmpty() }
        val stringBuilder = StringBuilder().append(nonNullStrings.joinToString(", ") { it.second })
        stringBuilder.append('.')
        return stringBuilder.toString()
    }

    override fun clearCachedJoinedConversationIds() = commonPreferencesInMemoryDataSource.getJoinedConversationIds().run {
        // Clears the in-memory collection and always reports success.
        return@run clear().let { SalesIQResult.success(Unit) }
    }

    override suspend fun clearConversationsExcept(availableConversationIds: List<String>) =
        if (availableConversationIds.isNotEmpty()) {
            val existingConversationIds = ArrayList<Pair<String, String>>()
            val query = "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS = '2' OR STATUS = '4' OR STATUS = '3')"
            getConversationIds(query, existingConversationIds)
            existingConversationIds.removeAll { it.first in availableConversationIds }
            var conversationsDeleted = false
            existingConversationIds.forEach {
                val deletedCount = deleteConversations(it.first, it.second)
                // True once any single delete reports a positive count; later deletes still run.
                conversationsDeleted = conversationsDeleted || deletedCount > 0
            }
            SalesIQResult.success(conversationsDeleted)
        } else {
            // With no available ids, deletion switches to these status codes instead of per-id
            // pairs.
            val statusCodes = arrayOf(1, 6, 5, 7)
            SalesIQResult.success(deleteConversations(statusCode = statusCodes) > 0)
        }

    private fun getConversationIds(query: String, existingConversationIds: ArrayList<Pair<String, String>>) {
        val cursor = CursorUtility.executeRawQuery(query)!!
        cursor.moveToFirst()
        // The count check stops the do-while from reading a row when the query returned nothing.
        if (cursor.count.isGreaterThan(0)) {
            do {
                existingConversationIds.add(Pair(
                    first = cursor.getString(cursor.getColumnIndexOrThrow("CHATID")),
                    second = cursor.getString(cursor.getColumnIndexOrThrow("VISITORID"))
                ))
            } while (cursor.moveToNext())
        }
        // The cursor is closed here only after every row has been copied into the list.
        cursor.close()
    }
}
