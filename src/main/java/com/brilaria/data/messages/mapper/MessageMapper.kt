package com.brilaria.data.messages.mapper

import com.brilaria.core.domain.messages.model.Message
import com.brilaria.core.network.model.messages.MessageDataResponse
import javax.inject.Inject

class MessageMapper @Inject constructor() {

    /**
     * The message id also addresses it when marking it read; missing texts become empty.
     */
    fun messageDataToModel(data: MessageDataResponse): Message = Message(
        id = data.id,
        recipientId = data.id,
        sender = data.title.orEmpty(),
        subject = data.title.orEmpty(),
        date = data.createdAt.orEmpty(),
        raw = data.text.orEmpty(),
        opened = data.isOpened,
    )
}
