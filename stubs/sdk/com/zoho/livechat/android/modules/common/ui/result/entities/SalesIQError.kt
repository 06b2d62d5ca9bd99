// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError,
// the errors the SDK fragments name.
package com.zoho.livechat.android.modules.common.ui.result.entities

sealed class SalesIQError(val code: Int, val message: String) {
    object UnknownError : SalesIQError(600, "Unknown error")
    object NoInternet : SalesIQError(603, "No internet connection")
    class DynamicError(code: Int, message: String) : SalesIQError(code, message)
    object NoTriggerAvailable : SalesIQError(601, "No trigger available")
    object WaitingForUserInputToStartChatAsPreChatFormEnabled :
        SalesIQError(602, "Waiting for user input to start the chat, as the pre-chat form is enabled")
}
