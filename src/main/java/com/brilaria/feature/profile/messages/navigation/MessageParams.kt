package com.brilaria.feature.profile.messages.navigation

/**
 * What the message details screen shows: sender, subject, date and the message's html, already
 * Uri-encoded.
 */
data class MessageParams(
    val messageTitle: String,
    val subject: String,
    val date: String,
    val rawTemplateBase64: String,
)
