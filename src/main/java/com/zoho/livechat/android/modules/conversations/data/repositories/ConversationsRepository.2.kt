/*
 * Opens a new conversation for a visitor's pending question by sending one open-conversation
 * request, built from stored preferences, in-memory attributes and the chat's trigger data. One
 * shared repository instance runs startConversationInternal under a conversation-and-message
 * mutex. The method first waits for a WMS connection if none is live. It then sends the request,
 * or refuses when the chat already has a visitor id or when required values are missing. On
 * success it clears matching encrypted trigger info and passes the response to onNewChatSuccess;
 * on failure it marks the question message as failed and tells any call listener.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.google.gson.JsonParser
import com.zoho.livechat.android.R
import com.zoho.livechat.android.comm.LiveChatAdapter
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.messaging.wms.common.WmsUtil
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.mapData
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.asJsonArraySafe
import com.zoho.salesiqembed.ktx.asJsonObjectSafe
import com.zoho.salesiqembed.ktx.asStringSafe
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import kotlinx.coroutines.sync.withLock

/**
 * The constructor is private, so instances come only from getInstance, which keeps one per
 * process.
 */
class ConversationsRepository private constructor(
    private val application: Application
) : BaseConversationsRepository {

    companion object {
        /**
         * The cached instance keeps the Application it was first created with for the rest of the
         * process.
         */
        private var instance: ConversationsRepository? = null
        private val lock = Any()

        /**
         * Locking on lock stops two threads from each building an instance. The application passed
         * on later calls is ignored once an instance exists.
         */
        internal fun getInstance(application: Application): ConversationsRepository = synchronized(lock) {
            instance ?: ConversationsRepository(application).also { instance = it }
        }
    }

    /**
     * The result carries the new chat id on success. questionEntity, when given, is used instead
     * of looking up the question by acknowledgementKey. The listener receives onFailure on every
     * failure path except a failed request for a non-Audio conversation.
     */
    private suspend fun startConversationInternal(
        acknowledgementKey: String,
        questionText: String?,
        departmentId: String?,
        conversationType: ConversationType?,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        attenderId: String?,
        attenderEmail: String?,
        pageTitle: String?,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<String> {
        // The whole body runs under the shared mutex, including the network call. This keeps two
        // starts for the same acknowledgement key, or other message work on the same lock, from
        // interleaving.
        return MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
            // When the connection is not live, the method suspends until WmsUtil reports a status.
            // Only a negative status aborts the start.
            if (!LiveChatAdapter.isWmsConnectionLive()) {
                val isConnected = WmsUtil.awaitForWmsConnectionStatus()
                if (!isConnected) {
                    LiveChatUtil.log("WmsConnection, onConversationStart, Wms connection failed")
                    // The question is marked Failure so it is not left pending. Returning from
                    // inside withLock releases the mutex.
                    messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                        acknowledgementKey,
                        Message.Type.Question,
                        Message.Status.Failure
                    )
                    zsiqavStartCallListener?.onFailure(
                        application.getString(R.string.call_state_failed),
                        "Wms connection failed"
                    )
                    return SalesIQResult.failure(Throwable("WMS connection failed"))
                }
            }
            // Screen name, visitor WMS id and app id must all be non-null, or the request is not
            // sent.
            val screenName = commonPreferencesLocalDataSource.getScreenName()
            val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId()
            val appId = commonPreferencesLocalDataSource.getAppId()
            // questionEntity, when given, is used as the question; otherwise the question is
            // looked up by acknowledgementKey.
            val question = questionEntity ?: getQuestion(acknowledgementKey)
            // A non-null visitorid on this chat means a conversation was already opened for it.
            // The guard below relies on this to avoid duplicates.
            val currentChat =
                LiveChatUtil.getChatWithAnyId(acknowledgementKey)
            val visitorId = currentChat?.visitorid
            LiveChatUtil.log("DuplicateChatsTest ${SalesIQCache.getOnGoingAddVisitRequestId()} $visitorId")
            // The request goes out only when no add-visit request is in progress, the chat has no
            // visitor id, all three stored ids exist, and there is question text. For example, a
            // null visitorWmsId sends control to the else branch, where "visitorWmsId" appears in
            // the error text.
            if (SalesIQCache.getOnGoingAddVisitRequestId() == null && currentChat?.visitorid == null && screenName != null && visitorWmsId != null && appId != null && (question?.content != null || questionText != null)) {
                // The acknowledgement key is recorded as the in-flight new-conversation request
                // before the call is made.
                SalesIQCache.setOnGoingNewConversationRequestId(acknowledgementKey)
                // The question text falls back from the entity's content to questionText, then to
                // an empty string. The received time falls back to the current server time. An
                // explicit attenderEmail is used only for Chat when it is non-empty; otherwise the
                // in-memory operator email is sent. attenderId is sent only for a triggered Chat.
                val conversationReponse = conversationsRemoteDataSource.startConversation(
                    screenName = screenName,
                    appId = appId,
                    chatId = visitorWmsId,
                    question = question?.content ?: (questionText ?: ""),
                    questionId = acknowledgementKey,
                    questionReceivedTime = question?.id ?: LDChatConfig.getServerTime().toString(),
                    departmentId = departmentId,
                    conversationType = conversationType,
                    shouldLog = commonPreferencesLocalDataSource.getBoolean(
                        PreferenceKey.IsLoggerEnabled.getValue(),
                        true
                    ).data ?: true,
                    isTriggeredChat = isTriggeredChat,
                    isBot = isBot,
                    sessionId = commonPreferencesLocalDataSource.getSessionId(),
                    avuid = commonPreferencesLocalDataSource.getAVUID(),
                    cvuid = commonPreferencesLocalDataSource.getCVUID(),
                    visitorName = commonPreferencesLocalDataSource.getVisitorName(),
                    visitorEmail = commonPreferencesLocalDataSource.getVisitorEmail(),
                    visitorPhone = commonPreferencesLocalDataSource.getVisitorPhone(),
                    attenderEmail = if (conversationType == ConversationType.Chat && !attenderEmail.isNullOrEmpty())
                        attenderEmail
                    else commonPreferencesInMemoryDataSource.getChatOperatorEmail(),
                    attenderId = if (conversationType == ConversationType.Chat && isTriggeredChat)
                        attenderId
                    else null,
                    zldp = commonPreferencesLocalDataSource.getZldp(),
                    zldt = commonPreferencesLocalDataSource.getZldt(),
                    pageTitle = pageTitle,
                    visitorInfo = commonPreferencesInMemoryDataSource.getVisitorInfo()
                        .takeIf { !it.isEmpty },
                    respondedMessage = question?.getRespondedMessage()
                        ?.let(gson::toJsonTree),
                    waitingTime = when (conversationType) {
                        // Only Chat uses the chat waiting time. Every other type, including a null
                        // conversationType, gets the call waiting time.
                        ConversationType.Chat -> commonPreferencesInMemoryDataSource.getChatWaitingTime()
                        else -> commonPreferencesInMemoryDataSource.getCallWaitingTime()
                    },
                    siqVisitorLocation = commonPreferencesInMemoryDataSource.getSiqVisitorLocation(),
                    isContinuation = commonPreferencesLocalDataSource.getBoolean(
                        "is_campaign_suggestions_subscribed", false
                    ).data,
                    encVisitorInfo = currentChat?.triggerData?.getEncryptedObject(),
                    vtsParams = currentChat?.triggerData?.getVtsParams()?.let(JsonParser::parseString) ?: currentChat?.triggerData?.getParams()
                        ?.let(JsonParser::parseString)?.asJsonObjectSafe()?.apply {
                            // Add msglist if not present
                            if (!has("msglist")) {
                                get("msg_list")?.asJsonArraySafe()?.let {
                                    // msg_list is renamed to msglist, but only when msglist is not
                                    // already present, so an existing msglist is never
                                    // overwritten.
                                    add("msglist", it)
                                    remove("msg_list")
                                }
                            }

                            // Merge the attender details into the top level
                            get("attender")?.asJsonObjectSafe()?.entrySet()?.forEach { (key, value) ->
                                add(key, value)
                            }

                            // Add delay if available
                            currentChat.triggerData?.getDelay()?.let { addProperty("time", it) }

                            // Add bot-specific properties
                            if (has("isBot")) {
                                // Here "attender" is read as a string. botid is added only when
                                // that string is non-empty, while mode, module and lsid are set
                                // for every bot trigger.
                                val botId = get("attender").asStringSafe()
                                if(botId.isNotNullAndEmpty())
                                    addProperty("botid", botId)
                                addProperty("mode", "BOT_MESSAGE")
                                addProperty("module", "BOT_MESSAGE")
                                addProperty("lsid", commonPreferencesLocalDataSource.getLsid())
                            } else {
                                // Use the value as the message and the trigger name
                                if (!has("message") && has("value")) {
                                    get("value")?.asStringSafe()?.let { message ->
                                        addProperty("message", message)
                                        // When there is no message, the trigger's value serves as
                                        // both message and triggername, and the original value key
                                        // is dropped.
                                        addProperty("triggername", message)
                                        remove("value")
                                    }
                                }

                                // Add senderName
                                get("sender_name")?.asStringSafe()?.let {
                                    // sender_name is renamed to sendername, so only the new key is
                                    // sent.
                                    addProperty("sendername", it)
                                    remove("sender_name")
                                }

                            }
                        },
                    customSecretFields = (currentChat?.convID?.let{ commonPreferencesInMemoryDataSource.getConversationAttributesList()[it] } ?: commonPreferencesInMemoryDataSource.getConversationAttributes())?.customSecretFields?.let {
                        // The attributes for the chat's convID come first; the global conversation
                        // attributes are used when there is no convID or no entry for it. The
                        // secret fields are serialized with gson and parsed back into a
                        // JsonObject.
                        val jsonString = gson.toJson(it)
                        JsonParser.parseString(jsonString).asJsonObjectSafe()
                    },
                    isCallsSDKImplemented = ZSIQAVCallHelper.isCallsSdkImplemented()
                )
                // Success is handled first. The failure check below uses the same flag, so exactly
                // one of the two blocks runs.
                if (conversationReponse.isSuccess) {
                    val openConversationResponse = conversationReponse.data
                    // The stored encrypted visitor info for this action type is looked up to
                    // decide whether it was used by this request.
                    if (currentChat?.triggerData?.getActionType() != null) {
                        val encryptedVisitorInfo = triggersRepository.getEncryptedVisitorInfo(
                            currentChat.triggerData?.getActionType()!!
                        ).data?.second
                        // The stored info is removed only when it equals the one sent with this
                        // chat. It is kept for AccessedAnyPageOnApp and LandedOnApp triggers.
                        if (encryptedVisitorInfo != null &&
                            currentChat.triggerData?.getEncryptedObject() == encryptedVisitorInfo &&
                            currentChat.triggerData?.getActionType() != null &&
                            currentChat.triggerData?.getActionType() != ActionType.AccessedAnyPageOnApp &&
                            currentChat.triggerData?.getActionType() != ActionType.LandedOnApp
                        ) {
                            triggersRepository.removeEncryptedVisitorInfo(currentChat.triggerData?.getActionType()!!)
                        }
                    }
                    // debugInfo is set before onNewChatSuccess runs. That way a null response or
                    // null id is still logged at the end, even if onNewChatSuccess then throws.
                    var debugInfo: DebugInfo? = null
                    // Exceptions from onNewChatSuccess are caught and logged as
                    // OpenConversationException, so they do not escape the mutex block.
                    runCatching {
                        debugInfo = when {
                            openConversationResponse == null -> DebugInfo.OpenConversationNullResponse(
                                "The response of open conversation is null screen name: $screenName acknowledgement key: $acknowledgementKey"
                            )
                            openConversationResponse.id == null -> DebugInfo.OpenConversationChatIdNull(
                                "The chat Id from response of open conversation is null screen name: $screenName acknowledgement key: $acknowledgementKey"
                            )
                            else -> null
                        }
                        onNewChatSuccess(
                            conversationResponse = openConversationResponse,
                            acknowledgementKey = acknowledgementKey,
                            isTriggeredChat = isTriggeredChat,
                            questionEntity = questionEntity,
                            zsiqavStartCallListener = zsiqavStartCallListener
                        )
                    }.onFailure { throwable ->
                        LiveChatUtil.log(throwable)
                        logDebugApi(
                            DebugInfo.OpenConversationException(
                                throwable.message,
                                throwable.stackTraceToString()
                            )
                        )
                    }
                    debugInfo?.let { logDebugApi(it) }
                }
                // When the response has no error, a placeholder with code -1 is built so that the
                // code below always has an error object.
                if (!conversationReponse.isSuccess) {
                    val error = conversationReponse.error ?: SalesIQResponse.Error(
                        errorResponse = SalesIQResponse.Error.ErrorResponse(
                            SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                        )
                    )
                    // Only Audio conversations with a listener are told about a failed request
                    // here, with the error message, or an empty string, as both arguments.
                    if (conversationType == ConversationType.Audio && zsiqavStartCallListener != null) {
                        zsiqavStartCallListener.onFailure(error.message ?: "", error.message ?: "")
                    }
                    messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                        acknowledgementKey,
                        Message.Type.Question,
                        Message.Status.Failure
                    )
                }
                // The response is mapped to its chatId. The in-progress add-visit marker is
                // cleared whether the request succeeded or failed.
                conversationReponse.mapData { it.data?.chatId }.toSalesIQResult().also {
                    SalesIQCache.clearOnGoingAddVisitRequestId()
                }
            } else {
                // The duplicate-style message is used only when an add-visit request is in
                // progress and the chat has a visitor id. Every other refusal names the null
                // values from the list.
                val error = if (SalesIQCache.getOnGoingAddVisitRequestId() != null && currentChat?.visitorid != null) {
                    "onGoingAddVisitRequestId: ${SalesIQCache.getOnGoingAddVisitRequestId()} ${currentChat.visitorid}"
                } else {
                    "The following variable(s) must not be null for open conversation Id $acknowledgementKey: " +
                        getNullStrings(
                            listOf(
                                screenName to "screenName",
                                visitorWmsId to "visitorWmsId",
                                question to "question",
                                appId to "appId",
                                question?.content to "questionMessage",
                                question?.id to "questionId"
                            )
                        )
                }
                // The add-visit marker is cleared on the refusal path as well.
                SalesIQCache.clearOnGoingAddVisitRequestId()
                // With no visitor id, the start failed because data was missing, so the question
                // is marked failed. With a visitor id, the conversation already exists, so unsent
                // messages are retried on it instead.
                if (currentChat?.visitorid == null) {
                    messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                        acknowledgementKey,
                        Message.Type.Question,
                        Message.Status.Failure
                    )
                    logDebugApi(DebugInfo.InSufficientDataForOpenConversation(error))
                } else {
                    trySendingUnsentMessages(acknowledgementKey, currentChat)
                    logDebugApi(DebugInfo.TriedToCreateDuplicateConversation(error))
                }
                // On refusal, any listener gets the same fixed failure text, whatever the
                // conversation type.
                zsiqavStartCallListener?.onFailure("Call failed", "Call failed")
                // An existing visitor id yields the ConversationAlreadyCreated error code.
                // Otherwise the failure carries the error text built above.
                if (currentChat?.visitorid != null) {
                    SalesIQResult.failure(
                        SalesIQResult.Error(
                            message = "Conversation already created",
                            errorCode = SalesIQError.Conversations.ConversationAlreadyCreated.code
                        )
                    )
                } else {
                    SalesIQResult.failure(Throwable(error))
                }
            }
        }
    }
}
