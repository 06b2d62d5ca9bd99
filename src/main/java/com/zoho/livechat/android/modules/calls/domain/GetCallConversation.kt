package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.utils.LiveChatUtil

/**
 * Resolves the conversation model associated with a call chat identifier.
 *
 * If no call exists for the given ID, no conversation can be constructed and `null` is returned.
 *
 * When an entry is found, this method maps it to the normalized
 * [SalesIQConversation] model used by conversation-facing modules.
 *
 * @param id Unique chat ID of the call conversation to resolve.
 * @return A mapped [SalesIQConversation] if found; otherwise `null`.
 */
internal fun getCallConversation(id: String): SalesIQConversation? {
    // Fetch call details for the given ID.
    val call: SalesIQChat? = LiveChatUtil.getCall(id)
    // Guard against absent entries.
    if (call != null) {
        // Map the call with its last message.
        val conversationData = ConversationsHelper.getLastMessageMappedConversations(listOf(call)).firstOrNull()
        // Transform the mapped chat to the public SalesIQ conversation model.
        return conversationData?.let { ConversationsHelper.mapToSalesIQConversation(it) }
    }
    // Reached only when no call matches the ID; a found call that maps to nothing returns null
    // above.
    return null
}
