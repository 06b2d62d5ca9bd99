/*
 * Builds two local messages that open a pre-chat form inside the conversation and passes both to
 * syncMessagesAsync. A greeting text message comes first. Its sender is taken from the triggered
 * chat's attender, then the current form, then a string resource. Its greeting is the form title
 * or a resource string. An InlineForm message is then copied from it one time unit later, so it
 * sorts after the greeting.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.google.gson.JsonObject
import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.salesiqembed.ktx.containsReactions
import com.zoho.salesiqembed.ktx.fromJsonSafe

private suspend fun ChatViewModel.addInlineFormMessage(chat: SalesIQChat) {
    // With server time 1000, currentTime is 1001 and inlineFormTime below is 1002.
    val currentTime = LDChatConfig.getServerTime() + 1
    val customMessage: Message = Message.newInstance(
        chat.convID,
        chat.visitorid,
        chat.chid,
        Message.Type.Text,
        Message.Status.Sent,
        currentTime,
        "",
        null,
        currentTime,
        currentTime,
        null,
        null,
        DataModule.gson.fromJsonSafe(JsonObject().apply {
            // Both messages carry this hide_input meta, since the form message is a copy of this
            // one.
            addProperty("hide_input", true)
        }, Message.Meta::class.java),
        null
    )
    val form = getCurrentForm(chat.deptid)
    var senderName: String? = null
    var isBotAttender: Boolean = false
    var senderId: String? = null
    // Attender details are used only for triggered chats; otherwise the fallbacks below decide the
    // sender.
    if (chat.isTriggeredChat) {
        senderName = chat.getAttenderName()
        isBotAttender = chat.isBotAttender
        senderId = chat.getAttenderid()
    }
    // A null, empty or whitespace-only id falls back to the fixed form_sender id.
    if (senderId?.trim { it <= ' ' }.isNullOrEmpty()) {
        senderId = "form_sender"
    }
    // Each name fallback runs only if the previous step left the name blank.
    if (senderName?.trim { it <= ' ' }.isNullOrEmpty()) {
        form?.let {
            senderName = it.displayName
        }
    }
    if (senderName?.trim { it <= ' ' }.isNullOrEmpty()) {
        senderName = application.getString(R.string.livechat_messages_prechatform_introduction_name)
    }
    var resourceInt: Int? = R.string.livechat_messages_prechatform_introduction_greeting_message
    var messageString = form?.title

    // A non-empty form title wins, and clearing resourceInt leaves the greeting with no resId.
    if (!messageString.isNullOrEmpty()) {
        resourceInt = null
    }

    if (resourceInt != null) {
        messageString = application.getString(resourceInt)
        if (messageString ==null) {
            messageString = form?.title
        }
    }

    val tmpMessage: Message = customMessage.copy(
        status = Message.Status.Sent,
        resId = resourceInt,
        text = messageString,
        usrchatId = senderId,
        sender = senderName?.let { Message.DisplayName(it, it.containsReactions()) },
        isBot = isBotAttender
    )
    val inlineFormTime = currentTime + 1
    // The form message keeps the greeting's sender, meta and bot flag, but gets its own id, type,
    // text and times.
    val intermediateMessage: Message = tmpMessage.copy(
        id = inlineFormTime.toString(),
        resId = R.string.livechat_messages_prechatform_inline_message,
        type = Message.Type.InlineForm,
        time = inlineFormTime,
        lastUpdatedTime = inlineFormTime,
        serverTime = inlineFormTime,
        text = application.getString(R.string.livechat_messages_prechatform_inline_message)
    )

    // The greeting is listed before the form message.
    syncMessagesAsync(arrayListOf(tmpMessage, intermediateMessage), 1)

}
