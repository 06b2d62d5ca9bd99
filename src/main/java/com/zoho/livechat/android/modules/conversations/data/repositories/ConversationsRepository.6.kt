/*
 * Handles the local and remote steps of missing a conversation. handleLeaveMessage runs under the
 * shared conversation-and-message mutex: it builds or looks up the chat, stores an info message
 * with action type MISSED_CHAT, copies the response's chat ids onto stored messages, updates the
 * conversation row through the content resolver, and finally marks question messages as sent.
 * missConversation keeps the conversation id in a cache set while the remote miss request runs. A
 * single repository instance is handed out by the companion's getInstance.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.fromJsonSafe
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.sync.withLock

internal class ConversationsRepository private constructor(
  private val application: Application
) : BaseConversationsRepository {

  private suspend fun handleLeaveMessage(conversationResponse: ConversationResponse) {
    // Every step below runs while this mutex is held, so other code that takes the same mutex
    // cannot interleave its conversation or message writes with these.
    MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
      val ackKey = conversationResponse.acknowledgementKey
      clearOngoingContextData(ackKey)

      // Call responses build a new chat from the response fields, while any other type reuses the
      // stored chat found by acknowledgement key. If no chat results, the function returns before
      // any message or row is written.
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
          // The media data is serialised to JSON and parsed back, which converts the response's
          // media object into SalesIQChat.Media.
          media = gson.fromJsonSafe(gson.toJson(conversationResponse.mediaData), SalesIQChat.Media::class.java)
          chatLastInitiatedTime = conversationResponse.startTime?.toLongOrNull()
          question = conversationResponse.question
          lastmsgtime = conversationResponse.lastModifiedTime.toLongOrZero()
          // Extras are set only when attributes are stored under this acknowledgement key;
          // otherwise extras is null.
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
      // The info message's times are the server time plus 700, so a server time of 1000 gives 1700
      // for both the created and modified time. With a null chatId, no info message is inserted.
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
      val cv = ContentValues()
      cv.put("CHATID", conversationResponse.chatId)
      cv.put("RCHATID", conversationResponse.wmsChatId)
      // When the response has no last-modified time, the current server time is stored instead.
      cv.put("LMTIME", conversationResponse.lastModifiedTime ?: LDChatConfig.getServerTime())
      // Missed, start and end times are added only when present, so the update leaves those
      // columns unchanged when the response has no value for them.
      conversationResponse.missedTime?.let { cv.put("MISSED_TIME", it) }
      conversationResponse.startTime?.let { cv.put("LAST_INITIATED_TIME", it) }
      cv.put("STATUS", 3)
      cv.put("VISITORID", conversationResponse.id)
      cv.put("CHATID", conversationResponse.chatId)
      cv.put("VISITID", conversationResponse.referenceId)
      conversationResponse.endTime?.let { cv.put("END_TIME", it) }

      // The row is matched by the resolved chat's chid, which for non-call types is the stored
      // chat's id. When there is no content resolver, the row update is skipped.
      application.contentResolver?.let {
        val contentvalue: Uri = ZohoLDContract.ChatConversation.contenturi
        val selection = "CHATID=?"
        val selectionargs = arrayOf<String>(chat.chid)
        it.update(contentvalue, cv, selection, selectionargs)
      }

      // This runs last, so question messages are set to Sent only after the conversation row has
      // been updated.
      messagesLocalDataSource.updateStatus(
        conversationId = conversationResponse.id,
        type = Message.Type.Question,
        status = Message.Status.Sent
      )
    }
  }

  override suspend fun missConversation(
    conversationId: String,
    isCancelledCall: Boolean
  ): SalesIQResult<Unit> {
    // addIfAbsent keeps the id in the set once, even if it is added again. The finally block
    // removes it whether the request returns or throws, including when screenName is null and the
    // !! throws.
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
    // The response body is replaced with Unit before it is converted, so callers only see success
    // or failure.
    return response.copy(body = Unit).toSalesIQResult()
  }

  companion object {
    private var instance: ConversationsRepository? = null
    private var lock = Any()

    /**
     * Because the check-and-create runs inside synchronized(lock), only one instance is made.
     * Later calls return that instance and ignore the application they pass.
     */
    internal fun getInstance(application: Application): ConversationsRepository {
      return synchronized(lock) {
        instance ?: ConversationsRepository(application).also { instance = it }
      }
    }
  }
}
