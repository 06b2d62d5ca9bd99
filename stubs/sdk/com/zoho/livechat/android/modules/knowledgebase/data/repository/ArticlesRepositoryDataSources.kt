// Stand-in for Zoho SalesIQ Mobilisten (not served here): the knowledge base's data-source factories in
// com.zoho.livechat.android.modules.knowledgebase.data.repository that ArticlesRepository calls.
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import android.app.Application
import com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.KnowledgeBaseLocalDataSource
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.KnowledgeBaseRemoteDataSource

/**
 * One lazily made local store is shared, whatever Application is passed.
 */
private val localDataSource by lazy { KnowledgeBaseLocalDataSource() }

internal fun createKnowledgeBaseRemoteDataSource(): KnowledgeBaseRemoteDataSource = KnowledgeBaseRemoteDataSource()

internal fun createKnowledgeBaseLocalDataSource(application: Application): KnowledgeBaseLocalDataSource = localDataSource

internal fun createCommonPreferencesLocalDataSource(application: Application): CommonPreferencesLocalDataSource =
    CommonPreferencesLocalDataSource.getInstance(application)
