// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.calls.data.model.MediaResponse, a call's media as the server sends it.
package com.zoho.livechat.android.modules.calls.data.model

data class MediaResponse(
    val mediaId: String? = null,
    val conversationId: String? = null,
    val operation: Operation? = null,
    val recordingType: String? = null,
    val rtcpCredential: RtcpCredential? = null,
) {
    enum class Operation { Queue, Connect }

    data class RtcpCredential(val clientOtp: String?, val conferenceKey: String?, val userId: String?)
}
