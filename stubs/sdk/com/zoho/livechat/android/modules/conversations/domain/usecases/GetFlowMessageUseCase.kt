// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase:
// the flow messages a chat can show.
package com.zoho.livechat.android.modules.conversations.domain.usecases

class GetFlowMessageUseCase {
    enum class Type { WaitingMessage }
}
