/*
 * Starts an audio-call conversation from a submitted pre-chat form. It requires a department, gets
 * a start-call listener from the call helper, syncs the question message, and then starts the
 * conversation with that listener. On success onComplete gets the chat read back by conversation
 * ID. On failure it shows the error through the call helper, deletes the question messages, and
 * handles an offline embed or mandatory field errors.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import android.content.Context
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun PreChatFormViewModel.runInitiateNewChatCall(
    scope: CoroutineScope,
    salesIQChat: SalesIQChat,
    message: Message,
    onComplete: (SalesIQChat?) -> Unit,
    providedFields: List<Form.Message.Meta.InputCard.Type>,
    context: Context,
    onError: (Int) -> Unit
) {
    val departmentId = salesIQChat.deptid
    // Without a department no conversation is started: the chat's question messages are deleted
    // and onComplete gets null.
    if (departmentId == null) {
        deleteMessagesUseCase.invoke(salesIQChat.chid, Message.Type.Question)
        onComplete.invokeCallback(null)
        return
    }

    val callSDKListenerResult = ZSIQAVCallHelper.initiateCallWithSalesIQRtcpSDK(
        application,
        salesIQChat,
        true
    )
    if (!callSDKListenerResult.isSuccess) {
        onComplete.invokeCallback(null)
        return
    }

    val listener = callSDKListenerResult.data as ZSIQAVStartCallListener

    // Syncing runs before the start request, so it happens whatever that request returns.
    syncMessageUseCase.invoke(message)

    // The conversation is started as Audio for the chat's conversation ID and department, with the
    // current app page title; the positional null and false arguments are passed as they stand.
    val result = startNewConversationUseCase.invoke(
        salesIQChat.convID,
        null,
        departmentId,
        ConversationType.Audio,
        false,
        false,
        null,
        null,
        DeviceConfig.getCurrentAppPageTitle(),
        startCallListener = listener
    )
    if (result.isSuccess) {
        // The chat is read again by conversation ID instead of reusing salesIQChat.
        val chat = LiveChatUtil.getChatFromConvID(salesIQChat.convID)
        onComplete.invokeCallback(chat)
    } else {
        result.error?.let { errorData ->
            val errorMessageResource = application.getString(
                SalesIQError.getErrorData(
                    errorData,
                    SalesIQError.Module.Conversations
                ).stringResourceId
            )
            ZSIQAVCallHelper.updateInfoMessage(errorMessageResource)
            deleteMessagesUseCase.invoke(salesIQChat.chid, Message.Type.Question)
            when (errorData.code) {
                SalesIQError.Conversations.CannotCreateNewConversationAsEmbedIsOffline.code -> {
                    // handleEmbedOffline runs in its own coroutine, so the form sync and the field
                    // comparison below don't wait for it.
                    scope.launch {
                        handleEmbedOffline()
                    }
                    syncFormsForAppStatusChange(BrandComponent.Call, null, false)
                    // Online and offline call forms ask the same fields: keep the chat as a missed conversation
                    if (isBothFormFieldsSame(providedFields, AppStatus.CallOnline, AppStatus.CallOffline)) {
                        this.leaveAsMissedConversation(
                            context,
                            salesIQChat,
                            message,
                            providedFields,
                            ConversationType.Audio,
                            onComplete,
                            onError
                        )
                        // This return skips the null onComplete below; onComplete and onError go
                        // to leaveAsMissedConversation instead.
                        return
                    }
                }

                else -> handleMandatoryFieldErrors(AppStatus.CallOnline, errorData)
            }
        }
        // Reached for every other error code, for an offline embed whose form fields differ, and
        // when the result has no error.
        onComplete.invokeCallback(null)
    }
}
