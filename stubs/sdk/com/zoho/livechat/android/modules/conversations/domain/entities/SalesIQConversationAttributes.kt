// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes,
// what the app tells the SDK about a conversation.
package com.zoho.livechat.android.modules.conversations.domain.entities

data class SalesIQConversationAttributes(
    val name: String? = null,
    val additionalInfo: String? = null,
    val displayPicture: String? = null,
    val encodedDisplayPicture: String? = null,
    val customSecretFields: Map<String, String>? = null,
    val secretInfo: Map<String, String>? = null,
)
