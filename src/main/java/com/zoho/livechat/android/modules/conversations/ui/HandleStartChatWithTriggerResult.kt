/*
 * Routes the result of a trigger-based chat start either to opening the chat window through
 * openChatWindowIfBotAvailable or to reporting failure through invokeErrorCallback. A success and
 * the pre-chat-form waiting error both open the window, with the waiting error passed along so the
 * window can act on it. Every other error goes to the callbacks together with the acknowledgement
 * key.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.app.Activity
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is returned; callback and legacyCallback, each nullable, are passed on as they are to
 * whichever helper handles the case.
 */
internal suspend fun handleStartChatWithTriggerResult(
    result: SalesIQResult<Boolean>,
    customActionName: String,
    acknowledgementKey: String,
    hasCustomChatId: Boolean,
    department: Channel.Department,
    callback: ZohoSalesIQResultCallback<SalesIQConversation>?,
    legacyCallback: ZohoSalesIQResultCallback<VisitorChat>?,
    scope: CoroutineScope,
    activity: Activity
) {
    // Only isSuccess picks the branch; the Boolean payload of the result is never read here.
    if (result.isSuccess) {
        openChatWindowIfBotAvailable(
            customActionName, acknowledgementKey, hasCustomChatId, department,
            callback, legacyCallback, scope, activity
        )
    } else when (result.error) {
        // The pre-chat form still needs user input, so the chat window is opened with this error
        SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled -> {
            openChatWindowIfBotAvailable(
                customActionName, acknowledgementKey, hasCustomChatId, department,
                callback, legacyCallback, scope, activity,
                SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled
            )
        }

        else -> invokeErrorCallback(
            callback, legacyCallback, acknowledgementKey, result.error!!
        )
    }
}
