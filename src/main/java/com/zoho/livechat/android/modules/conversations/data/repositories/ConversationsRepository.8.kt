/*
 * Implements the conversation repository: deleting stored conversations through the content
 * provider, filling and saving chat drafts, picking the waiting-message text and reading or
 * writing chat component flags. Most methods pass straight through to local or in-memory data
 * sources taken from getter methods, or wrap the work in runCatching so failures are logged and
 * returned as a SalesIQResult. Deleting conversations also removes their messages through the
 * messages repository. One instance is shared per process through the locked companion factory.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase
import com.zoho.livechat.android.parser.DynamicVariableParser
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNull

/**
 * The constructor is private, so instances come only from getInstance in the companion.
 */
class ConversationsRepository private constructor(private val application: Application) : BaseConversationsRepository {

    // Deletes the matching conversations and, if asked, their messages; returns the number of deleted rows
    private suspend fun deleteConversations(
        chatId: String? = null,
        visitorId: String? = null,
        shouldDeleteMessages: Boolean = true,
        exceptionalStatusList: Array<Int> = arrayOf()
    ): Int {
        // Holds (CHATID, VISITORID) pairs read before the delete, because once the rows are gone
        // their messages can no longer be found by id.
        val conversationIds = ArrayList<Pair<String?, String?>>()
        // The ids are read first only for a blanket delete (no chat or visitor id) that also
        // removes messages; that query skips rows whose STATUS is one of four listed values.
        if (shouldDeleteMessages && chatId.isNull() && visitorId.isNull()) {
            val query =
                "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS != '1' AND STATUS != '5' AND STATUS != '6' AND STATUS != '7')"
            getConversationIds(query, conversationIds)
        }
        // Each excluded status adds one "STATUS != ?" placeholder, so for statuses [1, 5] the
        // first part is "(STATUS != ? AND STATUS != ?)".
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
                    // With both ids, a row is matched by either of them, not by both.
                    chatId.isNotNull() && visitorId.isNotNull() -> "(CHATID =? OR VISITORID =? )"
                    chatId.isNotNull() -> "(CHATID =?)"
                    visitorId.isNotNull() -> "(VISITORID =?)"
                    else -> ""
                }
            )
            .toString()
        // Placeholder values follow the order of the selection text, with statuses first and then
        // ids; for example chatId "abc" and no statuses gives "(CHATID =?)" with ["abc"].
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
        // The content resolver returns the number of rows removed, and that number is what the
        // caller gets back.
        val count = application.contentResolver.delete(
            ZohoLDContract.ChatConversation.contenturi,
            selection,
            selectionArgs
        )
        if (shouldDeleteMessages) {
            if (!chatId.isNotNull() && !visitorId.isNotNull()) {
                // Blanket delete: messages are removed for every pair read earlier whose chat id
                // is not null.
                conversationIds.forEach { pair ->
                    pair.first?.let {
                        getMessagesRepository().deleteMessages(it, pair.second)
                    }
                }
            } else if (chatId != null) {
                // Messages are removed by chat id, with the visitor id passed along; this branch
                // needs a chat id.
                getMessagesRepository().deleteMessages(chatId, visitorId)
            }
        }
        return count
    }

    /**
     * Prefills the draft from stored visitor details when the current in-memory form message asks
     * for a known input type.
     */
    override suspend fun loadDraftWithAvailableInputData(chatId: String): SalesIQResult<Unit> {
        val currentFormMessage = getCommonPreferencesInMemoryDataSource().currentFormMessage
        currentFormMessage?.meta?.inputCard?.type?.let {
            val inputData = getAvailableFormInputData(it).data
            // The result of saveDraft is not checked; once a type is present the method returns
            // success, even if the input data was null.
            getConversationsLocalDataSource().saveDraft(chatId, inputData).also {
                return SalesIQResult.success()
            }
        }
        // Reached when the form message, its meta, input card or type is null.
        return SalesIQResult.failure(Throwable("Form is null"))
    }

    override suspend fun saveDraftMessage(chatId: String, message: String): SalesIQResult<Unit> =
        getConversationsLocalDataSource().saveDraft(chatId, message)

    override suspend fun syncConversation(salesIQChat: SalesIQChat): SalesIQResult<Unit> =
        getConversationsLocalDataSource().sync(salesIQChat)

    override fun getAvailableFormInputData(fieldType: Form.Message.Meta.InputCard.Type): SalesIQResult<String> {
        return runCatching {
            when (fieldType) {
                Form.Message.Meta.InputCard.Type.VisitorName -> {
                    // The visitor name counts only if LiveChatUtil does not mark it as anonymous;
                    // otherwise the result holds null.
                    getCommonPreferencesLocalDataSource().visitorName.takeIf {
                        !LiveChatUtil.isAnnonVisitorbyName(it)
                    }
                }

                Form.Message.Meta.InputCard.Type.VisitorEmail -> {
                    getCommonPreferencesLocalDataSource().visitorEmail
                }

                Form.Message.Meta.InputCard.Type.VisitorPhone -> {
                    getCommonPreferencesLocalDataSource().visitorPhone
                }

                // Department and campaign fields are never prefilled.
                Form.Message.Meta.InputCard.Type.Department, Form.Message.Meta.InputCard.Type.Campaign -> {
                    null
                }

                else -> null
            }
        }.onFailure {
            // Errors from the data sources are logged and returned as a failed result, not thrown.
            LiveChatUtil.log(it)
        }.toSalesIQResult()
    }

    /**
     * Only the waiting-message type is handled: the stored text is used as it is, parsed for this
     * chat or replaced by a default.
     */
    override fun getFlowMessage(chatId: String, type: GetFlowMessageUseCase.Type): SalesIQResult<String> =
        when (type) {
            GetFlowMessageUseCase.Type.WaitingMessage -> {
                getCommonPreferencesLocalDataSource().waitingMessage.let {
                    val message = when {
                        it.isNullOrEmpty() -> null
                        // Text containing "%" is run through DynamicVariableParser for this chat;
                        // if that returns null, the string resource below is used instead.
                        it.contains("%") -> DynamicVariableParser.getParsedString(chatId, it)
                        else -> it
                    } ?: application.getString(R.string.livechat_operator_waiting_response)
                    // Always succeeds, because the string resource covers empty and unparsed text.
                    SalesIQResult.success(message)
                }
            }
        }

    override fun getLatestConversationTime(chatId: String): SalesIQResult<Long> {
        return getConversationsLocalDataSource().getLatestConversationTime(chatId)
    }

    override fun updateLatestConversationTime(chatId: String, time: Long): SalesIQResult<Unit> {
        return getConversationsLocalDataSource().updateLatestConversationTime(chatId, time)
    }

    /**
     * The PreferenceKey is turned into its stored key with getValue before it is written to the
     * in-memory source.
     */
    override fun updateChatComponentPreference(preferenceKey: PreferenceKey, value: Boolean) =
        runCatching {
            getCommonPreferencesInMemoryDataSource().setChatComponentPreference(preferenceKey.getValue(), value)
        }.onFailure {
            LiveChatUtil.log(it)
        }.toSalesIQResult()

    /**
     * A key that was never set returns defaultValue; failures are logged and wrapped.
     */
    override fun getChatComponentPreference(preferenceKey: PreferenceKey, defaultValue: Boolean) =
        runCatching {
            (getCommonPreferencesInMemoryDataSource().getChatComponentPreference(preferenceKey.getValue())
                ?: defaultValue)
        }.onFailure {
            LiveChatUtil.log(it)
        }.toSalesIQResult()

    companion object {
        private var instance: ConversationsRepository? = null
        private var lock = Any()
        // The lock keeps two threads from creating separate instances at the same time.
        internal fun getInstance(application: Application) = synchronized(lock) {
            // Only the first Application passed in is kept; later calls get the same instance and
            // their argument is ignored.
            instance ?: ConversationsRepository(application).also { instance = it }
        }
    }
}
