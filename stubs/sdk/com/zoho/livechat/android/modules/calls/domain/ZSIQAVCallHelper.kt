// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper,
// the SDK's call helper, with the members the fragments call. No call service: downloads and pictures
// are not fetched, and calls stay as configured.
package com.zoho.livechat.android.modules.calls.domain

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError as UiSalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult as UiResult
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes

object ZSIQAVCallHelper {
    @Volatile
    var isCallEnabled: Boolean = false
        private set

    @Volatile
    var canShowOperatorImage: Boolean = false

    @Volatile
    private var displayPicture: Bitmap? = null

    @Volatile
    var isChatEnabled: Boolean = false
        private set

    @Volatile
    private var currentCallConversationId: String? = null

    fun updateConfigurations(enableCall: Boolean? = null, isChatEnabled: Boolean? = null) {
        enableCall?.let { isCallEnabled = it }
        isChatEnabled?.let { this.isChatEnabled = it }
    }

    fun getCurrentCallConversationId(): String? = currentCallConversationId

    /** Records a call event; there is no call log to send it to here. */
    fun updateCurrentCallActivity(action: MediaAction, callId: String? = null, params: JsonObject? = null) = Unit

    fun updateCallFailed(error: SalesIQResult.Error, action: String) {
        infoMessage = error.message
    }

    /** Connects the call's media; no calls SDK is present. */
    fun initiateRTCP(rtcpData: ZSIQAVRtcpData) = Unit

    @Volatile
    var endCallResultCallback: ((UiResult<SalesIQConversation>) -> Unit)? = null

    fun invokeEndCallResultCallback(result: UiResult<SalesIQConversation>) {
        endCallResultCallback?.invoke(result)
        endCallResultCallback = null
    }

    /** No call records, so there is no consent to ask for: [onResult] hears yes at once. */
    fun showCallRecordingConsentIfNeeded(context: Context, onResult: (Boolean) -> Unit) = onResult(true)

    /** Starts a call from the chat; no calls SDK is present. */
    fun startCallWithSalesIQ(
        acknowledgementKey: String?,
        question: String?,
        departmentId: String?,
        appStatus: AppStatus?,
        shouldUpdateIsInAppOverlayFlag: Boolean = false,
    ) {
        infoMessage = "Calls are not available"
    }

    suspend fun downloadFileUseCase(url: String, filePath: String): SalesIQResult<Any> =
        SalesIQResult.failure(SalesIQResult.Error(message = "Downloads are not available"))

    fun getDisplayPicture(attributes: SalesIQConversationAttributes?, chat: SalesIQChat?): String? =
        attributes?.displayPicture ?: chat?.extras?.attributes?.displayPicture

    fun getDp(attenderId: String?): Bitmap? = null

    fun updateUserData(displayPicture: Bitmap?) {
        this.displayPicture = displayPicture
    }

    @Volatile
    private var waitingCall: Pair<String, String?>? = null

    /** The call waiting in the queue: its conversation and media. */
    fun updateUserData(conversationId: String, mediaId: String?) {
        waitingCall = conversationId to mediaId
    }

    fun isCallsEnabled(): Boolean = isCallEnabled

    /** No calls SDK is bundled here. */
    fun isCallsSdkImplemented(): Boolean = false

    /** No calls SDK is present, so no call can be set up. */
    suspend fun initiateCallWithSalesIQRtcpSDK(
        application: android.app.Application,
        salesIQChat: SalesIQChat?,
        isNewConversation: Boolean,
    ): UiResult<ZSIQAVStartCallListener> = UiResult.failure(UiSalesIQError.UnknownError)

    @Volatile
    var infoMessage: String? = null
        private set

    fun updateInfoMessage(message: String?) {
        infoMessage = message
    }

    suspend fun updateConversationUseCase(chid: String?, extras: SalesIQChat.Extras?) = Unit
}
