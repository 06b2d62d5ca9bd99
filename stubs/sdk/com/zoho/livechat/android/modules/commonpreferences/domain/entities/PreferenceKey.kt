// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey,
// the SDK's preference keys the fragments read.
package com.zoho.livechat.android.modules.commonpreferences.domain.entities

enum class PreferenceKey {
    KnowledgeBaseRecentlyViewedLimit,
    IsLoggerEnabled,
    CallsQueuePosition,
    IsCampaignSuggestionsSubscribed,
    IsOngoingConversationContextAutoReplyOn,
    OngoingConversationContextAcknowledgementKey,
    OngoingConversationContextAppStatus,
    OngoingConversationContextRequestedMessages,
}
