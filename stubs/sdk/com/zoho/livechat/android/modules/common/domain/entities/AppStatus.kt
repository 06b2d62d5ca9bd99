// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.domain.entities.AppStatus,
// the brand's chat and call availability.
package com.zoho.livechat.android.modules.common.domain.entities

enum class AppStatus { ChatOnline, ChatOffline, CallOnline, CallOffline }
