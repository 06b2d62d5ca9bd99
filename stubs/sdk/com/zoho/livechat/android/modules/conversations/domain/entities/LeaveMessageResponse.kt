// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse.
package com.zoho.livechat.android.modules.conversations.domain.entities

data class LeaveMessageResponse(val chatId: String?, val isLeaveMessageSuccess: Boolean)
