// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call use cases in com.zoho.livechat.android.modules.calls.domain.usecases
// (InitiateCallUseCase, UpdateCallActionUseCase, UpdateCallConnectedUseCase, CheckCallStatusUseCase),
// each a call into CallsRepository.
package com.zoho.livechat.android.modules.calls.domain.usecases

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.enumTypes.CallAction

class InitiateCallUseCase(private val callsRepository: CallsRepository) {
    /** Starts a call for the visitor; [listener] hears that it failed when the repository refuses it. */
    suspend operator fun invoke(visitorId: String, attenderName: String?, listener: ZSIQAVStartCallListener) {
        val result = callsRepository.initiateCall(visitorId, attenderName)
        if (!result.isSuccess) listener.onFailure(result.error?.message.orEmpty())
    }
}

class UpdateCallActionUseCase(private val callsRepository: CallsRepository) {
    suspend operator fun invoke(action: CallAction?, conversationId: String?, mediaId: String): SalesIQResult<MediaResponse> =
        callsRepository.updateCallAction(action, conversationId, mediaId)
}

class UpdateCallConnectedUseCase(private val callsRepository: CallsRepository) {
    suspend operator fun invoke(mediaId: String): SalesIQResult<Unit> = callsRepository.updateCallConnected(mediaId)
}

class CheckCallStatusUseCase(private val callsRepository: CallsRepository) {
    suspend operator fun invoke(mediaId: String?): SalesIQResult<CallsRepository.CallStatus> = callsRepository.checkCallStatus(mediaId)
}
