// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository. No call server
// here: every call request is refused.
package com.zoho.livechat.android.modules.calls.data.repositories

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.zsiqcore.av.model.enumTypes.CallAction

class CallsRepository private constructor() {

    data class CallStatus(val status: String?)

    private fun unavailable() = SalesIQResult.failure(Throwable("Calls are not available"))

    suspend fun updateCallAction(action: CallAction?, conversationId: String?, mediaId: String): SalesIQResult<MediaResponse> = unavailable()

    suspend fun updateCallConnected(mediaId: String): SalesIQResult<Unit> = unavailable()

    suspend fun checkCallStatus(mediaId: String?): SalesIQResult<CallStatus> = unavailable()

    suspend fun initiateCall(visitorId: String, attenderName: String?): SalesIQResult<MediaResponse> = unavailable()

    companion object {
        private val default by lazy { CallsRepository() }

        fun getInstance(): CallsRepository = default
    }
}
