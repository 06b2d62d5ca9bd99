// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType.
package com.zoho.livechat.android.modules.conversations.domain.entities

enum class ConversationType { Chat, Audio }
