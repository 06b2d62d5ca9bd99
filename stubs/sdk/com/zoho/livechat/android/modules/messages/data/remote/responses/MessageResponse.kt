// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse, a message as the server sends it.
package com.zoho.livechat.android.modules.messages.data.remote.responses

class MessageResponse {
    data class Message(val text: String?, val actiontype: String? = null)
}
