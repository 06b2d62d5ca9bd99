// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.contracts.ZSIQCallApi, what the
// call screens ask of the chat SDK.
package com.zoho.zsiqcore.av.contracts

import android.content.Context
import com.zoho.zsiqcore.av.listeners.AlertDialogType
import com.zoho.zsiqcore.av.listeners.ZSIQEventCompletionListener
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

interface ZSIQCallApi {
    suspend fun onInvite(mediaId: String?)
    suspend fun onAccept(mediaId: String?, conversationId: String?, isDirectCall: Boolean, isTransferCall: Boolean)
    suspend fun checkStatus(mediaId: String?): String
    suspend fun connectSocket()
    fun disConnectSocket()
    suspend fun onCallConnected(mediaId: String?)
    suspend fun onCallEnded(
        callAction: CallAction?,
        mediaId: String?,
        isDirectCall: Boolean,
        conversationId: String?,
        isTransferCall: Boolean,
        isAutoReject: Boolean,
        e: Throwable?,
    )
    fun onReplyMessageAction(context: Context, conversationId: String?, mediaId: String?, message: String?)
    fun showAlertDialog(context: Context, alertDialogType: AlertDialogType, data: Any?, listener: ZSIQEventCompletionListener<Boolean>)
    suspend fun onReInitiateCall(isDirectCall: Boolean, conversationId: String?) = Unit
    fun onStateChange(callState: CallState) = Unit
}
