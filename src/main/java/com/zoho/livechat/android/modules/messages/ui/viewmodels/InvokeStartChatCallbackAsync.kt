/*
 * Looks up the chat for an acknowledgement key and reports it to the start-chat callback. The
 * callback gets success with the chat when one is found, and an UnknownError failure when none is.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.utils.LiveChatUtil

/**
 * Invokes the start chat callback asynchronously with chat lookup.
 */
suspend fun invokeStartChatCallbackAsync(
    acknowledgementKey: String
) {

    // The key is matched against any of the chat's ids.
    val chat : SalesIQChat? = LiveChatUtil.getChatWithAnyId(acknowledgementKey)
    ConversationsHelper.invokeStartChatCallback(
        acknowledgementKey,
        chat?. let { SalesIQResult.success(it) } ?:
        SalesIQResult.failure(SalesIQError.UnknownError)
    )
}
