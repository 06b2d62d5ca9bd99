// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.ui.entities.SalesIQError, the SDK's
// error codes by module, with the text each one shows.
package com.zoho.livechat.android.modules.common.ui.entities

import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.result.SalesIQResult

sealed class SalesIQError(val code: Int, val stringResourceId: Int) {

    enum class Module { Conversations, KnowledgeBase }

    object UnknownError : SalesIQError(600, R.string.call_state_failed)
    object NoInternet : SalesIQError(601, R.string.livechat_common_nointernet)

    sealed class Conversations(code: Int) : SalesIQError(code, R.string.call_state_failed) {
        object ConversationAlreadyCreated : Conversations(1301)
        object CannotCreateNewConversationAsEmbedIsOffline : Conversations(1302)
        object ConnectedChatCannotBeMissed : Conversations(1303)
    }

    sealed class KnowledgeBase(code: Int) : SalesIQError(code, R.string.call_state_failed) {
        object LanguageNotEnabled : KnowledgeBase(1401)
        object UnsupportedArticleLanguageCode : KnowledgeBase(1402)
        object InvalidArticleLanguageId : KnowledgeBase(1403)
        object InvalidLanguageCode : KnowledgeBase(1404)
        object InvalidResource : KnowledgeBase(1405)
    }

    companion object {
        private val conversations by lazy {
            listOf(
                Conversations.ConversationAlreadyCreated,
                Conversations.CannotCreateNewConversationAsEmbedIsOffline,
                Conversations.ConnectedChatCannotBeMissed,
            )
        }
        private val knowledgeBase by lazy {
            listOf(
                KnowledgeBase.LanguageNotEnabled,
                KnowledgeBase.UnsupportedArticleLanguageCode,
                KnowledgeBase.InvalidArticleLanguageId,
                KnowledgeBase.InvalidLanguageCode,
                KnowledgeBase.InvalidResource,
            )
        }

        /** The [module]'s error with the result error's code, [NoInternet] or [UnknownError]. */
        fun getErrorData(error: SalesIQResult.Error, module: Module): SalesIQError {
            val errors = if (module == Module.Conversations) conversations else knowledgeBase
            return errors.firstOrNull { it.code == error.code }
                ?: NoInternet.takeIf { it.code == error.code }
                ?: UnknownError
        }
    }
}
