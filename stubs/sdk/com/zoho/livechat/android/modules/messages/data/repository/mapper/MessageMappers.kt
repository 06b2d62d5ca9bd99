// Stand-in for Zoho SalesIQ Mobilisten (not served here): the message mappers in com.zoho.livechat.android.modules.messages.data.repository.mapper,
// between stored and domain messages.
package com.zoho.livechat.android.modules.messages.data.repository.mapper

import android.app.Application
import com.google.gson.Gson
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message

/**
 * Unknown type strings map to Message.Type.Text and an out-of-range sircon maps to Sent. Missing
 * or unparsable times map to 0, and writing back stores the offset as -1.
 */
fun MessageEntity.toDomainEntity(application: Application, gson: Gson): Message = Message(
    acknowledgementKey = convid,
    visitorId = visitorId,
    chatId = chid,
    type = Message.Type.entries.firstOrNull { it.stringValue == type } ?: Message.Type.Text,
    status = Message.Status.entries.getOrElse(sircon) { Message.Status.Sent },
    id = id.orEmpty(),
    text = msg,
    time = time?.toLongOrNull() ?: 0,
    serverTime = time_data?.createdTime ?: 0,
    lastUpdatedTime = time_data?.modifiedTime ?: 0,
)

@JvmName("entitiesToDomainEntity")
fun List<MessageEntity>.toDomainEntity(application: Application, gson: Gson): List<Message> =
    map { it.toDomainEntity(application, gson) }

fun Message.toRoomEntity(gson: Gson, visitorWmsId: String): MessageEntity = MessageEntity(
    id = id,
    convid = acknowledgementKey,
    chid = chatId,
    visitorId = visitorWmsId,
    sender = sender?.name,
    type = type.stringValue,
    sircon = status.ordinal,
    time = time.toString(),
    displayName = sender?.name,
    msg = text,
    time_data = MessageEntity.Time(serverTime, lastUpdatedTime, -1L),
)
