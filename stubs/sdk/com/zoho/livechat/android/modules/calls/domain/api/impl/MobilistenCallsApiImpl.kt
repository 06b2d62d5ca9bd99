// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.calls.domain.api.impl.MobilistenCallsApiImpl: the app's
// call-state listener, told when a call changes state.
package com.zoho.livechat.android.modules.calls.domain.api.impl

import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.zsiqcore.av.model.enumTypes.CallAction

object MobilistenCallsApiImpl {
    @Volatile
    var callStateChangeListener: ((SalesIQConversation?, CallAction?) -> Unit)? = null

    fun sendCallStateChangeCallback(conversation: SalesIQConversation?, callAction: CallAction?) {
        callStateChangeListener?.invoke(conversation, callAction)
    }
}
