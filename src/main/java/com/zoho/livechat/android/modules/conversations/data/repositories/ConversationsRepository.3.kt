/*
 * Provides one process-wide conversations repository that joins the visitor to a conversation and
 * can resend a chat's pending messages. getInstance creates the instance lazily under a lock, so
 * every caller works with the same object. joinConversation reads the screen name, visitor WMS id
 * and session id from preferences. It calls the remote join only when all three are present and
 * the id is not yet among the joined conversation ids. On success it records the id, and on
 * failure it passes the error code to the local data source. Otherwise it returns a failure that
 * names the null values or says the conversation was already joined.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal class ConversationsRepository private constructor(
    internal val application: Application,
) : BaseConversationsRepository {

    companion object {
        /**
         * Holds the single instance, and it is read and written only inside synchronized(lock).
         */
        private var instance: ConversationsRepository? = null
        private val lock = Object()

        internal fun getInstance(
            application: Application,
        ): ConversationsRepository {
            // Checking and creating inside one lock stops two threads from each building an
            // instance. The Application from the first call is kept, and later ones are ignored.
            return synchronized(lock) {
                instance ?: ConversationsRepository(application).also {
                    instance = it
                }
            }
        }
    }

    // Resends the chat's messages that are still sending or failed, skipping questions
    private suspend fun trySendingUnsentMessages(acknowledgementKey: String?, currentOpenChat: SalesIQChat?) {
        // Nothing is resent without an open chat and a visitor id. The later visitorid!! depends
        // on this early return.
        currentOpenChat ?: return
        currentOpenChat.visitorid ?: return

        messagesLocalDataSource.getMessagesByStatus(
            acknowledgementKey,
            chatId = currentOpenChat.chid,
            statuses = listOf(Message.Status.Sending, Message.Status.Failure),
        ).data?.toDomainEntity(application, gson)
            ?.filterNot { it.messageType == Message.Type.Question }
            ?.forEach {
                // Each message is marked Sending before sendMessage runs, so a message that had
                // failed shows as in progress while it is retried.
                messagesLocalDataSource.updateStatus(
                    chatId = it.chatId,
                    id = it.id,
                    status = Message.Status.Sending,
                )

                messagesRepository.sendMessage(
                    acknowledgementKey,
                    it.chatId,
                    currentOpenChat.visitorid!!,
                    it.id,
                    null,
                    it.content,
                    it.messageType,
                    it.attachment,
                    it.extras,
                    it.respondedMessage,
                    null,
                    MessagesRepository.RetryType.GeneralRetry,
                )
            }
    }

    override suspend fun joinConversation(
        chatId: String,
        conversationId: String,
    ): SalesIQResult<Unit> {
        val screenName = commonPreferencesLocalDataSource.getScreenName()
        val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId()
        val sessionId = commonPreferencesLocalDataSource.getSessionId()
        // True only when this id is not yet in the joined set. For example, a second call with the
        // same id gets false and never reaches the server.
        val joinConversation = commonPreferencesInMemoryDataSource.joinedConversationIds.contains(conversationId).not()

        if (
            screenName != null &&
            visitorWmsId != null &&
            sessionId != null &&
            joinConversation
        ) {
            val response = conversationsRemoteDataSource.joinConversation(
                screenName = screenName,
                conversationId = conversationId,
                sessionId = sessionId,
                visitorWmsId = visitorWmsId,
            ).also {
                if (it.isSuccess()) {
                    commonPreferencesInMemoryDataSource.joinedConversationIds.add(conversationId)
                }
                // When a failed response carries no error, a default error with code -1 is built,
                // so a code can still be read and passed to handleError.
                if (it.isSuccess().not()) {
                    (
                        it.error ?: SalesIQResponse.Error(
                            errorResponse = SalesIQResponse.Error.ErrorResponse(
                                SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null"),
                            ),
                        )
                        )
                        .code
                        ?.let { code -> conversationsLocalDataSource.handleError(conversationId, code) }
                }
            }
            return response.toSalesIQResult()
        } else {
            // A missing value is logged as a debug event. An already joined id only produces a
            // message.
            val errorMessage = if (joinConversation) {
                // Pairs each value with its name so the names of the null ones can be listed in
                // the message.
                val nullStrings = listOf(
                    screenName to "screenName",
                    visitorWmsId to "visitorWmsId",
                    sessionId to "sessionId",
                ).getNullStrings()
                logDebugApi(
                    DebugInfo.InSufficientDataForJoinConversation(nullStrings),
                )

                "The following variable(s) must not be null for /join: $nullStrings"
            } else {
                "Conversation already joined (ID: $conversationId)"
            }

            // Both skipped cases return a failure without any network call.
            return SalesIQResult.failure(
                throwable = Throwable(
                    message = errorMessage,
                ),
            )
        }
    }
}
