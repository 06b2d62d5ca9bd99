package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.google.gson.Gson
import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.triggers.data.TriggersRepository
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener

internal class ConversationsRepository private constructor(private val application: Application) :
    BaseConversationsRepository {

    companion object {
        /**
         * Guards the null check and the assignment together, so concurrent first calls cannot
         * build two repositories.
         */
        private var lock = Any()
        private var instance: ConversationsRepository? = null

        /**
         * Only the Application from the first call is kept. Later calls return that same instance
         * and ignore their argument.
         */
        internal fun getInstance(application: Application): ConversationsRepository {
            synchronized(lock) {
                if (instance == null) {
                    instance = ConversationsRepository(application)
                }
                return instance as ConversationsRepository
            }
        }
    }

    /**
     * These are lazy so the dependencies are resolved on first use rather than when the singleton
     * is built.
     */
    private val conversationsRemoteDataSource: ConversationsRemoteDataSource by lazy { DataModule.conversationsRemoteDataSourceLazy() }
    private val commonRemoteDataSource: CommonRemoteDataSource by lazy { DataModule.commonRemoteDataSourceLazy() }
    private val brandRepository: BrandRepository by lazy { BrandRepository.getInstance(application) }
    private val conversationsLocalDataSource: ConversationsLocalDataSource by lazy { DataModule.conversationsLocalDataSourceLazy() }
    private val commonPreferencesLocalDataSource: CommonPreferencesLocalDataSource by lazy { CommonPreferencesLocalDataSource.getInstance(application) }
    /**
     * A getter rather than lazy, so getInstance() runs on every access and no reference is cached
     * here.
     */
    private val commonPreferencesInMemoryDataSource: CommonPreferencesInMemoryDataSource
        get() = CommonPreferencesInMemoryDataSource.getInstance()
    private val messagesLocalDataSource: MessagesLocalDataSource by lazy { DataModule.messagesLocalDataSourceLazy() }
    private val messagesRepository: MessagesRepository by lazy { MessagesRepository.getInstance(application) }
    private val triggersRepository: TriggersRepository by lazy { TriggersRepository.getInstance(application) }
    /**
     * The Gson instance is also fetched from DataModule on every access.
     */
    private val gson: Gson
        get() = DataModule.getGson()

    override suspend fun startConversation(
        acknowledgementKey: String?,
        question: String?,
        departmentId: String?,
        conversationType: ConversationType?,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        pageTitle: String?,
        attenderEmail: String?,
        attenderId: String?,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit> {
        // attenderId, attenderEmail and pageTitle are passed by position in a different order from
        // this method's own parameters, so any reordering must be checked against
        // startConversationInternal's parameter list.
        val result = startConversationInternal(
            acknowledgementKey,
            question,
            departmentId,
            conversationType,
            isTriggeredChat,
            isBot,
            attenderId,
            attenderEmail,
            pageTitle,
            questionEntity,
            zsiqavStartCallListener
        )

        // Only success or failure is passed on; the returned data is dropped
        return result.map { }
    }
}
