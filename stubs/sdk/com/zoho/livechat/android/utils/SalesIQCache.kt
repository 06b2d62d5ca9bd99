// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.utils.SalesIQCache, the SDK's in-flight request ids.
package com.zoho.livechat.android.utils

import java.util.concurrent.CopyOnWriteArrayList

object SalesIQCache {
    @Volatile
    private var onGoingAddVisitRequestId: String? = null

    val instance: SalesIQCache get() = this

    val ongoingMissedConversationId = CopyOnWriteArrayList<String>()

    @Volatile
    var callInvitationMediaId: String? = null

    @Volatile
    var isOutgoingCallUIShown = false

    @Volatile
    var isOutgoingCallUICleared = false

    @Volatile
    var waitingForOutgoingCallUI = false

    @JvmStatic
    fun getOnGoingAddVisitRequestId(): String? = onGoingAddVisitRequestId

    @JvmStatic
    fun setOnGoingNewConversationRequestId(id: String?) {
        onGoingAddVisitRequestId = id
    }

    @JvmStatic
    fun clearOnGoingAddVisitRequestId() {
        onGoingAddVisitRequestId = null
    }
}
