// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.VisitorChat, the chat as the SDK's legacy callbacks report it.
package com.zoho.livechat.android

class VisitorChat(val chatId: String?)
