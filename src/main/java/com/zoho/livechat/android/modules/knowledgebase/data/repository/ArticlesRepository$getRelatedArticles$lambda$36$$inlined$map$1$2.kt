/*
 * Forwards related articles downstream: each received value is cast to a list of ArticleEntity,
 * converted with the repository's gson and an extra true flag into domain articles, and emitted as
 * one list.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of related article entities to domain entities and passes it on.
 */

internal class `ArticlesRepository$getRelatedArticles$lambda$36$$inlined$map$1$2`<T> : FlowCollector<T> {
    private val collector: FlowCollector<List<SalesIQResource.Data>>
    /**
     * Only its gson is used, and it is read at each emit.
     */
    private val repository: ArticlesRepository
    constructor(collector: FlowCollector<List<SalesIQResource.Data>>, repository: ArticlesRepository) {
        this.collector = collector
        this.repository = repository
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val it = value as List<ArticleEntity>
        collector.emit(it.toDomainEntity(repository.gson, true))
    }

}
