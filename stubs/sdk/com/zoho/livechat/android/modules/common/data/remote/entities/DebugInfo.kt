// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo,
// the debug reports the SDK sends about failed conversation requests.
package com.zoho.livechat.android.modules.common.data.remote.entities

sealed class DebugInfo(val message: String?) {
    class OpenConversationNullResponse(message: String) : DebugInfo(message)
    class OpenConversationChatIdNull(message: String) : DebugInfo(message)
    class OpenConversationException(message: String?, val stackTrace: String) : DebugInfo(message)
    class InSufficientDataForOpenConversation(message: String) : DebugInfo(message)
    class InSufficientDataForJoinConversation(message: String) : DebugInfo(message)
    class TriedToCreateDuplicateConversation(message: String) : DebugInfo(message)
}
