// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's internal start-chat steps in com.zoho.livechat.android.modules.conversations.ui
// that the fragments call. There is no chat window here: opening reports the error given, or completes
// the waiting callbacks with an unknown error.
package com.zoho.livechat.android.modules.conversations.ui

import android.app.Activity
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import kotlinx.coroutines.CoroutineScope

internal suspend fun openChatWindowIfBotAvailable(
    customActionName: String,
    acknowledgementKey: String,
    hasCustomChatId: Boolean,
    department: Channel.Department,
    callback: ZohoSalesIQResultCallback<SalesIQConversation>?,
    legacyCallback: ZohoSalesIQResultCallback<VisitorChat>?,
    scope: CoroutineScope,
    activity: Activity,
    error: SalesIQError? = null,
) {
    invokeErrorCallback(callback, legacyCallback, acknowledgementKey, error ?: SalesIQError.UnknownError)
}

internal fun invokeErrorCallback(
    callback: ZohoSalesIQResultCallback<SalesIQConversation>?,
    legacyCallback: ZohoSalesIQResultCallback<VisitorChat>?,
    acknowledgementKey: String,
    error: SalesIQError,
) {
    callback?.onComplete(SalesIQResult.failure(error))
    legacyCallback?.onComplete(SalesIQResult.failure(error))
    ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(acknowledgementKey)
}
