// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.api.CloseChat, the request that ends a chat. No chat server here:
// the request fails as offline (code 600).
package com.zoho.livechat.android.api

class CloseChat {
    fun request(conversationId: String, callback: ApiResponseCallback<String>) {
        callback.onError(conversationId, 600, "No live-chat server")
        callback.onComplete()
    }
}
