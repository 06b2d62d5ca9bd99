// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.ui.viewmodels.PreChatFormViewModel,
// the pre-chat form's view model, with the members the fragments call. No chat service: a new
// conversation is refused, messages and forms are kept in memory.
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener

open class PreChatFormViewModel(val application: Application) : ViewModel() {

    private val messages = mutableListOf<Message>()
    private val formFields = mutableMapOf<AppStatus, List<Form.Message.Meta.InputCard.Type>>()

    val deleteMessagesUseCase = DeleteMessages()
    val syncMessageUseCase = SyncMessage()
    val startNewConversationUseCase = StartNewConversation()

    inner class DeleteMessages {
        operator fun invoke(chatId: String?, type: Message.Type) {
            synchronized(messages) { messages.removeAll { it.chatId == chatId && it.type == type } }
        }
    }

    inner class SyncMessage {
        operator fun invoke(message: Message) {
            synchronized(messages) {
                messages.removeAll { it.id == message.id }
                messages += message
            }
        }
    }

    inner class StartNewConversation {
        suspend operator fun invoke(
            acknowledgementKey: String?,
            question: String?,
            departmentId: String?,
            conversationType: ConversationType?,
            isTriggeredChat: Boolean,
            isBot: Boolean,
            attenderEmail: String?,
            attenderId: String?,
            pageTitle: String?,
            startCallListener: ZSIQAVStartCallListener? = null,
        ): SalesIQResult<Unit> = SalesIQResult.failure(SalesIQResult.Error(message = "Conversations are not available"))
    }

    suspend fun handleEmbedOffline() = Unit

    fun syncFormsForAppStatusChange(component: BrandComponent, departmentId: String?, isOnline: Boolean) = Unit

    /** Whether the form asks for the same fields in both statuses. */
    fun isBothFormFieldsSame(providedFields: List<Form.Message.Meta.InputCard.Type>, first: AppStatus, second: AppStatus): Boolean =
        formFields[first].orEmpty().toSet() == formFields[second].orEmpty().toSet()

    suspend fun leaveAsMissedConversation(
        context: Context,
        salesIQChat: SalesIQChat,
        message: Message,
        providedFields: List<Form.Message.Meta.InputCard.Type>,
        conversationType: ConversationType,
        onComplete: (SalesIQChat?) -> Unit,
        onError: (Int) -> Unit,
    ) {
        onComplete(null)
    }

    fun handleMandatoryFieldErrors(appStatus: AppStatus, error: SalesIQResult.Error) = Unit
}

/** Runs the completion callback with the chat (or null). */
internal fun ((SalesIQChat?) -> Unit).invokeCallback(chat: SalesIQChat?) = invoke(chat)
