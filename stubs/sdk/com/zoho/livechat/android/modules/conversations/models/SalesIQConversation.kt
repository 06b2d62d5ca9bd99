// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.models.SalesIQConversation,
// the conversation as the SDK's public callbacks report it.
package com.zoho.livechat.android.modules.conversations.models

class SalesIQConversation(val id: String?)
