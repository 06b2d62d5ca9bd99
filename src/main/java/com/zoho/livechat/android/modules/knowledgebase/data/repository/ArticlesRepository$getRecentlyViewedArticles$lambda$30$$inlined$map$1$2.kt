/*
 * Forwards recently viewed articles downstream: every list received is cast to a list of
 * ArticleEntity, converted with the repository's gson and emitted as a list of domain articles.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of recently viewed article entities to domain entities and passes it on.
 */

internal class `ArticlesRepository$getRecentlyViewedArticles$lambda$30$$inlined$map$1$2`<T> : FlowCollector<T> {
    private val collector: FlowCollector<List<SalesIQResource.Data>>
    /**
     * Only its gson is used, and it is read at each emit rather than stored at construction.
     */
    private val repository: ArticlesRepository
    constructor(collector: FlowCollector<List<SalesIQResource.Data>>, repository: ArticlesRepository) {
        this.collector = collector
        this.repository = repository
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Only the List type is checked here; element types are checked when the mapper reads
        // them.
        val it = value as List<ArticleEntity>
        collector.emit(it.toDomainEntity(repository.gson))
    }

}
