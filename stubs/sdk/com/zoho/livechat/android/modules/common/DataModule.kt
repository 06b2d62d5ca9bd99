// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.common.DataModule, the SDK's shared objects.
package com.zoho.livechat.android.modules.common

import com.google.gson.Gson
import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource

object DataModule {
    val gson: Gson by lazy { Gson() }

    @JvmName("gsonInstance")
    fun getGson(): Gson = gson

    private val conversationsRemoteDataSource by lazy { ConversationsRemoteDataSource() }
    private val commonRemoteDataSource by lazy { CommonRemoteDataSource() }
    private val conversationsLocalDataSource by lazy { ConversationsLocalDataSource() }
    private val messagesLocalDataSource by lazy { MessagesLocalDataSource() }

    fun conversationsRemoteDataSourceLazy(): ConversationsRemoteDataSource = conversationsRemoteDataSource
    fun commonRemoteDataSourceLazy(): CommonRemoteDataSource = commonRemoteDataSource
    fun conversationsLocalDataSourceLazy(): ConversationsLocalDataSource = conversationsLocalDataSource
    fun messagesLocalDataSourceLazy(): MessagesLocalDataSource = messagesLocalDataSource
}
