package com.brilaria.core.domain.live_chat

/**
 * The live-chat service as the app uses it. The visitor set-up and the unread count have defaults,
 * so a helper that only opens the chat (as the previews use) needs neither.
 */
interface LiveChatHelper {
    fun setUp()

    fun openChat()

    fun isLiveChatInitialised(): Boolean

    suspend fun configureLiveChatVisitor() {}

    fun getUnreadMessagesCount(): Int = 0
}
