// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity, a stored message.
package com.zoho.livechat.android.modules.messages.data.local.entities

data class MessageEntity(
    val id: String?,
    val convid: String?,
    val chid: String?,
    val visitorId: String?,
    val sender: String?,
    val type: String?,
    val sircon: Int,
    val time: String?,
    val displayName: String?,
    val msg: String?,
    val time_data: Time? = null,
) {
    val messageId: String? get() = id

    data class Time(val createdTime: Long, val modifiedTime: Long, val offset: Long)
}
