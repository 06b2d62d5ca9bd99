package com.brilaria.core.domain.messages.model

/**
 * A message to the user; [raw] is its body as sent, [date] already formatted for display.
 */
data class Message(
    val id: String,
    val recipientId: String,
    val sender: String,
    val subject: String,
    val date: String,
    val raw: String,
    val opened: Boolean,
)
