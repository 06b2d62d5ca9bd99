/*
 * Delivers the outcome of a chat start to callbacks registered under a key in two maps on
 * ConversationsHelper, one for SalesIQConversation results and one for legacy VisitorChat results.
 * Each callback that is found gets a success built from the chat when one is given, or otherwise a
 * failure carrying the result's error or UnknownError. It is then removed from its map, so it is
 * invoked once per registration.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun invokeStartChatCallback(
    key: String,
    chat: SalesIQChat?,
    salesIQResult: SalesIQResult<Any>
): ZohoSalesIQResultCallback<VisitorChat>? {
    ConversationsHelper.startChatCallbacks[key]?.let {
        // A non-null chat alone means success; the success flag of salesIQResult is not checked.
        if (chat != null) {
            it.onComplete(
                SalesIQResult.success(
                    ConversationsHelper.mapToSalesIQConversation(
                        chat
                    )
                )
            )
        } else {
            it.onComplete(
                SalesIQResult.failure(
                    salesIQResult.error ?: SalesIQError.UnknownError
                )
            )
        }
        ConversationsHelper.startChatCallbacks.remove(key)
    }
    // Returns the removed legacy callback, or null if none was registered for the key
    ConversationsHelper.startChatLegacyCallbacks[key]?.let {
        if (chat != null) {
            it.onComplete(
                SalesIQResult.success(
                    LiveChatUtil.getVisitorChatObject(
                        chat
                    )
                )
            )
        } else {
            it.onComplete(
                SalesIQResult.failure(
                    salesIQResult.error ?: SalesIQError.UnknownError
                )
            )
        }
        return ConversationsHelper.startChatLegacyCallbacks.remove(key)
    }
    // Reached when no legacy callback is registered, even if a new-style callback was invoked
    // above.
    return null
}
