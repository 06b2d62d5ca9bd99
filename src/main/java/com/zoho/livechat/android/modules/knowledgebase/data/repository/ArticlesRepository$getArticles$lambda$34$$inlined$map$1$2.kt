/*
 * Forwards a list of articles downstream: each received value is cast to a list of ArticleEntity,
 * converted with the repository's gson into domain articles and emitted, one mapped list for each
 * list received.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of article entities to domain entities and passes it on.
 */

internal class `ArticlesRepository$getArticles$lambda$34$$inlined$map$1$2`<T> : FlowCollector<T> {
    private val collector: FlowCollector<List<SalesIQResource.Data>>
    private val repository: ArticlesRepository
    constructor(collector: FlowCollector<List<SalesIQResource.Data>>, repository: ArticlesRepository) {
        this.collector = collector
        this.repository = repository
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val it = value as List<ArticleEntity>
        // Emitting suspends until the downstream collector has taken the mapped list, so the
        // upstream emitter waits on it.
        collector.emit(it.toDomainEntity(repository.gson))
    }

}
