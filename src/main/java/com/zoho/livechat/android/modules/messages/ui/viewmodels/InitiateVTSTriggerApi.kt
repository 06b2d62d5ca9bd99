/*
 * Picks a bot for the start-chat trigger and, when it has an id, calls initiateVTSTrigger, reports
 * the outcome through the start-chat callbacks and returns that result. With no bot id, a
 * NoTriggerAvailable failure is returned without any callback. On both paths the acknowledgement
 * id is cleared if it matches the key.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.salesiqembed.android.tracking.UTSUtil
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty

/**
 * Initiates VTS trigger API and invokes start chat callback.
 */
private suspend fun ChatViewModel.initiateVTSTriggerApi(
    customActionName: String?,
    acknowledgementKey: String,
    hasCustomChatId: Boolean,
    ignoreDepartmentValidation: Boolean
): SalesIQResult<String> {
    // A non-empty customActionName selects a custom_actions bot by that name; otherwise the
    // widget_interaction bot is used.
    val bot = if (customActionName?.isNotNullAndEmpty() == true){
        UTSUtil.getBot("custom_actions", customActionName)
    }else {
        UTSUtil.getBot("widget_interaction", null)
    }
    bot?.id?.let { botId ->
        val result = initiateVTSTrigger(botId, acknowledgementKey,
            hasCustomChatId, !ignoreDepartmentValidation)
        if (result.isSuccess) {
            invokeStartChatCallback(acknowledgementKey)
        } else {
            invokeStartChatCallbackFailure(acknowledgementKey, result.error as SalesIQResult.Error)
            // On failure the stored acknowledgement key is also reset.
            setAcknowledgementKey(null)
        }
        ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(acknowledgementKey)

        return result
    }
    val failureResult = SalesIQResult.failure(
        SalesIQResult.Error(
            SalesIQError.NoTriggerAvailable.message
        )
    )
    ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(acknowledgementKey)
    return failureResult
}
