package com.brilaria.core.domain.messages.model

/**
 * Number of unread messages and its badge text ("" for none).
 */
data class MessageCount(
    val count: Int,
    val displayCount: String,
)
