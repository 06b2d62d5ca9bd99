/*
 * Applies the server's answer to a newly started conversation to in-memory, database and listener
 * state. onNewChatSuccess first clears pending context and in-memory secret info for the
 * acknowledgement key. For calls it then either hands RTCP credentials to the start-call listener
 * or reports the queue position. Next it builds a call SalesIQChat, or looks up the existing chat,
 * writes department, timing, status and queue columns into the row whose CONVID matches, and moves
 * message rows to the new ids. Only after storage is updated does it refresh the chat's last
 * message and fire the CHAT_OPEN listener event.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import android.content.ContentValues
import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.constants.UrlUtil
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.value
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toRoomEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.salesiqembed.ktx.fromJsonSafe
import com.zoho.salesiqembed.ktx.toIntOr
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import java.text.DecimalFormat
import kotlinx.coroutines.launch

// This file shows part 5 of 8 of the ConversationsRepository class. It holds the
// handler that applies a newly opened conversation: it updates stored attributes,
// joins or queues calls, syncs chat and message records, and notifies listeners.
// Members used here but declared in other parts:
//   brandRepository: BrandRepository
//   conversationsLocalDataSource: ConversationsLocalDataSource
//   gson: Gson
//   commonPreferencesLocalDataSource: CommonPreferencesLocalDataSource
//   messagesLocalDataSource: MessagesLocalDataSource
//   commonPreferencesInMemoryDataSource: CommonPreferencesInMemoryDataSource
//   suspend fun joinConversation(chatId: String, conversationId: String): SalesIQResult<Unit>
//   private fun clearOngoingContextData(acknowledgementKey: String)
//   suspend fun getQuestion(acknowledgementKey: String, chatId: String): Message
//   suspend fun syncConversation(salesIQChat: SalesIQChat): SalesIQResult<Unit>
//   fun getLatestConversationTime(chatId: String): SalesIQResult<Long>
@Suppress("NAME_SHADOWING")
class ConversationsRepository(private val application: Application): BaseConversationsRepository {

    /**
     * Does nothing for a null response. A return inside the let block leaves the whole method, so
     * a missing chat also skips the trigger-chat cleanup and the listener events at the end.
     */
    private suspend fun onNewChatSuccess(
        conversationResponse: ConversationResponse?,
        acknowledgementKey: String,
        isTriggeredChat: Boolean,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ) {
        // Set only at the end of the let block, so it holds the chat only when every step above
        // has run.
        var salesIQChat: SalesIQChat? = null
        if (conversationResponse == null) return
        conversationResponse.let {
            // Context is cleared with the response's own acknowledgement key, while the in-memory
            // attributes below use the parameter.
            clearOngoingContextData(it.acknowledgementKey)
            // Only an existing entry is rewritten, with secretInfo dropped. The extras built from
            // this entry further down therefore never carry it.
            commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey]?.let {
                commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey] = it.copy(secretInfo = null)
            }
            if (it.type == ConversationResponse.Type.Call) {
                // A call is joined straight away only when it is not queued: there is no queueType
                // and the media operation is not Queue.
                if (it.queueType == null && it.mediaData?.operation != MediaResponse.Operation.Queue) {
                    val mediaData = it.mediaData
                    // Without media data there are no credentials to start the call, so the
                    // listener gets the failed-call string instead.
                    if (mediaData != null) {
                        // Join is attempted only when the response has a chatId, and its result is
                        // not checked before the listener is told of success.
                        it.chatId?.let { chatId ->
                            joinConversation(chatId, it.id)
                        }
                        // Credentials come from the response's media data, and the app name falls
                        // back to an empty string. The `!!` on the service URL throws if it is
                        // null.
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
                    // Queued call: the queue position is padded to two digits, so "7" shows as
                    // "07" and a value that can't be read shows as "01". The last argument is true
                    // only when the stored preference reads exactly true.
                    ZSIQAVCallHelper.updateUserData(it.id, it.mediaData?.mediaId)
                    zsiqavStartCallListener?.updateCallWaitingState(R.string.siq_call_in_queue_title,  DecimalFormat("00").format(it.currentPosition.toIntOr(1)), commonPreferencesLocalDataSource.getBoolean(PreferenceKey.CallsQueuePosition.value).data == true)
                }
            }
            // Calls get a fresh SalesIQChat built from the response. Any other type reuses the
            // chat already stored under the acknowledgement key, which may be null.
            val chatObj: SalesIQChat? = if (it.type == ConversationResponse.Type.Call) {
                SalesIQChat(acknowledgementKey, it.chatId, it.id, it.lastModifiedTime.toLongOrZero(), 1, SalesIQChat.Type.Call).apply {
                    setDeptid(it.department?.id)
                    setDepartmentName(it.department?.name)
                    // The media response is round-tripped through JSON to turn it into the chat's
                    // own Media type.
                    setMedia(gson.fromJsonSafe(gson.toJson(it.mediaData), SalesIQChat.Media::class.java))
                    setChatLastInitiatedTime(it.startTime?.toLongOrNull())
                    setQuestion(it.question)
                    setLastmsgtime(it.lastModifiedTime.toLongOrZero())
                    val attr = commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey]
                    setExtras(if (attr != null) SalesIQChat.Extras(attr.run {
                        SalesIQChat.Extras.Attributes(name,
                            additionalInfo,
                            encodedDisplayPicture,
                            customSecretFields)
                    }) else null
                    )
                }.also { chat ->
                    CursorUtility.syncConversation(chat)
                    // The question message is written only when both the message and the visitor
                    // WMS id are present.
                    questionEntity?.let { message ->
                        commonPreferencesLocalDataSource.getVisitorWmsId()?.let { visitorWmsId ->
                            messagesLocalDataSource.updateMessage(message.toRoomEntity(gson, visitorWmsId))
                        }
                    }
                }
            } else LiveChatUtil.getChatFromConvID(acknowledgementKey)
            val chat = chatObj
            // Chat state 3 triggers a status sync for whichever of chat and call are enabled. The
            // list can be empty.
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
            // For a triggered chat that already has a chid, leftover invite messages are deleted.
            // When the response carries a chatId, a full sync is started in the application scope
            // without waiting for it.
            if (chat?.isTriggeredChat == true && chat.chid != null) {
                val convID = chat.convID
                messagesLocalDataSource.deleteTriggerChatInviteMessagesIfAvailable(convID)

                if (it.chatId != null) {
                    MobilistenCoroutine.applicationScope.launch {
                        syncConversation(chat)
                    }
                }
            }

            // Message rows are moved to the new ids before the null-chat return, so this happens
            // even when no chat is found.
            messagesLocalDataSource.updateChatId(null, acknowledgementKey, it.id, it.chatId, it.wmsChatId)
            messagesLocalDataSource.updateStatus(it.id, Message.Type.Question, Message.Status.Sent)
            if (chat == null) return
            chat.let { chat ->
                val contentValues = ContentValues().apply {
                    // Only fields the response actually has are written. LMTIME falls back to the
                    // current server time.
                    it.department?.id?.let { deptId -> put("DEPTID", deptId) }
                    it.referenceId?.let { visitId -> put("VISITID", visitId) }
                    it.startTime?.let { lastInitiatedTime -> put("LAST_INITIATED_TIME", lastInitiatedTime) }
                    it.endTime?.let { endTime -> put("END_TIME", endTime) }
                    it.missedTime?.let { missedTime -> put("MISSED_TIME", missedTime) }
                    put("LMTIME", it.lastModifiedTime ?: LDChatConfig.getServerTime())
                }
                // Ids and status are written only when the response's start time is newer than the
                // latest stored time for that chatId. For example, 2000 against a stored 1500
                // writes them, while an equal time or a missing start time (read as 0) only logs.
                if (it.chatId != null && it.startTime.toLongOrZero() > conversationsLocalDataSource.getLatestConversationTime(it.chatId).data.toLongOrZero()) {
                    contentValues.apply {
                        put("CHATID", it.chatId)
                        put("RCHATID", it.wmsChatId)
                        put("VISITORID", it.id)
                        if (it.chatStatus?.state == 3) {
                            // The sync is launched on the application scope, so this method does
                            // not wait for it.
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
                            // State 3 clears the attender, unread count and timers, and resets
                            // every queue column to -1 with SHOW_QUEUE set to 0.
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
                            // A triggered chat gets status 5, any other chat gets status 1.
                            put("STATUS", if (isTriggeredChat) 5 else 1)
                        }
                    }
                } else {
                    LiveChatUtil.log("NewConversationFallback")
                }
                // The waiting time comes from the call configuration for calls and from the chat
                // settings otherwise. A missing value counts as 0.
                val resTime = if (it.type == ConversationResponse.Type.Call) commonPreferencesLocalDataSource.getChannel()?.callConfigurations?.sdkWaitingTime.toIntOrZero() else LiveChatUtil.getChatWaitingTime().toIntOrZero()
                // The waiting timer starts only for conversations that are not queued and have a
                // positive waiting time.
                if (it.queueType == null && resTime > 0) {
                    contentValues.put("WAITING_TIMER_START_TIME", LDChatConfig.getServerTime())
                }
                // The apply edits the chat's own extras object, so the in-memory chat also loses
                // secretInfo, not just the stored JSON.
                contentValues.put("EXTRAS", gson.toJson(chat.extras?.apply {
                    attributes?.secretInfo = null
                }))

                // Updates the row whose CONVID equals the acknowledgement key. Nothing is written
                // if the content resolver is null.
                application.contentResolver?.update(ZohoLDContract.ChatConversation.contenturi, contentValues, "CONVID=?", arrayOf(acknowledgementKey))

                // If the open chat screen is showing this chat, it is registered again under the
                // server's chatId.
                if (DeviceConfig.getChatUILive() && DeviceConfig.getLiveChatID() == chat.chid) {
                    DeviceConfig.setChatUILive(true, it.chatId)
                }
                // Queued conversations keep their queue position and average response time.
                if ((it.queueType != null && (it.module?.equals("chat_queue", true) == true || it.queueType.equals("chat", true) || it.queueType.equals("call", true))) || it.mediaData?.operation == MediaResponse.Operation.Queue) {
                    // Queue details are stored only when a chatId exists. The in-memory position
                    // falls back to -1 when it can't be read.
                    it.chatId?.let { it1 ->
                        conversationsLocalDataSource.updateChatQueueDetails(it1, it.currentPosition, it.averageResponseTime)
                    }
                    chat.setQueuePosition(it.currentPosition.toIntOr(-1))
                }
                // A chat in status 2 keeps its chid. Any other chat is moved to the response's
                // chatId, and its question is marked sent again.
                if (chat.status != 2) {
                    messagesLocalDataSource.updateChatId(null, acknowledgementKey, it.id, it.chatId, it.wmsChatId)
                    chat.setChid(it.chatId)
                    messagesLocalDataSource.updateStatus(it.id, Message.Type.Question, Message.Status.Sent)
                }
            }
            salesIQChat = chat
        }
        // When only one chat is allowed, any trigger chat still pending is removed now that a real
        // conversation exists.
        if (LiveChatUtil.isMultipleChatsDisabled() && LiveChatUtil.isTriggerChatAvailable()) {
            LiveChatUtil.deleteTriggerChat()
        }
        salesIQChat?.let {
            // The queue-position event is sent only for calls with a positive position.
            if (it.type == SalesIQChat.Type.Call && it.queuePosition > 0) {
                LiveChatUtil.triggerChatListener("QUEUE_POSITION", it)
            }
            // The last message is refreshed from the newest stored message for the chatId, and the
            // current one is kept when none is found.
            it.let { chat ->
                conversationResponse.chatId?.let { chatId ->
                    chat.lastMessage = messagesLocalDataSource.getLastMessageWithChatId(chatId).data?.toDomainEntity(application, gson) ?: chat.lastMessage
                }?: run {
                    chat.lastMessage = chat.lastMessage
                }
                // Fired last, so listeners see the chat with its final ids, queue position and
                // last message.
                LiveChatUtil.triggerChatListener("CHAT_OPEN", chat)
            }
        }
    }


}
