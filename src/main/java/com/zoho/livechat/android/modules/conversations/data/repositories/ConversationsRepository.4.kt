/*
 * Submits a visitor's unanswered conversation to the server as a missed conversation and reports
 * the outcome as a SalesIQResult. The single public method reads visitor identity and preferences
 * from commonPreferencesLocalDataSource and commonPreferencesInMemoryDataSource, and picks the
 * question message from messagesLocalDataSource. It then sends everything through
 * conversationsRemoteDataSource and passes a returned body to handleLeaveMessage. The repository
 * is one lazily built instance shared across the process, and the private helper wipes the stored
 * ongoing-conversation context keys.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import kotlinx.coroutines.flow.first

internal class ConversationsRepository private constructor(private val application: Application) : BaseConversationsRepository {

    companion object {
        private var instance: ConversationsRepository? = null
        private val lock = Any()
        /**
         * The Application passed on the first call is the one kept; later calls return that same
         * instance whatever they pass. Holding lock makes concurrent first calls build only one
         * instance.
         */
        internal fun getInstance(application: Application): ConversationsRepository {
            return synchronized(lock, {
                instance ?: ConversationsRepository(application).also { instance = it }
            })
        }
    }

    override suspend fun leaveAsMissedConversation(
        chatId: String?,
        acknowledgementKey: String?,
        departmentId: String?,
        message: String?,
        pageTitle: String?,
        conversationType: ConversationType?
    ): SalesIQResult<LeaveMessageResponse> {
        val screenName =
            commonPreferencesLocalDataSource.screenName
        val wms_id =
            commonPreferencesLocalDataSource.visitorWmsId

        // Takes the first emission of the stored-message flow, then the first message in it. A
        // null data or an empty list gives null, so the lookup falls through to the plain
        // question.
        val reopenQuestion =
            messagesLocalDataSource.getMessages(
                acknowledgementKey,
                chatId,
                Message.Type.ReopenQuestion
            ).data?.first()?.firstOrNull() as MessageEntity?
        // Falls back to the original question when there is no reopen question
        val question =
            reopenQuestion ?: messagesLocalDataSource.getMessages(acknowledgementKey, chatId, Message.Type.Question).data?.first()
                ?.firstOrNull() as MessageEntity?

        val question_id =
            question?.messageId

        // An empty messageId counts as missing, the same as null. The failure text is built from
        // the labelled pairs so it can name the missing values, and the ongoing add-visit request
        // id is cleared before returning.
        if (screenName == null || wms_id == null || question_id.isNullOrEmpty()) {
            SalesIQCache.clearOnGoingAddVisitRequestId()
            return SalesIQResult.failure(
                Throwable(
                    "The following variable(s) must not be null for /leavemessage: ${getNullStrings(
                        listOf(
                            Pair(screenName, "screenName"),
                            Pair(wms_id, "visitorWmsId"),
                            Pair(question_id, "messageId")
                        )
                    )}"
                )
            )
        }

        val visitor_namere = commonPreferencesLocalDataSource.visitorName
        val visitor_email = commonPreferencesLocalDataSource.visitorEmail
        val visitor_phone = commonPreferencesLocalDataSource.visitorPhone
        val avuid = commonPreferencesLocalDataSource.getAVUID()
        val cvuid = commonPreferencesLocalDataSource.getCVUID()
        val zldt = commonPreferencesLocalDataSource.zldt
        // An empty visitorInfo is sent as null rather than as an empty object.
        val visitorInfo = commonPreferencesInMemoryDataSource.visitorInfo.let {
            if (it.isEmpty.not()) it else null
        }

        // isProactive is the stored campaign-suggestions flag only when that key has been saved;
        // if it was never stored, null is passed instead of false.
        val response = conversationsRemoteDataSource.leaveAsMissedConversation(
            screenName = screenName,
            question_id = question_id,
            wms_id = wms_id,
            visitorname = visitor_namere,
            visitor_email = visitor_email,
            visitor_phone = visitor_phone,
            a_v_uid = avuid,
            c_v_uid = cvuid,
            zldt = zldt,
            pagetitle = pageTitle,
            visitorInfo = visitorInfo,
            textMessage = message,
            dept_id = departmentId,
            chid = acknowledgementKey,
            conversationType = conversationType,
            isProactive = if (commonPreferencesLocalDataSource.contains("is_campaign_suggestions_subscribed").data == true)
                commonPreferencesLocalDataSource.getBoolean(
                    "is_campaign_suggestions_subscribed",
                    false
                ).data else null
        )

        // Shadows the parameter. It starts as the caller's chat id and is replaced by the server's
        // chatId only when the call succeeds with a body. For example, success with null data
        // returns the caller's id unchanged.
        var chatId: String? = chatId

        if (response.isSuccess) {
            response.data?.let { conversationResponse ->
                handleLeaveMessage(conversationResponse)
                chatId = conversationResponse.chatId
            }
            SalesIQCache.clearOnGoingAddVisitRequestId()
        }

        // The pending add-visit request id is cleared on this path as well, so success, failure
        // and the early return above all clear it.
        if (!response.isSuccess) {
            val error = response.error ?: SalesIQResponse.Error(
                errorResponse = SalesIQResponse.Error.ErrorResponse(
                    SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                )
            )
            SalesIQCache.clearOnGoingAddVisitRequestId()
        }

        // Built on both outcomes, but it is only returned when the call succeeded.
        val leaveMessageResultResponse = LeaveMessageResponse(
            chatId = chatId,
            isLeaveMessageSuccess = response.isSuccess
        )

        return if (response.isSuccess) {
            SalesIQResult.success(leaveMessageResultResponse)
        } else {
            // Failure carries the server error's message and code when present; with no error
            // object a generic Throwable is returned instead.
            response.error?.let {
                SalesIQResult.failure(
                    SalesIQResult.Error(
                        message = it.message,
                        statusCode = it.code
                    )
                )
            } ?: SalesIQResult.failure(Throwable("Leave message failed and cause is null"))
        }
    }

    private fun clearOngoingContextData(acknowledgementKey: String?) {
        // Clears only when the key matches the stored ongoing-context key. If both are null, for
        // example no key was passed and none is stored, they compare equal and the keys are still
        // removed.
        if (acknowledgementKey == commonPreferencesLocalDataSource.getString(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue()).data){
            LiveChatUtil.log(
                "Clearing Ongoing Context Data"
            )
            // Removes the ongoing-context acknowledgement key, requested messages, app status, the
            // auto-reply flag and the campaign-suggestions subscription flag together.
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextRequestedMessages.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAppStatus.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.IsOngoingConversationContextAutoReplyOn.getValue())
            commonPreferencesLocalDataSource.remove(
                PreferenceKey.IsCampaignSuggestionsSubscribed.getValue()
            )
        }
    }
}
