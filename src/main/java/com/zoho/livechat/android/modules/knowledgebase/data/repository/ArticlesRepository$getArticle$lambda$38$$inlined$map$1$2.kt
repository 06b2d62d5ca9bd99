/*
 * Forwards a single article downstream: each received value is cast to a nullable ArticleEntity,
 * converted with the repository's gson into a domain article, and emitted, so an absent article
 * arrives as null.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted article entity (or null) to its domain entity and passes it on.
 */

internal class `ArticlesRepository$getArticle$lambda$38$$inlined$map$1$2`<T> : FlowCollector<T> {
    private val collector: FlowCollector<SalesIQResource.Data?>
    /**
     * Held only to read gson on each emit, so the value current at that moment is used.
     */
    private val repository: ArticlesRepository
    constructor(collector: FlowCollector<SalesIQResource.Data?>, repository: ArticlesRepository) {
        this.collector = collector
        this.repository = repository
    }

    override suspend fun emit(value: T) {
        val it = value as ArticleEntity?
        val articleOrNull = it?.toDomainEntity(repository.gson)
        collector.emit(articleOrNull)
    }

}
