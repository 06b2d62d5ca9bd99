// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.messages.domain.entities.Message, a chat message,
// with the fields and factory the SDK fragments use.
package com.zoho.livechat.android.modules.messages.domain.entities

import com.google.gson.annotations.SerializedName

data class Message(
    val acknowledgementKey: String?,
    val visitorId: String?,
    val chatId: String?,
    val type: Type,
    val status: Status,
    val id: String,
    val text: String? = null,
    val usrchatId: String? = null,
    val time: Long = 0,
    val serverTime: Long = 0,
    val lastUpdatedTime: Long = 0,
    val sender: DisplayName? = null,
    val meta: Meta? = null,
    val respondedMessage: String? = null,
    val resId: Int? = null,
    val isBot: Boolean = false,
    val attachment: String? = null,
    val extras: String? = null,
) {
    val messageType: Type get() = type
    val content: String? get() = text

    @JvmName("respondedMessageOf")
    fun getRespondedMessage(): String? = respondedMessage

    enum class Type(val stringValue: String) {
        Text("text"),
        Question("question"),
        ReopenQuestion("reopen_question"),
        InlineForm("inline_form"),
        InfoMessage("info_message"),
    }

    enum class Status { Sending, Sent, Failure }

    data class DisplayName(val name: String, val hasReactions: Boolean)

    class Meta(@SerializedName("hide_input") val hideInput: Boolean? = null) {
        class InputCard {
            enum class Type { VisitorName, VisitorEmail, VisitorPhone, Department, Campaign }
        }
    }

    companion object {
        /** A message; with no [id] its [time] is its id. */
        @JvmStatic
        fun newInstance(
            acknowledgementKey: String?,
            visitorId: String?,
            chatId: String?,
            type: Type,
            status: Status,
            time: Long,
            text: String?,
            usrchatId: String?,
            serverTime: Long,
            lastUpdatedTime: Long,
            sender: DisplayName?,
            id: String?,
            meta: Meta?,
            respondedMessage: String?,
        ): Message = Message(
            acknowledgementKey, visitorId, chatId, type, status, id ?: time.toString(), text, usrchatId,
            time, serverTime, lastUpdatedTime, sender, meta, respondedMessage,
        )
    }
}
