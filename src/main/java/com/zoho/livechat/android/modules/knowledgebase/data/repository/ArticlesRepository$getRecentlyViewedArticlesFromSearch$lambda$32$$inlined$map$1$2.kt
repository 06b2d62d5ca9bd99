/*
 * Forwards recently viewed articles that come from search downstream: every list received is cast
 * to a list of ArticleEntity, converted with the repository's gson into domain articles and
 * emitted, one list out for each list in.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of recently viewed article search results to domain entities and passes it on.
 */

internal class `ArticlesRepository$getRecentlyViewedArticlesFromSearch$lambda$32$$inlined$map$1$2`<T> : FlowCollector<T> {
    private val collector: FlowCollector<List<SalesIQResource.Data>>
    /**
     * Only its gson is used, and it is read at each emit rather than captured at construction.
     */
    private val repository: ArticlesRepository
    constructor(collector: FlowCollector<List<SalesIQResource.Data>>, repository: ArticlesRepository) {
        this.collector = collector
        this.repository = repository
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val it = value as List<ArticleEntity>
        // Emitting suspends until downstream has handled the list, so mapping and delivery stay in
        // step.
        collector.emit(it.toDomainEntity(repository.gson))
    }

}
