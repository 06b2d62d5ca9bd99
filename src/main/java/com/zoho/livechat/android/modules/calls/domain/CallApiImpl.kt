/*
 * Implements the `ZSIQCallApi` contract, which the call layer invokes at each point in a call's
 * life: invite, accept, connect, end, re-initiate and state change. Each event becomes a server
 * update through a use case, a chat close or miss, or an entry written through
 * `ZSIQAVCallHelper.updateCurrentCallActivity`. UI-facing callbacks open conversation screens,
 * send reply messages and show permission or consent dialogs whose answer goes back through a
 * `ZSIQEventCompletionListener`. The `isAcceptTriggered` flag and the `SalesIQCache` call flags
 * are the state that persists between calls. `onCallEnded` resets those cache flags at its end.
 * End-call outcomes from every branch pass through one public
 * `invokeEndCallResultCallbackIfNeeded`, which hands a single result object to
 * `ZSIQAVCallHelper.invokeEndCallResultCallback`.
 */
package com.zoho.livechat.android.modules.calls.domain

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log

import androidx.appcompat.view.ContextThemeWrapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.JsonObject
import com.zoho.livechat.android.R
import com.zoho.livechat.android.api.ApiResponseCallback
import com.zoho.livechat.android.api.CloseChat
import com.zoho.livechat.android.comm.LiveChatAdapter
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.constants.UrlUtil
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.calls.domain.api.impl.MobilistenCallsApiImpl
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.calls.domain.usecases.CheckCallStatusUseCase
import com.zoho.livechat.android.modules.calls.domain.usecases.InitiateCallUseCase
import com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallActionUseCase
import com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallConnectedUseCase
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.common.ui.lifecycle.SalesIQActivitiesManager
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError as SalesIQUiError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult as SalesIQUiResult
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.MissConversationUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateConversationUseCase
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.usecases.SendMessageUseCase
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ZohoSalesIQ
import com.zoho.salesiqembed.ktx.getColorAttribute
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import com.zoho.salesiqembed.ktx.vibrateOneShot
import com.zoho.zsiqcore.av.contracts.ZSIQCallApi
import com.zoho.zsiqcore.av.listeners.AlertDialogType
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.listeners.ZSIQEventCompletionListener
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend callbacks run in the caller's coroutine. `onReplyMessageAction` and `onStateChange`
 * launch their work on `applicationScope`, so they return before that work runs.
 */
internal class CallApiImpl: ZSIQCallApi {
    /**
     * A getter rather than a stored value, so each access reads the current
     * `MobilistenCoroutine.applicationScope`.
     */
    private val applicationScope: CoroutineScope
        get() = MobilistenCoroutine.applicationScope

    /**
     * Non-null asserted on every read. Any access before the init provider holds an application
     * throws `NullPointerException`, and that includes the first use of each lazy repository
     * below.
     */
    private val application: Application
        get() = MobilistenInitProvider.application()!!
    /**
     * Built on first use, so constructing this class creates no repository or data source.
     */
    private val callsRepository: CallsRepository by lazy { CallsRepository.getInstance() }
    private val conversationsRepository: ConversationsRepository by lazy { ConversationsRepository.getInstance(application) }
    private val messagesRepository: MessagesRepository by lazy { MessagesRepository.getInstance(application) }
    private val conversationsLocalDataSource: ConversationsLocalDataSource by lazy { ConversationsLocalDataSource() }

    // UseCases
    private val initiateCallUseCase by lazy { InitiateCallUseCase(callsRepository) }
    /**
     * Every call in this class passes `ZSIQAVCallHelper.getCurrentCallConversationId()` as the
     * conversation id, not the `conversationId` argument a callback received.
     */
    private val updateCallActionUseCase by lazy { UpdateCallActionUseCase(callsRepository) }
    private val sendMessageUseCase by lazy { SendMessageUseCase(messagesRepository) }
    private val missConversationUseCase by lazy { MissConversationUseCase(conversationsRepository) }
    private val updateConversationUseCase by lazy { UpdateConversationUseCase(conversationsRepository) }
    private val updateCallConnectedUseCase by lazy { UpdateCallConnectedUseCase(callsRepository) }
    private val checkCallStatusUseCase by lazy { CheckCallStatusUseCase(callsRepository) }

    /**
     * Re-entry guard for `onAccept`. It is set before the accept request and cleared on the
     * null-mediaId, success and failure paths, so a second accept arriving while one is in flight
     * only writes its activity entry and returns.
     */
    private var isAcceptTriggered = false

    /**
     * Sends INVITE for the given media id, then refreshes the call configuration with whether chat
     * is enabled. That configuration update runs on every path, whether or not mediaId is null.
     */
    override suspend fun onInvite(mediaId: String?) {
        Log.d(TAG, "onInvite: $mediaId")
        if (mediaId != null) {
            val result = updateCallActionUseCase(
                CallAction.INVITE,
                conversationId = ZSIQAVCallHelper.getCurrentCallConversationId(),
                mediaId = mediaId
            )
            // A null result does not return here; control falls through to the log line and the
            // same configuration update below.
            if (result != null) {
                ZSIQAVCallHelper.updateConfigurations(isChatEnabled = LiveChatUtil.isChatEnabled())
                return
            }
        }
        LiveChatUtil.log("onInvite: mediaId is null")
        ZSIQAVCallHelper.updateConfigurations(isChatEnabled = LiveChatUtil.isChatEnabled())
    }

    /**
     * Writes an `AudioAccept` activity entry first. Its `accept_in_progress` parameter records
     * whether an earlier accept was still pending. Only then does it send ACCEPT. Success starts
     * the RTCP session with the returned credentials, and failure goes to
     * `ZSIQAVCallHelper.updateCallFailed`.
     */
    override suspend fun onAccept(mediaId: String?, conversationId: String?, isDirectCall: Boolean, isTransferCall: Boolean) {
        Log.d(TAG, "onAccept: $mediaId")
        ZSIQAVCallHelper.updateCurrentCallActivity(
            MediaAction.AudioAccept, callId = mediaId, params = JsonObject().apply {
                addProperty("accept_in_progress", isAcceptTriggered)
            },
        )
        // A duplicate accept stops after the activity entry above, so only the first accept
        // reaches the server.
        if (isAcceptTriggered) return
        isAcceptTriggered = true
        if (mediaId == null) {
            LiveChatUtil.log("onAccept: mediaId is null")
            // Cleared before returning, so a later accept with a valid media id is not blocked.
            isAcceptTriggered = false
            return
        }
        val result = updateCallActionUseCase(
            CallAction.ACCEPT,
            conversationId = ZSIQAVCallHelper.getCurrentCallConversationId(),
            mediaId = mediaId
        )
        // The success and failure branches are two separate checks on the same `isSuccess` value,
        // so exactly one of them runs.
        if (result.isSuccess) {
            val response = result.data
            isAcceptTriggered = false
            // A successful response without data clears the guard but starts no RTCP session.
            if (response != null) {
                initiateRTCP(response)
            }
        }
        if (!result.isSuccess) {
            // A failed result must carry a `SalesIQResult.Error`; any other error type makes this
            // cast throw `ClassCastException`.
            val error = result.error as SalesIQResult.Error
            isAcceptTriggered = false
            ZSIQAVCallHelper.updateCallFailed(error, CallAction.ACCEPT.name)
        }
    }

    /**
     * Builds the media-session parameters from an accept response. The app label and package name
     * identify the host app. The three `rtcpCredential` fields each stay null when the credential
     * block is absent. `recordingType` is passed as the media type, and `isReinstallOTP` is always
     * true here.
     */
    private fun initiateRTCP(data: MediaResponse) {
        val appLabel = MobilistenUtil.getAppLabel()
        val packageName = application.packageName
        val clientOtp = data.rtcpCredential?.clientOtp
        val conferenceKey = data.rtcpCredential?.conferenceKey
        val userId = data.rtcpCredential?.userId
        val mediaId = data.mediaId
        val recordingType = data.recordingType
        val serviceUrl = UrlUtil.getServiceUrl()
        val rtcpData = ZSIQAVRtcpData(
            appLabel = appLabel,
            application = packageName,
            clientOTP = clientOtp,
            conferenceKey = conferenceKey,
            userId = userId,
            mediaId = mediaId,
            mediaType = recordingType,
            isReinstallOTP = true,
            serviceURL = serviceUrl
        )
        ZSIQAVCallHelper.initiateRTCP(rtcpData)
    }

    /**
     * Returns the status string from the use case, or an empty string when the result has no data
     * or the data has no status. A failed lookup and an empty status therefore look the same to
     * the caller.
     */
    override suspend fun checkStatus(mediaId: String?): String {
        val result = checkCallStatusUseCase(mediaId)
        val callStatus = result.data
        return callStatus?.status ?: ""
    }

    override suspend fun connectSocket() {
        Log.d(TAG, "connectSocket: ")
        LDChatConfig.connectToWMS()
    }

    /**
     * Holds the connection only while no app activity is in the foreground. In the foreground this
     * method only logs.
     */
    override fun disConnectSocket() {
        Log.d(TAG, "disConnectSocket: ")
        if(!SalesIQActivitiesManager.isAppInForeground()) {
            LiveChatAdapter.hold()
        }
    }

    /**
     * Sends the connected state for the media id, then records `AudioConnect` through
     * `ZSIQAVCallHelper`. That activity entry is written on every path, including a null mediaId
     * or a null use-case result.
     */
    override suspend fun onCallConnected(mediaId: String?) {
        Log.d(TAG, "onCallConnected: $mediaId")

        if (mediaId != null) {
            val result = updateCallConnectedUseCase(mediaId)
            if (result != null) {
                ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioConnect, mediaId)
                return
            }
        }
        LiveChatUtil.log("onCallConnected: mediaId is null")
        ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioConnect, mediaId)
    }


    /**
     * Handles the end of a call in three stages. First comes the server-side effect, chosen by
     * `isDirectCall` and the local chat's type. Second, an activity entry is derived from
     * `callAction`, carrying `e`'s message and stack trace when present. Last come the listener
     * notification and the `SalesIQCache` reset, which run whatever the first two stages did.
     */
    override suspend fun onCallEnded(callAction: CallAction?, mediaId: String?, isDirectCall: Boolean, conversationId: String?, isTransferCall: Boolean, isAutoReject: Boolean, e: Throwable?) {
        Log.d(TAG, "onCallEnded: $mediaId $isDirectCall $callAction $conversationId")
        // Adapter passed to `closeChat`. Success reports the closed conversation as the end-call
        // result, and error reports the server's code and message. `cid` keeps the id from
        // `onSuccess` so `onComplete` can include it. `closeChat` in this class forwards only
        // `onSuccess` and `onError`.
        val closeChatCallback = object : ApiResponseCallback<String> {
            var cid: String? = null
            override fun onError(chatId: String?, errorCode: Int, errorMessage: String?) {
                invokeEndCallResultCallbackIfNeeded(
                    isSuccess = false,
                    conversationId = null,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            }
            override fun onSuccess(conversationId: String?) {
                cid = conversationId
                invokeEndCallResultCallbackIfNeeded(
                    isSuccess = true,
                    conversationId = conversationId
                )
            }
            override fun onComplete() {
                invokeEndCallResultCallbackIfNeeded(
                    isSuccess = false,
                    conversationId = cid,
                    errorCode = SalesIQError.UnknownError.code,
                    errorMessage = SalesIQError.UnknownError.message
                )
            }
        }
        // A direct call on a chat of type Chat only updates the media record and leaves the
        // conversation as it is. Any other chat type, including a chat not found locally, is
        // closed or marked missed.
        if (isDirectCall) {
            val chat = conversationsLocalDataSource.getChatFromConversationId(conversationId)
            val chatType = chat?.type
            if (chatType == SalesIQChat.Type.Chat) {
                // Only END and CANCEL reach the server here. Any other action, or a null mediaId,
                // sends nothing and fires no end-call result.
                when (callAction) {
                    CallAction.END -> mediaId?.let { mid ->
                        val result = updateCallActionUseCase(CallAction.END, conversationId = ZSIQAVCallHelper.getCurrentCallConversationId(), mediaId = mid)
                        invokeEndCallResultCallbackIfNeeded(result, conversationId)
                    }
                    CallAction.CANCEL -> mediaId?.let { mid ->
                        val result = updateCallActionUseCase(CallAction.CANCEL, conversationId = ZSIQAVCallHelper.getCurrentCallConversationId(), mediaId = mid)
                        invokeEndCallResultCallbackIfNeeded(result, conversationId)
                    }
                    else -> LiveChatUtil.log("onCallEnded: conversationId is null")
                }
            } else {
                // With no conversation id, nothing is sent and no end-call result fires.
                if(conversationId == null) {
                    LiveChatUtil.log("onCallEnded: conversationId is null")
                } else if (callAction == CallAction.END) {
                    // `closeChat` suspends until the close request reports success or error, so
                    // the activity entry below is written after the close outcome.
                    closeChat(conversationId = conversationId, closeChatCallback = closeChatCallback)
                } else {
                    // CANCEL marks the conversation missed with `isDirectCall = true`; MISS,
                    // REJECT and a null action use the use case's default for that flag.
                    when (callAction) {
                        CallAction.CANCEL -> missConversationUseCase(conversationId = conversationId, isDirectCall = true)
                        else -> missConversationUseCase(conversationId = conversationId)
                    }.also { result ->
                        if (!result.isSuccess) {
                            val error = result.error as SalesIQResult.Error
                            val chatError = SalesIQUiError.getErrorData(error, SalesIQUiError.Module.Conversations)
                            // A connected chat cannot be missed, so it is closed instead.
                            // `closeChatCallback` reports the close outcome first, and then the
                            // miss result is reported on the next line.
                            if (chatError == SalesIQUiError.Conversations.ConnectedChatCannotBeMissed) {
                                closeChat(conversationId = conversationId, closeChatCallback = closeChatCallback)
                            }
                        }
                        invokeEndChatCallResultCallbackIfNeeded(result = result, conversationId = conversationId)
                    }
                }
            }
        } else {
            // Non-direct calls forward `callAction` exactly as received, including MISS, REJECT or
            // null. A null mediaId skips both the server update and the result callback.
            if (mediaId != null) {
                val result = updateCallActionUseCase(callAction, conversationId = ZSIQAVCallHelper.getCurrentCallConversationId(), mediaId = mediaId)
                invokeEndCallResultCallbackIfNeeded(result, conversationId)
            }
        }
        // Example: `CallAction.REJECT` maps to `MediaAction.AudioReject`. A null or unlisted
        // action maps to null and skips the activity entry below.
        val action = when (callAction) {
            CallAction.END -> MediaAction.AudioEnd
            CallAction.CANCEL -> MediaAction.AudioCancel
            CallAction.MISS -> MediaAction.AudioMiss
            CallAction.REJECT -> MediaAction.AudioReject
            else -> {
                LiveChatUtil.log("onCallEnded: callAction is null")
                null
            }
        }

        // `is_direct_call` is always added. `conversation_id` is added only when known, and
        // `error_message` and `error_stack_trace` only when `e` is set.
        if (action != null && mediaId != null) {
            ZSIQAVCallHelper.updateCurrentCallActivity(
                action, callId = mediaId, params = JsonObject().apply {
                    addProperty("is_direct_call", isDirectCall)
                    conversationId?.let { addProperty("conversation_id", it) }
                    e?.let {
                        addProperty("error_message", it.message)
                        addProperty("error_stack_trace", it.stackTraceToString())
                    }
                },
            )
        }
        // A missed call whose media id equals the pending invitation's id also records the
        // invitation as cleared. When both ids are null the match still holds, and the entry is
        // written with a null id.
        if (SalesIQCache.instance.callInvitationMediaId == mediaId && action == MediaAction.AudioMiss) {
            ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioInvitationCleared, mediaId)
        }
        // Listeners are told only when a conversation id is known; the first argument is always
        // null from this method.
        conversationId?.let {
            MobilistenCallsApiImpl.sendCallStateChangeCallback(null, callAction)
        }
        // Reset at the end of `onCallEnded`, so the next call starts with no pending invitation
        // and all outgoing-call UI flags false.
        SalesIQCache.instance.apply {
            callInvitationMediaId = null
            isOutgoingCallUIShown = false
            isOutgoingCallUICleared = false
            waitingForOutgoingCallUI = false
        }
    }

    /**
     * Success is reported only when `isSuccess` is true and a local chat exists for
     * `conversationId`; that chat is mapped to the public conversation model. Every other case
     * reports failure: `DynamicError` when both code and message are given, otherwise
     * `UnknownError`. Example: `isSuccess = true` with `conversationId = null` finds no chat and
     * reports `UnknownError`.
     */
    internal fun invokeEndCallResultCallbackIfNeeded(isSuccess: Boolean, conversationId: String?, errorCode: Int? = null, errorMessage: String? = null) {
        val chatFromConversationId = conversationId?.let { cid -> conversationsLocalDataSource.getChatFromConversationId(cid) }
        if(isSuccess && chatFromConversationId != null) {
            ZSIQAVCallHelper.invokeEndCallResultCallback(SalesIQUiResult.success(ConversationsHelper.mapToSalesIQConversation(chatFromConversationId)))
        } else {
            if(errorCode != null && errorMessage != null) {
                ZSIQAVCallHelper.invokeEndCallResultCallback(
                    SalesIQUiResult.failure(
                        SalesIQError.DynamicError(
                            errorCode,
                            errorMessage
                        )
                    )
                )
            } else {
                ZSIQAVCallHelper.invokeEndCallResultCallback(SalesIQUiResult.failure(SalesIQError.UnknownError))
            }
        }
    }

    /**
     * Adapts a payload-free use-case result. A successful result has no error, so code and message
     * arrive as null.
     */
    private fun invokeEndChatCallResultCallbackIfNeeded(result: SalesIQResult<Unit>, conversationId: String? = null) {
        invokeEndCallResultCallbackIfNeeded(
            isSuccess = result.isSuccess,
            conversationId = conversationId,
            errorCode = result.error?.code,
            errorMessage = result.error?.message
        )
    }

    /**
     * Same adaptation for media-action results. Only success and error are read; the
     * `MediaResponse` data is not used.
     */
    private fun invokeEndCallResultCallbackIfNeeded(result: SalesIQResult<MediaResponse>, conversationId: String? = null) {
        invokeEndCallResultCallbackIfNeeded(
            isSuccess = result.isSuccess,
            conversationId = conversationId,
            errorCode = result.error?.code,
            errorMessage = result.error?.message
        )
    }

    /**
     * Turns the callback-based `CloseChat` request into a suspending call. It forwards success or
     * error to `closeChatCallback`, then resumes the coroutine. `onComplete` neither forwards nor
     * resumes, so only success or error ends the suspension.
     */
    private suspend fun closeChat(conversationId: String, closeChatCallback: ApiResponseCallback<String>) {
        suspendCoroutine<Any?> { closeChatContinuation ->
            CloseChat().request(conversationId, object : ApiResponseCallback<String> {
                override fun onSuccess(cid: String?) {
                    closeChatCallback.onSuccess(cid)
                    closeChatContinuation.resume(null)
                }
                override fun onError(chatId: String?, errorCode: Int, errorMessage: String?) {
                    closeChatCallback.onError(chatId, errorCode, errorMessage)
                    closeChatContinuation.resume(null)
                }
                override fun onComplete() {}
            })
        }
    }

    /**
     * Opens the chat window for the call's conversation. When message is non-empty, it also sends
     * that message into the chat. Without a conversation id, it calls `ConversationsHelper.open`
     * with a null id on the calling thread. Otherwise all work runs in a coroutine launched on
     * `applicationScope`.
     */
    override fun onReplyMessageAction(context: Context, conversationId: String?, mediaId: String?, message: String?) {
        Log.d(TAG, "onReplyMessageAction: $context $message $conversationId $mediaId")
        // Captured before launching, so the opens below use the activity that was current when the
        // action fired.
        val currentActivity = SalesIQApplicationManager.getCurrentActivity()
        conversationId?.let {
            applicationScope.launch {
                val chat = conversationsLocalDataSource.getChatFromConversationId(conversationId)
                // Only chats of type Chat keep their conversation id for opening
                val cid: String? =
                    if(chat?.type == SalesIQChat.Type.Chat) conversationId
                    else null

                // When the activity beneath the current one is a chat screen, a different chat is
                // finished and the target is opened in its place. The same chat is kept open.
                // Either way, a local broadcast asks the chat window to show the keyboard.
                val previousActivity = SalesIQActivitiesManager.getInstance().getPreviousActivity()
                if(previousActivity is ChatActivity) {
                    val chatActivity = previousActivity
                    val isSameChat =
                        (chatActivity.chatId ?: chatActivity.salesIQChat?.chid) == chat?.chid
                    if(!isSameChat) {
                        chatActivity.finish()
                        ConversationsHelper.open(currentActivity,  cid, true)
                    }
                    LocalBroadcastManager.getInstance(application).sendBroadcast(Intent("receivelivechat").putExtra("message", "show_keyboard_in_chat_window"))
                } else {
                    currentActivity?.let { activity -> ConversationsHelper.open(activity,  cid, true) }
                }
                if(!message.isNullOrEmpty()) {
                    if (chat != null) {
                        // Server time serves as both the client message id and the local id, so
                        // the two ids of one send are always equal.
                        val timestamp = LDChatConfig.getServerTime().toString()
                        val clientMessageId = timestamp
                        if (message.isNotNullAndEmpty()) {
                            // A chat with no visitor id sends nothing.
                            chat.visitorid?.let { visitorId ->
                                sendMessageUseCase(
                                    conversationId = chat.convID,
                                    chatId = chat.chid,
                                    visitorId = visitorId,
                                    clientMessageId = clientMessageId,
                                    localId = clientMessageId,
                                    message = message
                                )
                            }
                        }
                    } else  {
                        LiveChatUtil.log("onReplyMessageAction: chat is null")
                    }
                }
            }
        } ?: ConversationsHelper.open(currentActivity, null, true)

    }

    /**
     * Chooses a dialog per type. CALL builds a permission message from the permission list in
     * data. RECORDING_CONSENT hands off to the consent flow, and DIRECT_CALL_END_ALERT answers
     * true without a dialog. Any other type shows the floating-window permission text. A null
     * message means no dialog is shown here.
     */
    override fun showAlertDialog(
        context: Context,
        alertDialogType: AlertDialogType,
        data: Any?,
        listener: ZSIQEventCompletionListener<Boolean>
    ) {
        Log.d(TAG, "showPermissionDialog: $alertDialogType $data")
        // Wrapped in the current theme-mode style, so the dialog's strings and the `colorAccent`
        // attribute resolve against it.
        val context = ContextThemeWrapper(context, ZohoSalesIQ.getStyleForCurrentThemeMode())
        val message: String? = when (alertDialogType) {
            AlertDialogType.CALL -> getCallPermissionMessage(data, context, listener)
            AlertDialogType.RECORDING_CONSENT -> {
                ZSIQAVCallHelper.showCallRecordingConsentIfNeeded(context) { listener.onResult(it) }
                null
            }
            AlertDialogType.DIRECT_CALL_END_ALERT -> { listener.onResult(true); null }
            else -> context.getString(R.string.siq_permission_call_floating_window)
        }

        if (message != null) displayAlertDialog(context, message, alertDialogType, listener)
    }

    /**
     * Checks the combined case first. Example: a list holding `RECORD_AUDIO` and
     * `BLUETOOTH_CONNECT` gives the combined text, while one holding only `BLUETOOTH_CONNECT`
     * gives the bluetooth text. A list with neither answers the listener false. Data that is not a
     * list returns null without answering.
     */
    private fun getCallPermissionMessage(
        data: Any?,
        context: Context,
        listener: ZSIQEventCompletionListener<Boolean>,
    ): String? = if (data !is List<*>) null
    else when {
        data.contains(Manifest.permission.RECORD_AUDIO) &&
        data.contains(Manifest.permission.BLUETOOTH_CONNECT) ->
            context.getString(R.string.siq_permission_call_record_audio_and_bluetooth_connect)
        data.contains(Manifest.permission.RECORD_AUDIO)      ->
            context.getString(R.string.siq_permission_call_record_audio)
        data.contains(Manifest.permission.BLUETOOTH_CONNECT) ->
            context.getString(R.string.siq_permission_call_bluetooth_connect)
        else -> { LiveChatUtil.log("Calls: Permission not found"); listener.onResult(false); null }
    }

    /**
     * Shows a non-cancelable two-button dialog. The user must press a button. Positive runs
     * `handlePositiveButtonClick` and then dismisses, and negative answers the listener false.
     */
    private fun displayAlertDialog(
        context: Context,
        message: String,
        alertDialogType: AlertDialogType,
        listener: ZSIQEventCompletionListener<Boolean>
    ) {
        MobilistenAlertDialog.display(
            context,
            title = null,
            message = message,
            positiveButtonName = context.getString(R.string.livechat_permission_positive),
            positiveButtonAction = { dialog, _ ->
                handlePositiveButtonClick(
                    context,
                    alertDialogType,
                    listener
                )
                dialog.dismiss()
            },
            positiveButtonColor = context.getColorAttribute(androidx.appcompat.R.attr.colorAccent),
            negativeButtonName = context.getString(R.string.siq_permission_negative_button_text),
            negativeButtonAction = { _, _ -> listener.onResult(false) },
            negativeButtonColor = context.getColorAttribute(androidx.appcompat.R.attr.colorAccent),
            isCancelable = false
        )
    }

    /**
     * CALL opens this app's system details page in a new task and records the current microphone
     * permission. It then answers true. DISPLAY_OVER_OTHER_APP opens the overlay-permission screen
     * for this package and answers true. Unlisted types give the listener no answer.
     */
    private fun handlePositiveButtonClick(
        context: Context,
        alertDialogType: AlertDialogType,
        listener: ZSIQEventCompletionListener<Boolean>
    ) {
        when (alertDialogType) {
            AlertDialogType.CALL -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                // Runs right after `startActivity` returns, so it records the permission as it
                // stands before the user acts in settings.
                updateMediaPermissionsActivity(context)
                listener.onResult(true)
            }
            AlertDialogType.DISPLAY_OVER_OTHER_APP -> {
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${context.packageName}")
                    )
                )
                listener.onResult(true)
            }
            AlertDialogType.RECORDING_CONSENT -> {
                ZSIQAVCallHelper.showCallRecordingConsentIfNeeded(context) { listener.onResult(it) }
            }
            AlertDialogType.DIRECT_CALL_END_ALERT -> {
                listener.onResult(true)
            }
            else -> {}
        }
    }

    /**
     * Asks the package manager whether `RECORD_AUDIO` is granted to the package named by
     * `MobilistenUtil.getPackageName()`. It writes `AudioMicPermissionAllowed` or
     * `AudioMicPermissionBlocked` accordingly. When that name is null, nothing is written.
     */
    private fun updateMediaPermissionsActivity(context: Context) {
        MobilistenUtil.getPackageName()?.let { packageName ->
            val requiredPermission: List<String> = listOf(Manifest.permission.RECORD_AUDIO)
            requiredPermission.forEach { permission ->
                when (permission) {
                    Manifest.permission.RECORD_AUDIO -> {
                        val isMicPermissionGranted: Boolean =
                            context.packageManager?.checkPermission(
                                permission,
                                packageName
                            ) == PackageManager.PERMISSION_GRANTED
                        if (isMicPermissionGranted) {
                            ZSIQAVCallHelper.updateCurrentCallActivity(
                                MediaAction.AudioMicPermissionAllowed
                            )
                        } else {
                            ZSIQAVCallHelper.updateCurrentCallActivity(
                                MediaAction.AudioMicPermissionBlocked
                            )
                        }
                    }

                    else -> {
                        LiveChatUtil.log("Calls: Permission not found(positive_button)")
                    }
                }
            }
        }
    }

    /**
     * Updates the local chat with a null status and zero question time and response duration,
     * reloads it, and broadcasts its ids. It then restarts the call. Direct calls go through
     * `startCallWithSalesIQ` with the chat's department and call status. Other calls go through
     * the RTCP SDK path, followed by `initiateCallUseCase` on success.
     */
    override suspend fun onReInitiateCall(isDirectCall: Boolean, conversationId: String?) {
        super.onReInitiateCall(isDirectCall, conversationId)
        var sChat: SalesIQChat? = conversationsLocalDataSource.getChatFromConversationId(conversationId)
        sChat = if(sChat?.chid != null) {
            updateConversationUseCase(sChat.chid!!, chatStatus = null, questionTime = 0L, responseDuration = 0L)
            // Reloaded on `Dispatchers.IO` after the update, so the broadcast carries the updated
            // chat. `chid` is sent under both `chid` and `chat_id`, and `convID` under
            // `acknowledgement_key`, each only when present.
            withContext(Dispatchers.IO) { LiveChatUtil.getChat(sChat?.chid) }.also {
                LocalBroadcastManager.getInstance(application).sendBroadcast(
                    Intent("receivelivechat").apply {
                        it?.chid?.let { chid ->
                            putExtra("chid", chid)
                            putExtra("chat_id", chid)
                        }
                        it?.convID?.let { convId -> putExtra("acknowledgement_key", convId) }
                    }
                )
            }
        } else sChat

        if (isDirectCall) {
            val cid = sChat?.convID
            val dept = sChat?.deptid
            // The status is looked up by the chat's department id, which may be null when no chat
            // was found.
            val status = BrandHelper.getCallAppStatus(sChat?.deptid)
            ZSIQAVCallHelper.startCallWithSalesIQ(
                cid, null, dept,  status, shouldUpdateIsInAppOverlayFlag = true
            )
        } else {
            // `false` is passed unchanged to `initiateCallWithSalesIQRtcpSDK`, and `sChat` may be
            // null here.
            val result = ZSIQAVCallHelper.initiateCallWithSalesIQRtcpSDK(application, sChat, false)
            if (result.isSuccess) {
                val startSalesIQCallListener: ZSIQAVStartCallListener = result.data
                startSalesIQCallListener.also {
                    // Both `sChat` and its `visitorid` are asserted non-null, so a missing chat or
                    // visitor id throws `NullPointerException`.
                    initiateCallUseCase(sChat?.visitorid!!, sChat.attenderName, it)
                }
            }
            if (!result.isSuccess) {
                val error = result.error as SalesIQError
                // Only `NoInternet` is shown to the user, as an info message; any other failure
                // returns without further action.
                if (error == SalesIQError.NoInternet) {
                    ZSIQAVCallHelper.updateInfoMessage(
                        application.getString(R.string.livechat_common_nointernet)
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "CallApiImpl"
    }

    /**
     * Every state change logs and broadcasts `refreshchat`. `CONNECTED` and `RECONNECTING` also
     * trigger `vibrateOneShot(20)` when an application is available.
     */
    override fun onStateChange(callState: CallState) {
        super.onStateChange(callState)
        LiveChatUtil.log("onStateChange: $callState")
        MobilistenCoroutine.applicationMainScope.launch {
        }
        if (callState == CallState.CONNECTED || callState == CallState.RECONNECTING) {
            MobilistenInitProvider.application()?.vibrateOneShot(20)
        }
        // The chat lookup and broadcast run in the launched coroutine, after this method has
        // returned. `chid` and `conversation_id` are added only when the current call's chat is
        // stored locally.
        applicationScope.launch {
            LocalBroadcastManager.getInstance(application).sendBroadcast(
                Intent("receivelivechat").apply {
                    putExtra("message", "refreshchat")
                    conversationsLocalDataSource.getChatFromConversationId(ZSIQAVCallHelper.getCurrentCallConversationId())?.let {
                        putExtra("chid", it.chid)
                        putExtra("conversation_id", it.convID)
                    }
                }
            )
        }

    }

}
