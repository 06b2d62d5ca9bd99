// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.model.ZSIQAVRtcpData, what a call connects with.
package com.zoho.zsiqcore.av.model

data class ZSIQAVRtcpData(
    val appName: String = "",
    val appLabel: String,
    val application: String,
    val clientOTP: String?,
    val conferenceKey: String?,
    val userId: String?,
    val conversationId: String? = null,
    val mediaId: String?,
    val callInvitationMediaId: String = "",
    val mediaType: String?,
    val isReinstallOTP: Boolean,
    val serviceURL: String?,
)
