/*
 * Opens, joins, leaves, misses and mails conversations by calling the remote conversation source
 * with identity values read from local and in-memory preferences, then writes each outcome into
 * the local conversation and message stores. A new conversation goes from startConversation to
 * startConversationInternal, which builds the request under the shared conversationAndMessage
 * mutex, and then to onNewChatSuccess. That step updates the conversation row through the content
 * resolver, fixes message ids and fires chat listeners. The leave path ends in handleLeaveMessage,
 * which writes a missed-chat info message and row under the same mutex. Cleanup helpers delete
 * conversation rows by status or id along with their messages, and a few thin methods expose
 * drafts, form input values and chat component preferences.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zoho.livechat.android.R
import com.zoho.livechat.android.comm.LiveChatAdapter
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.constants.UrlUtil
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.messaging.wms.common.WmsUtil
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.mapData
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.value
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toRoomEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.triggers.data.TriggersRepository
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import com.zoho.livechat.android.parser.DynamicVariableParser
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.asJsonArraySafe
import com.zoho.salesiqembed.ktx.asJsonObjectSafe
import com.zoho.salesiqembed.ktx.asStringSafe
import com.zoho.salesiqembed.ktx.fromJsonSafe
import com.zoho.salesiqembed.ktx.isGreaterThan
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import com.zoho.salesiqembed.ktx.isNull
import com.zoho.salesiqembed.ktx.toIntOr
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import java.text.DecimalFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * One instance serves the whole process; the private constructor means it can only be obtained
 * through getInstance.
 */
@Suppress("NAME_SHADOWING")
internal class ConversationsRepository private constructor(private val application: Application) :
    BaseConversationsRepository {

    companion object {
        /**
         * Monitor that serialises the check-and-create step in getInstance, so two threads cannot
         * each build an instance.
         */
        private var lock = Any()
        private var instance: ConversationsRepository? = null

        /**
         * The first caller's Application is kept for the life of the process; later calls get the
         * same instance and their argument is ignored.
         */
        internal fun getInstance(application: Application): ConversationsRepository {
            synchronized(lock) {
                if (instance == null) {
                    instance = ConversationsRepository(application)
                }
                return instance as ConversationsRepository
            }
        }
    }

    /**
     * The collaborators are resolved only on first use, so creating the repository does not touch
     * DataModule or the other singletons.
     */
    private val conversationsRemoteDataSource: ConversationsRemoteDataSource by lazy { DataModule.conversationsRemoteDataSourceLazy() }
    private val commonRemoteDataSource: CommonRemoteDataSource by lazy { DataModule.commonRemoteDataSourceLazy() }
    private val brandRepository: BrandRepository by lazy { BrandRepository.getInstance(application) }
    private val conversationsLocalDataSource: ConversationsLocalDataSource by lazy { DataModule.conversationsLocalDataSourceLazy() }
    private val commonPreferencesLocalDataSource: CommonPreferencesLocalDataSource by lazy { CommonPreferencesLocalDataSource.getInstance(application) }
    /**
     * Unlike the lazy fields, this getter asks for the in-memory preferences instance again on
     * every access.
     */
    private val commonPreferencesInMemoryDataSource: CommonPreferencesInMemoryDataSource
        get() = CommonPreferencesInMemoryDataSource.getInstance()
    private val messagesLocalDataSource: MessagesLocalDataSource by lazy { DataModule.messagesLocalDataSourceLazy() }
    private val messagesRepository: MessagesRepository by lazy { MessagesRepository.getInstance(application) }
    private val triggersRepository: TriggersRepository by lazy { TriggersRepository.getInstance(application) }
    /**
     * Gson is also fetched from DataModule on every access rather than cached here.
     */
    private val gson: Gson
        get() = DataModule.getGson()

    /**
     * Public entry point that forwards to startConversationInternal and hides the chat id that the
     * internal call returns.
     */
    override suspend fun startConversation(
        acknowledgementKey: String,
        question: String?,
        departmentId: String?,
        conversationType: ConversationType?,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        pageTitle: String?,
        attenderEmail: String?,
        attenderId: String?,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit> {
        // The argument order differs from this method's own signature: attenderId comes before
        // attenderEmail and pageTitle, matching startConversationInternal's parameter order.
        val result = startConversationInternal(
            acknowledgementKey,
            question,
            departmentId,
            conversationType,
            isTriggeredChat,
            isBot,
            attenderId,
            attenderEmail,
            pageTitle,
            questionEntity,
            zsiqavStartCallListener
        )

        // Only success or failure is passed on; the returned data is dropped
        return result.map { }
    }

    /**
     * Opens a conversation on the server and returns the new chat id; the whole body holds the
     * conversationAndMessage mutex, so it cannot interleave with other code that takes the same
     * lock, such as handleLeaveMessage or updateConversation.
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
    ): SalesIQResult<String?> {
        return MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
            // When the WMS link is down, it waits for the status; if that still fails, the
            // question found by the acknowledgement key is marked Failure, the call listener is
            // told, and the method returns without any server request.
            if (!LiveChatAdapter.isWmsConnectionLive()) {
                val isConnected = WmsUtil.awaitForWmsConnectionStatus()
                if (!isConnected) {
                    LiveChatUtil.log("WmsConnection, onConversationStart, Wms connection failed")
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
            val screenName = commonPreferencesLocalDataSource.getScreenName()
            val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId()
            val appId = commonPreferencesLocalDataSource.getAppId()
            // Uses the caller's question entity when one is given, otherwise the first stored
            // Question message for this acknowledgement key.
            val question = questionEntity ?: getQuestion(acknowledgementKey)
            // An existing local chat that already has a visitorid means this conversation was
            // opened before, which sends control to the else branch below.
            val currentChat =
                LiveChatUtil.getChatWithAnyId(acknowledgementKey)
            val visitorId = currentChat?.visitorid
            LiveChatUtil.log("DuplicateChatsTest ${SalesIQCache.getOnGoingAddVisitRequestId()} $visitorId")
            // The request goes out only when no add-visit request is in flight, the chat has no
            // visitorid, the screen name, visitor WMS id and app id are all present, and there is
            // question content or question text. Example: a retry on a chat whose visitorid is
            // "v1" skips the server call and resends pending messages instead.
            if (SalesIQCache.getOnGoingAddVisitRequestId() == null && currentChat?.visitorid == null && screenName != null && visitorWmsId != null && appId != null && (question?.content != null || questionText != null)) {
                // Records this key as the ongoing new-conversation request in SalesIQCache before
                // the network call starts.
                SalesIQCache.setOnGoingNewConversationRequestId(acknowledgementKey)
                // The question text prefers the stored message content, then questionText, then an
                // empty string. The received time uses the question's id, or else the current
                // server time. shouldLog defaults to true when the preference is unreadable. The
                // attender email is the passed one only for Chat with a non-empty value, otherwise
                // the in-memory operator email. The attender id is sent only for triggered Chat
                // conversations.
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
                        // Chat uses the chat waiting time; every other type, null included, uses
                        // the call waiting time.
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
                                    // This renaming happens only when msg_list reads as an array;
                                    // otherwise both keys stay as they were.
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
                                // botid is added only when the attender value reads as a non-empty
                                // string.
                                val botId = get("attender").asStringSafe()
                                if(botId.isNotNullAndEmpty())
                                    addProperty("botid", botId)
                                // Bot triggers always get mode and module set to BOT_MESSAGE plus
                                // the stored lsid, whether or not a botid was found.
                                addProperty("mode", "BOT_MESSAGE")
                                addProperty("module", "BOT_MESSAGE")
                                addProperty("lsid", commonPreferencesLocalDataSource.getLsid())
                            } else {
                                // Use the value as the message and the trigger name
                                if (!has("message") && has("value")) {
                                    get("value")?.asStringSafe()?.let { message ->
                                        addProperty("message", message)
                                        addProperty("triggername", message)
                                        // value is removed only when it could be read as a string;
                                        // otherwise it stays and no message is added.
                                        remove("value")
                                    }
                                }

                                // Add senderName
                                get("sender_name")?.asStringSafe()?.let {
                                    // sender_name is renamed to sendername, and only when it reads
                                    // as a string.
                                    addProperty("sendername", it)
                                    remove("sender_name")
                                }

                            }
                        },
                    customSecretFields = (currentChat?.convID?.let{ commonPreferencesInMemoryDataSource.getConversationAttributesList()[it] } ?: commonPreferencesInMemoryDataSource.getConversationAttributes())?.customSecretFields?.let {
                        // The secret fields come from the attributes stored under the chat's
                        // convID, falling back to the global conversation attributes when that
                        // lookup gives null. Gson serialises them and they are parsed back, so the
                        // request gets a JsonObject.
                        val jsonString = gson.toJson(it)
                        JsonParser.parseString(jsonString).asJsonObjectSafe()
                    },
                    isCallsSDKImplemented = ZSIQAVCallHelper.isCallsSdkImplemented()
                )
                // On success, stored trigger data is tidied up before the local store is updated
                // in onNewChatSuccess.
                if (conversationReponse.isSuccess) {
                    val openConversationResponse = conversationReponse.data
                    if (currentChat?.triggerData?.getActionType() != null) {
                        // Looks up the encrypted visitor info stored for this trigger's action
                        // type, so it can be compared with the one the chat carried.
                        val encryptedVisitorInfo = triggersRepository.getEncryptedVisitorInfo(
                            currentChat.triggerData?.getActionType()!!
                        ).data?.second
                        // The stored value is removed only when it equals what this chat's trigger
                        // sent and the action type is neither AccessedAnyPageOnApp nor
                        // LandedOnApp; those two types keep their stored value.
                        if (encryptedVisitorInfo != null &&
                            currentChat.triggerData?.getEncryptedObject() == encryptedVisitorInfo &&
                            currentChat.triggerData?.getActionType() != null &&
                            currentChat.triggerData?.getActionType() != ActionType.AccessedAnyPageOnApp &&
                            currentChat.triggerData?.getActionType() != ActionType.LandedOnApp
                        ) {
                            triggersRepository.removeEncryptedVisitorInfo(currentChat.triggerData?.getActionType()!!)
                        }
                    }
                    // A null response or a null id in the response sets a debug record, which is
                    // sent after onNewChatSuccess runs; onNewChatSuccess itself returns at once on
                    // a null response.
                    var debugInfo: DebugInfo? = null
                    // runCatching stops a failure while applying the response from escaping the
                    // mutex block. It sends an exception record instead, and any debugInfo already
                    // set is still sent below.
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
                // A missing error object is replaced by a default with code -1 and the message
                // "Error is null", so the failure path always has an error to report.
                if (!conversationReponse.isSuccess) {
                    val error = conversationReponse.error ?: SalesIQResponse.Error(
                        errorResponse = SalesIQResponse.Error.ErrorResponse(
                            SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                        )
                    )
                    // Only Audio conversations notify the call listener here; for all types the
                    // question is marked Failure so the UI can offer a retry.
                    if (conversationType == ConversationType.Audio && zsiqavStartCallListener != null) {
                        zsiqavStartCallListener.onFailure(error.message ?: "", error.message ?: "")
                    }
                    messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                        acknowledgementKey,
                        Message.Type.Question,
                        Message.Status.Failure
                    )
                }
                // Maps the response to its chat id. The ongoing add-visit request id is cleared on
                // success and on failure alike.
                conversationReponse.mapData { it.data?.chatId }.toSalesIQResult().also {
                    SalesIQCache.clearOnGoingAddVisitRequestId()
                }
            } else {
                // The message reports a duplicate when an add-visit request is in flight and the
                // chat already has a visitorid; otherwise it lists the null or empty inputs.
                // Example: screenName null and question null gives "...: screenName, question,
                // questionMessage, questionId."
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
                SalesIQCache.clearOnGoingAddVisitRequestId()
                // Without a visitorid the question is marked failed and insufficient data is
                // logged. With one, the conversation already exists, so its pending messages are
                // resent and a duplicate attempt is logged.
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
                // In this branch the call listener always gets a failure with the literal text
                // "Call failed".
                zsiqavStartCallListener?.onFailure("Call failed", "Call failed")
                // An existing visitorid yields the ConversationAlreadyCreated error code so
                // callers can tell it apart from the plain missing-data failure.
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

    // Resends the chat's messages that are still sending or failed, skipping questions
    private suspend fun trySendingUnsentMessages(acknowledgementKey: String?, currentOpenChat: SalesIQChat?) {
        // Returns without doing anything when there is no chat or the chat has no visitorid; both
        // are needed to address the resend.
        currentOpenChat ?: return
        currentOpenChat.visitorid ?: return

        // Loads the messages in Sending or Failure status for this key and chat id, maps them to
        // domain messages, and leaves out Question messages.
        messagesLocalDataSource.getMessagesByStatus(
            acknowledgementKey,
            chatId = currentOpenChat.chid,
            statuses = listOf(Message.Status.Sending, Message.Status.Failure),
        ).data?.toDomainEntity(application, gson)
            ?.filterNot { it.messageType == Message.Type.Question }
            ?.forEach {
                // Each message is set back to Sending before its resend, so the stored status
                // matches the retry that is in progress.
                messagesLocalDataSource.updateStatus(
                    chatId = it.chatId,
                    id = it.id,
                    status = Message.Status.Sending,
                )

                // Resends with GeneralRetry, using the visitorid that was checked at the top of
                // this method.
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

    /**
     * Joins a conversation at most once per process: ids that succeed are kept in the in-memory
     * joined set, and a later call for the same id returns a failure without a request, until
     * clearCachedJoinedConversationIds empties the set.
     */
    override suspend fun joinConversation(
        chatId: String,
        conversationId: String,
    ): SalesIQResult<Unit> {
        val screenName = commonPreferencesLocalDataSource.getScreenName()
        val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId()
        val sessionId = commonPreferencesLocalDataSource.getSessionId()
        // True when this conversation id is not yet in the joined set, meaning a join request is
        // still needed.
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
                // Only a successful join adds the id, so a failed join can be tried again.
                if (it.isSuccess()) {
                    commonPreferencesInMemoryDataSource.joinedConversationIds.add(conversationId)
                }
                // On failure the error's code, or the default error's when there is none, is
                // passed to handleError for this conversation id.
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
            // Only the missing-data case sends a debug record; an already-joined conversation
            // fails quietly with its own message.
            val errorMessage = if (joinConversation) {
                val nullStrings = getNullStrings(listOf(
                    screenName to "screenName",
                    visitorWmsId to "visitorWmsId",
                    sessionId to "sessionId",
                ))
                logDebugApi(
                    DebugInfo.InSufficientDataForJoinConversation(nullStrings),
                )

                "The following variable(s) must not be null for /join: $nullStrings"
            } else {
                "Conversation already joined (ID: $conversationId)"
            }

            return SalesIQResult.failure(
                throwable = Throwable(
                    message = errorMessage,
                ),
            )
        }
    }

    /**
     * Leaves a conversation as missed, identified by the reopen question if there is one,
     * otherwise by the original question. It needs the screen name, the visitor WMS id and a
     * non-empty question message id, and returns the chat id together with the outcome.
     */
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

        // getMessages gives a flow; first() takes its first emission and firstOrNull() its first
        // message, or null when the list is empty.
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

        // A missing screen name or WMS id, or an empty question id, fails before any request and
        // clears the ongoing add-visit request id. Example: only the WMS id is null, giving "...:
        // visitorWmsId."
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
        // An empty visitor info object is sent as null, so no empty JSON goes out.
        val visitorInfo = commonPreferencesInMemoryDataSource.visitorInfo.let {
            if (it.isEmpty.not()) it else null
        }

        // isProactive is sent only when the campaign suggestions key exists, so an unset
        // preference (null) can be told apart from a stored false.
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

        // Starts as the caller's chat id and is replaced by the server's chatId on success, even
        // when that value is null.
        var chatId: String? = chatId

        // The missed-conversation row and info message are written in handleLeaveMessage before
        // the result is built.
        if (response.isSuccess) {
            response.data?.let { conversationResponse ->
                handleLeaveMessage(conversationResponse)
                chatId = conversationResponse.chatId
            }
            SalesIQCache.clearOnGoingAddVisitRequestId()
        }

        // The add-visit request id is cleared on failure as well, so a failed leave does not block
        // later starts.
        if (!response.isSuccess) {
            val error = response.error ?: SalesIQResponse.Error(
                errorResponse = SalesIQResponse.Error.ErrorResponse(
                    SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                )
            )
            SalesIQCache.clearOnGoingAddVisitRequestId()
        }

        val leaveMessageResultResponse = LeaveMessageResponse(
            chatId = chatId,
            isLeaveMessageSuccess = response.isSuccess
        )

        // A failure with an error object carries its message and status code; without one, a plain
        // Throwable is returned.
        return if (response.isSuccess) {
            SalesIQResult.success(leaveMessageResultResponse)
        } else {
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

    /**
     * Clears the five stored ongoing-context preferences, but only when the given key matches the
     * stored context key; a null key also matches when no key is stored.
     */
    private fun clearOngoingContextData(acknowledgementKey: String?) {
        if (acknowledgementKey == commonPreferencesLocalDataSource.getString(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue()).data){
            LiveChatUtil.log(
                "Clearing Ongoing Context Data"
            )
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextRequestedMessages.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAppStatus.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.IsOngoingConversationContextAutoReplyOn.getValue())
            commonPreferencesLocalDataSource.remove(
                PreferenceKey.IsCampaignSuggestionsSubscribed.getValue()
            )
        }
    }

    /**
     * Applies a successful open-conversation response to local state. Call responses get a newly
     * built chat row and either start the call or show the queue. The conversation row is updated
     * by CONVID and the question is marked Sent. Listeners receive QUEUE_POSITION and CHAT_OPEN
     * events.
     */
    private suspend fun onNewChatSuccess(
        conversationResponse: ConversationResponse?,
        acknowledgementKey: String,
        isTriggeredChat: Boolean,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ) {
        var salesIQChat: SalesIQChat? = null
        if (conversationResponse == null) return
        conversationResponse.let {
            clearOngoingContextData(it.acknowledgementKey)
            // The cached attributes for this key keep every field except secretInfo once the
            // conversation is open.
            commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey]?.let {
                commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey] = it.copy(secretInfo = null)
            }
            if (it.type == ConversationResponse.Type.Call) {
                // A call that is not queued (no queueType and media operation not Queue) joins the
                // conversation and gives the RTCP data to the listener. A missing mediaData is
                // reported as a failure.
                if (it.queueType == null && it.mediaData?.operation != MediaResponse.Operation.Queue) {
                    val mediaData = it.mediaData
                    if (mediaData != null) {
                        it.chatId?.let { chatId ->
                            joinConversation(chatId, it.id)
                        }
                        zsiqavStartCallListener?.onSuccess(
                            ZSIQAVRtcpData(
                                commonPreferencesLocalDataSource.getChannel()?.callConfigurations?.appName ?: "",
                                MobilistenUtil.getAppLabel(),
                                application.packageName,
                                mediaData.rtcpCredential?.clientOtp,
                                mediaData.rtcpCredential?.conferenceKey,
                                mediaData.rtcpCredential?.userId,
                                mediaData.conversationId,
                                mediaData.mediaId,
                                "",
                                mediaData.recordingType,
                                false,
                                UrlUtil.getServiceUrl()!!
                            )
                        )
                    } else {
                        zsiqavStartCallListener?.onFailure(application.getString(
                            R.string.call_state_failed
                        ))
                    }
                } else {
                    // A queued call records its user data and shows the queue position as two
                    // digits: currentPosition "3" shows "03", and an unparsable value falls back
                    // to 1, shown "01".
                    ZSIQAVCallHelper.updateUserData(it.id, it.mediaData?.mediaId)
                    zsiqavStartCallListener?.updateCallWaitingState(R.string.siq_call_in_queue_title,  DecimalFormat("00").format(it.currentPosition.toIntOr(1)), commonPreferencesLocalDataSource.getBoolean(PreferenceKey.CallsQueuePosition.value).data == true)
                }
            }
            // Calls get a new SalesIQChat of type Call with status 1, which is synced to the
            // store; other types reuse the stored chat found by the acknowledgement key.
            val chatObj: SalesIQChat? = if (it.type == ConversationResponse.Type.Call) {
                SalesIQChat(acknowledgementKey, it.chatId, it.id, it.lastModifiedTime.toLongOrZero(), 1, SalesIQChat.Type.Call).apply {
                    setDeptid(it.department?.id)
                    setDepartmentName(it.department?.name)
                    setMedia(gson.fromJsonSafe(gson.toJson(it.mediaData), SalesIQChat.Media::class.java))
                    setChatLastInitiatedTime(it.startTime?.toLongOrNull())
                    setQuestion(it.question)
                    setLastmsgtime(it.lastModifiedTime.toLongOrZero())
                    val attr = commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey]
                    // Extras come from the in-memory attributes, which had their secretInfo
                    // cleared above.
                    setExtras(if (attr != null) SalesIQChat.Extras(attr.run {
                        SalesIQChat.Extras.Attributes(name,
                            additionalInfo,
                            encodedDisplayPicture,
                            customSecretFields)
                    }) else null
                    )
                }.also { chat ->
                    CursorUtility.syncConversation(chat)
                    // The caller's question entity is saved with the visitor WMS id, and only when
                    // that id is known.
                    questionEntity?.let { message ->
                        commonPreferencesLocalDataSource.getVisitorWmsId()?.let { visitorWmsId ->
                            messagesLocalDataSource.updateMessage(message.toRoomEntity(gson, visitorWmsId))
                        }
                    }
                }
            } else LiveChatUtil.getChatFromConvID(acknowledgementKey)
            val chat = chatObj
            // State 3 triggers a brand status sync for whichever of the chat and call components
            // are enabled.
            if (it.chatStatus?.state == 3) {
                brandRepository.syncStatus(arrayListOf<BrandComponent>().apply {
                    if (LiveChatUtil.isChatEnabled()) {
                        add(BrandComponent.Chat)
                    }
                    if (ZSIQAVCallHelper.isCallsEnabled()) {
                        add(BrandComponent.Call)
                    }
                })
            }
            // For a triggered chat, the invite messages are deleted, and the conversation is
            // re-synced in the background when the server returned a chatId.
            if (chat?.isTriggeredChat == true && chat.chid != null) {
                val convID = chat.convID
                messagesLocalDataSource.deleteTriggerChatInviteMessagesIfAvailable(convID)

                if (it.chatId != null) {
                    MobilistenCoroutine.applicationScope.launch {
                        syncConversation(chat)
                    }
                }
            }

            // Message ids and the question's Sent status are written before the null check below,
            // so they are updated even when no local chat exists.
            messagesLocalDataSource.updateChatId(null, acknowledgementKey, it.id, it.chatId, it.wmsChatId)
            messagesLocalDataSource.updateStatus(it.id, Message.Type.Question, Message.Status.Sent)
            if (chat == null) return
            chat.let { chat ->
                val contentValues = ContentValues().apply {
                    it.department?.id?.let { deptId -> put("DEPTID", deptId) }
                    it.referenceId?.let { visitId -> put("VISITID", visitId) }
                    it.startTime?.let { lastInitiatedTime -> put("LAST_INITIATED_TIME", lastInitiatedTime) }
                    it.endTime?.let { endTime -> put("END_TIME", endTime) }
                    it.missedTime?.let { missedTime -> put("MISSED_TIME", missedTime) }
                    put("LMTIME", it.lastModifiedTime ?: LDChatConfig.getServerTime())
                }
                // The id and status columns are written only when the response's startTime is
                // newer than the latest stored time for that chat. Example: stored 1000 and start
                // 1200 writes them; a null start counts as 0 and only logs the fallback.
                if (it.chatId != null && it.startTime.toLongOrZero() > conversationsLocalDataSource.getLatestConversationTime(it.chatId).data.toLongOrZero()) {
                    contentValues.apply {
                        put("CHATID", it.chatId)
                        put("RCHATID", it.wmsChatId)
                        put("VISITORID", it.id)
                        // State 3 clears the attender, unread, timer and queue columns and starts
                        // a background brand sync; any other state stores status 5 for triggered
                        // chats and 1 otherwise.
                        if (it.chatStatus?.state == 3) {
                            MobilistenCoroutine.applicationScope.launch {
                                brandRepository.syncStatus(arrayListOf<BrandComponent>().apply {
                                    if (LiveChatUtil.isChatEnabled()) {
                                        add(BrandComponent.Chat)
                                    }
                                    if (ZSIQAVCallHelper.isCallsEnabled()) {
                                        add(BrandComponent.Call)
                                    }
                                })
                            }
                            put("STATUS", 3)
                            put("ATTENDER_ID", "")
                            put("ATTENDER", "")
                            put("ATTENDER_IMGKEY", "")
                            put("ATTENDER_EMAIL", "")
                            put("UNREAD_COUNT", 0)
                            put("TIMER_START_TIME", 0)
                            put("TIMER_END_TIME", 0)
                            put("QUEUEPOSITION", -1)
                            put("QUEUE_END_TIME", -1)
                            put("QUEUE_START_TIME", -1)
                            put("SHOW_QUEUE", 0)
                        } else {
                            put("STATUS", if (isTriggeredChat) 5 else 1)
                        }
                    }
                } else {
                    LiveChatUtil.log("NewConversationFallback")
                }
                // Calls read sdkWaitingTime from the channel's call configuration and chats read
                // the chat waiting time; a missing value becomes 0.
                val resTime = if (it.type == ConversationResponse.Type.Call) commonPreferencesLocalDataSource.getChannel()?.callConfigurations?.sdkWaitingTime.toIntOrZero() else LiveChatUtil.getChatWaitingTime().toIntOrZero()
                // The waiting timer starts only for a conversation that is not queued and has a
                // positive wait.
                if (it.queueType == null && resTime > 0) {
                    contentValues.put("WAITING_TIMER_START_TIME", LDChatConfig.getServerTime())
                }
                // apply changes the chat's own extras object, so secretInfo is also cleared in
                // memory, not only in the stored JSON.
                contentValues.put("EXTRAS", gson.toJson(chat.extras?.apply {
                    attributes?.secretInfo = null
                }))

                // The row is selected by CONVID, using the acknowledgement key.
                application.contentResolver?.update(ZohoLDContract.ChatConversation.contenturi, contentValues, "CONVID=?", arrayOf(acknowledgementKey))

                // If the chat screen is showing this chat, its live id is moved to the server's
                // chatId.
                if (DeviceConfig.getChatUILive() && DeviceConfig.getLiveChatID() == chat.chid) {
                    DeviceConfig.setChatUILive(true, it.chatId)
                }
                // Queued conversations keep their queue position and average response time.
                if ((it.queueType != null && (it.module?.equals("chat_queue", true) == true || it.queueType.equals("chat", true) || it.queueType.equals("call", true))) || it.mediaData?.operation == MediaResponse.Operation.Queue) {
                    // Queue position and average response time are stored only when the server
                    // returned a chatId.
                    it.chatId?.let { it1 ->
                        conversationsLocalDataSource.updateChatQueueDetails(it1, it.currentPosition, it.averageResponseTime)
                    }
                    // An unparsable position becomes -1.
                    chat.setQueuePosition(it.currentPosition.toIntOr(-1))
                }
                // For chats whose status is not 2, the in-memory chat gets the server's chatId,
                // and the message ids and question status are written again.
                if (chat.status != 2) {
                    messagesLocalDataSource.updateChatId(null, acknowledgementKey, it.id, it.chatId, it.wmsChatId)
                    chat.setChid(it.chatId)
                    messagesLocalDataSource.updateStatus(it.id, Message.Type.Question, Message.Status.Sent)
                }
            }
            salesIQChat = chat
        }
        // When multiple chats are disabled, any trigger chat is removed once a real conversation
        // opens.
        if (LiveChatUtil.isMultipleChatsDisabled() && LiveChatUtil.isTriggerChatAvailable()) {
            LiveChatUtil.deleteTriggerChat()
        }
        // A Call chat with a positive queue position fires QUEUE_POSITION; every chat then gets
        // its lastMessage refreshed from the store by chatId and fires CHAT_OPEN.
        salesIQChat?.let {
            if (it.type == SalesIQChat.Type.Call && it.queuePosition > 0) {
                LiveChatUtil.triggerChatListener("QUEUE_POSITION", it)
            }
            it.let { chat ->
                conversationResponse.chatId?.let { chatId ->
                    chat.lastMessage = messagesLocalDataSource.getLastMessageWithChatId(chatId).data?.toDomainEntity(application, gson) ?: chat.lastMessage
                }?: run {
                    chat.lastMessage = chat.lastMessage
                }
                LiveChatUtil.triggerChatListener("CHAT_OPEN", chat)
            }
        }
    }

  /**
   * Records a leave-as-missed response locally under the conversationAndMessage mutex. It builds a
   * Call chat or finds the stored one, returns when there is none, then adds a MISSED_CHAT info
   * message, moves the message ids and sets the row to status 3.
   */
  private suspend fun handleLeaveMessage(conversationResponse: ConversationResponse) {
    MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
      // Clears the ongoing context only when this response's key is the stored context key.
      val ackKey = conversationResponse.acknowledgementKey
      clearOngoingContextData(ackKey)

      val chat = when (conversationResponse.type) {
        ConversationResponse.Type.Call -> SalesIQChat(
          ackKey,
          conversationResponse.chatId,
          conversationResponse.id,
          conversationResponse.lastModifiedTime.toLongOrZero(),
          1,
          SalesIQChat.Type.Call
        ).apply {
          deptid = conversationResponse.department?.id
          departmentName = conversationResponse.department?.name
          media = gson.fromJsonSafe(gson.toJson(conversationResponse.mediaData), SalesIQChat.Media::class.java)
          chatLastInitiatedTime = conversationResponse.startTime?.toLongOrNull()
          question = conversationResponse.question
          lastmsgtime = conversationResponse.lastModifiedTime.toLongOrZero()
          extras = commonPreferencesInMemoryDataSource.conversationAttributesList[ackKey]
            ?.let { attributes ->
              SalesIQChat.Extras(
                SalesIQChat.Extras.Attributes(
                  attributes.name,
                  attributes.additionalInfo,
                  attributes.encodedDisplayPicture,
                  attributes.customSecretFields
                )
              )
            }
          CursorUtility.syncConversation(this)
        }

        else -> LiveChatUtil.getChatFromConvID(conversationResponse.acknowledgementKey)
      } ?: return

      // Insert local message to the messages table
      val serverTime = LDChatConfig.getServerTime() + 700
      // The info message is written only when a chatId exists; its id reuses the acknowledgement
      // key and its timestamps are the server time plus 700.
      conversationResponse.chatId?.let { chatId ->
        MessageEntity(
          id = conversationResponse.acknowledgementKey,
          convid = conversationResponse.id,
          chid = chatId,
          null,
          null,
          type = Message.Type.InfoMessage.stringValue,
          sircon = Message.Status.Sent.ordinal,
          time = serverTime.toString(),
          "",
          msg = gson.toJson(
            MessageResponse.Message(
              null,
              actiontype = "MISSED_CHAT"
            )
          ),
          time_data = MessageEntity.Time(
            createdTime = serverTime,
            modifiedTime = serverTime,
            offset = -1L,
          ),
        ).let { messagesLocalDataSource.updateMessage(it, true) }
      }

      // Update the chat ids of the conversation's messages
      messagesLocalDataSource.updateChatId(
        rowId = null,
        acknowledgementKey = conversationResponse.acknowledgementKey,
        conversationId = conversationResponse.id,
        chatId = conversationResponse.chatId,
        wmsChatId = conversationResponse.wmsChatId
      )
      // The columns are set from the response; the row is found by the chat's existing chid rather
      // than by the new chatId.
      val cv = ContentValues()
      cv.put("CHATID", conversationResponse.chatId)
      cv.put("RCHATID", conversationResponse.wmsChatId)
      cv.put("LMTIME", conversationResponse.lastModifiedTime ?: LDChatConfig.getServerTime())
      conversationResponse.missedTime?.let { cv.put("MISSED_TIME", it) }
      conversationResponse.startTime?.let { cv.put("LAST_INITIATED_TIME", it) }
      cv.put("STATUS", 3)
      cv.put("VISITORID", conversationResponse.id)
      cv.put("CHATID", conversationResponse.chatId)
      cv.put("VISITID", conversationResponse.referenceId)
      conversationResponse.endTime?.let { cv.put("END_TIME", it) }

      application.contentResolver?.let {
        val contentvalue: Uri = ZohoLDContract.ChatConversation.contenturi
        val selection = "CHATID=?"
        val selectionargs = arrayOf<String>(chat.chid)
        it.update(contentvalue, cv, selection, selectionargs)
      }

      // The conversation's question is marked Sent once the row is updated.
      messagesLocalDataSource.updateStatus(
        conversationId = conversationResponse.id,
        type = Message.Type.Question,
        status = Message.Status.Sent
      )
    }
  }

  /**
   * While the request runs, the id sits in the ongoingMissedConversationId list (addIfAbsent keeps
   * a single entry). The finally block removes it even when the call throws, including when the
   * screen name is null and `!!` throws inside the try.
   */
  override suspend fun missConversation(
    conversationId: String,
    isCancelledCall: Boolean
  ): SalesIQResult<Unit> {
    SalesIQCache.instance.ongoingMissedConversationId.addIfAbsent(conversationId)
    val response = try {
      conversationsRemoteDataSource.missConversation(
        commonPreferencesLocalDataSource.screenName!!,
        conversationId,
        isCancelledCall
      )
    } finally {
      SalesIQCache.instance.ongoingMissedConversationId.remove(conversationId)
    }
    // The response body is replaced with Unit, so only the outcome and any error reach the caller.
    return response.copy(body = Unit).toSalesIQResult()
  }

    /**
     * Mails the transcript to a one-element array holding the visitor's email; a null screen name
     * throws from `!!`.
     */
    override suspend fun mailTranscript(conversationId: String): SalesIQResult<Unit> {
        val visitorEmail = commonPreferencesLocalDataSource.getVisitorEmail()
        return conversationsRemoteDataSource.mailTranscript(commonPreferencesLocalDataSource.getScreenName()!!, conversationId, JsonArray().apply { add(visitorEmail) }).also {
            if (it.isSuccess().not()) {
                // On failure the error code is passed to handleError; when there is no code,
                // return@also skips that step and the failure is still returned.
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
     * Writes the conversation fields while holding the conversationAndMessage mutex, so the update
     * cannot interleave with the start and leave writes.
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

    /**
     * Returns the first stored Question message for the key as a domain message, or null when
     * there is none.
     */
    suspend fun getQuestion(acknowledgementKey: String, chatId: String? = null) =
        messagesLocalDataSource.getMessages(
            messageIdKey = acknowledgementKey,
            chatId = chatId,
            messageType = Message.Type.Question
        ).map {
            // Takes only the flow's first emission and that list's first entry.
            it.first().firstOrNull()?.toDomainEntity(application, gson)
        }.getData()

    /**
     * Debug records are sent only when a screen name is stored; without one they are dropped and
     * nothing is reported.
     */
    private suspend fun logDebugApi(debugInfo: DebugInfo) {
        this.takeIf { commonPreferencesLocalDataSource.getScreenName().isNotNull() }?.let {
            commonRemoteDataSource.logDebugInfo(
                screenName = commonPreferencesLocalDataSource.getScreenName()!!,
                debugInfo = debugInfo
            )
        }
    }

    /**
     * Returns the labels of the pairs whose value is null or prints as an empty string, joined by
     * ", " and ended with a period. Example: (null,"a"), ("","b"), ("x","c") gives "a, b."; if
     * none match, the result is just ".".
     */
    private fun getNullStrings(list: List<Pair<Any?, String>>): String {
        val nonNullStrings = list.filter { it.first.isNull() || it.first.toString().isEmpty() }
        val stringBuilder = StringBuilder().append(nonNullStrings.joinToString(", ") { it.second })
        stringBuilder.append('.')
        return stringBuilder.toString()
    }

    /**
     * Empties the in-memory joined set, so joinConversation will send requests again for ids it
     * had already joined.
     */
    override fun clearCachedJoinedConversationIds() = commonPreferencesInMemoryDataSource.getJoinedConversationIds().run {
        return@run clear().let { SalesIQResult.success(Unit) }
    }

    /**
     * With ids given, only status 2, 3 or 4 rows outside the list are deleted; an empty list
     * instead deletes every row whose status is not 1, 6, 5 or 7. Both return true only if some
     * row was deleted.
     */
    override suspend fun clearConversationsExcept(availableConversationIds: List<String>) =
        if (availableConversationIds.isNotEmpty()) {
            val existingConversationIds = ArrayList<Pair<String, String>>()
            // STATUS is compared with quoted strings '2', '4' and '3'.
            val query = "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS = '2' OR STATUS = '4' OR STATUS = '3')"
            getConversationIds(query, existingConversationIds)
            // Rows whose CHATID the caller still lists are kept. Example: rows (c1,v1) and (c2,v2)
            // with the list [c1] leave only (c2,v2) to delete.
            existingConversationIds.removeAll { it.first in availableConversationIds }
            var conversationsDeleted = false
            existingConversationIds.forEach {
                // Each row is deleted by its CHATID or its VISITORID, together with its messages.
                val deletedCount = deleteConversations(it.first, it.second)
                conversationsDeleted = conversationsDeleted || deletedCount > 0
            }
            SalesIQResult.success(conversationsDeleted)
        } else {
            val statusCodes = arrayOf(1, 6, 5, 7)
            // Passing no ids makes deleteConversations collect the matching rows first, so their
            // messages can also be deleted.
            SalesIQResult.success(deleteConversations(exceptionalStatusList = statusCodes) > 0)
        }

    /**
     * Appends a (CHATID, VISITORID) pair for every row the raw query returns; a null cursor throws
     * from `!!`.
     */
    private fun getConversationIds(query: String, existingConversationIds: ArrayList<in Pair<String, String>>) {
        val cursor = CursorUtility.executeRawQuery(query)!!
        // moveToFirst comes before the count check, so a cursor with no rows adds nothing.
        cursor.moveToFirst()
        if (cursor.count.isGreaterThan(0)) {
            do {
                existingConversationIds.add(Pair(
                    first = cursor.getString(cursor.getColumnIndexOrThrow("CHATID")),
                    second = cursor.getString(cursor.getColumnIndexOrThrow("VISITORID"))
                ))
            } while (cursor.moveToNext())
        }
        cursor.close()
    }

    // Deletes the matching conversations and, if asked, their messages; returns the number of deleted rows
    private suspend fun deleteConversations(
        chatId: String? = null,
        visitorId: String? = null,
        shouldDeleteMessages: Boolean = true,
        exceptionalStatusList: Array<Int> = arrayOf()
    ): Int {
        // With no ids given, the rows outside statuses 1, 5, 6 and 7 are read before the delete,
        // because their messages can only be found while the rows still exist.
        val conversationIds = ArrayList<Pair<String?, String?>>()
        if (shouldDeleteMessages && chatId.isNull() && visitorId.isNull()) {
            val query =
                "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS != '1' AND STATUS != '5' AND STATUS != '6' AND STATUS != '7')"
            getConversationIds(query, conversationIds)
        }
        // The status part puts one "STATUS != ?" per excluded status, joined with AND. Example:
        // [1,6,5,7] with no ids gives four placeholders bound to "1","6","5","7".
        val selection = StringBuilder()
            .append(
                if (exceptionalStatusList.isEmpty()) {
                    ""
                } else {
                    "(" + exceptionalStatusList.joinToString(" AND ") { "STATUS != ?" } + ")"
                }
            )
            .append(
                when {
                    chatId.isNotNull() && visitorId.isNotNull() -> "(CHATID =? OR VISITORID =? )"
                    chatId.isNotNull() -> "(CHATID =?)"
                    visitorId.isNotNull() -> "(VISITORID =?)"
                    else -> ""
                }
            )
            .toString()
        // The arguments follow the placeholder order: statuses first, then chatId, then visitorId.
        val selectionArgs: Array<String>? =
            if (exceptionalStatusList.isNotEmpty() && chatId.isNull() && visitorId.isNull()) {
                exceptionalStatusList.map { it.toString() }.toTypedArray()
            } else if (chatId != null && visitorId != null && exceptionalStatusList.isNotEmpty()) {
                (exceptionalStatusList.map { it.toString() } + chatId + visitorId).toTypedArray()
            } else {
                when {
                    chatId != null && visitorId != null -> arrayOf(chatId, visitorId)
                    chatId != null -> arrayOf(chatId)
                    visitorId != null -> arrayOf(visitorId)
                    else -> null
                }
            }
        val count = application.contentResolver.delete(
            ZohoLDContract.ChatConversation.contenturi,
            selection,
            selectionArgs
        )
        // Messages are deleted after the rows: with no ids, for each collected chat id; with ids,
        // only when chatId is not null.
        if (shouldDeleteMessages) {
            if (!chatId.isNotNull() && !visitorId.isNotNull()) {
                conversationIds.forEach { pair ->
                    pair.first?.let {
                        messagesRepository.deleteMessages(it, pair.second)
                    }
                }
            } else if (chatId != null) {
                messagesRepository.deleteMessages(chatId, visitorId)
            }
        }
        return count
    }

    /**
     * Saves the stored visitor value for the current form's input field as the chat's draft and
     * returns success whatever saveDraft returns. Without a form input type, it fails with "Form
     * is null".
     */
    override suspend fun loadDraftWithAvailableInputData(chatId: String): SalesIQResult<Unit> {
        val currentFormMessage = commonPreferencesInMemoryDataSource.currentFormMessage
        currentFormMessage?.meta?.inputCard?.type?.let {
            val inputData = getAvailableFormInputData(it).data
            conversationsLocalDataSource.saveDraft(chatId, inputData).also {
                return SalesIQResult.success()
            }
        }
        return SalesIQResult.failure(Throwable("Form is null"))
    }

    override suspend fun saveDraftMessage(chatId: String, message: String): SalesIQResult<Unit> =
        conversationsLocalDataSource.saveDraft(chatId, message)

    override suspend fun syncConversation(salesIQChat: SalesIQChat): SalesIQResult<Unit> =
        conversationsLocalDataSource.sync(salesIQChat)

    /**
     * Maps a form field type to a stored visitor value: the name is given only when it is not an
     * anonymous-style name, and department, campaign and any other type give null. Exceptions are
     * logged and returned as a failure.
     */
    override fun getAvailableFormInputData(fieldType: Form.Message.Meta.InputCard.Type): SalesIQResult<String?> {
        return runCatching {
            when (fieldType) {
                Form.Message.Meta.InputCard.Type.VisitorName -> {
                    commonPreferencesLocalDataSource.visitorName.takeIf {
                        !LiveChatUtil.isAnnonVisitorbyName(it)
                    }
                }

                Form.Message.Meta.InputCard.Type.VisitorEmail -> {
                    commonPreferencesLocalDataSource.visitorEmail
                }

                Form.Message.Meta.InputCard.Type.VisitorPhone -> {
                    commonPreferencesLocalDataSource.visitorPhone
                }

                Form.Message.Meta.InputCard.Type.Department, Form.Message.Meta.InputCard.Type.Campaign -> {
                    null
                }

                else -> null
            }
        }.onFailure {
            LiveChatUtil.log(it)
        }.toSalesIQResult()
    }

    /**
     * The waiting message falls back to the string resource when the stored one is null or empty,
     * or when parsing a message that contains "%" returns null.
     */
    override fun getFlowMessage(chatId: String, type: GetFlowMessageUseCase.Type): SalesIQResult<String> =
        when (type) {
            GetFlowMessageUseCase.Type.WaitingMessage -> {
                commonPreferencesLocalDataSource.waitingMessage.let {
                    val message = when {
                        it.isNullOrEmpty() -> null
                        it.contains("%") -> DynamicVariableParser.getParsedString(chatId, it)
                        else -> it
                    } ?: application.getString(R.string.livechat_operator_waiting_response)
                    SalesIQResult.success(message)
                }
            }
        }

    /**
     * Forwards to the local source, which returns the latest stored conversation time for this
     * chat; onNewChatSuccess compares against it.
     */
    override fun getLatestConversationTime(chatId: String): SalesIQResult<Long> {
        return conversationsLocalDataSource.getLatestConversationTime(chatId)
    }

    override fun updateLatestConversationTime(chatId: String, time: Long): SalesIQResult<Unit> {
        return conversationsLocalDataSource.updateLatestConversationTime(chatId, time)
    }

    /**
     * Stores the flag in memory only, under the preference key's string value; exceptions are
     * logged and turned into a failure result.
     */
    override fun updateChatComponentPreference(preferenceKey: PreferenceKey, value: Boolean) =
        runCatching {
            commonPreferencesInMemoryDataSource.setChatComponentPreference(preferenceKey.getValue(), value)
        }.onFailure {
            LiveChatUtil.log(it)
        }.toSalesIQResult()

    /**
     * Returns the stored in-memory flag, or defaultValue when none is set.
     */
    override fun getChatComponentPreference(preferenceKey: PreferenceKey, defaultValue: Boolean) =
        runCatching {
            (commonPreferencesInMemoryDataSource.getChatComponentPreference(preferenceKey.getValue())
                ?: defaultValue)
        }.onFailure {
            LiveChatUtil.log(it)
        }.toSalesIQResult()
}
