/*
 * Forwards article categories downstream: each received value is cast to a list of
 * ArticleCategoryEntity, converted to a list of domain categories and emitted; this mapping needs
 * no gson, so only the collector is held.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of category entities to domain categories and passes it on.
 */

class `ArticlesRepository$getArticleCategories$lambda$23$$inlined$map$1$2`<T> : FlowCollector<T> {
    private val collector: FlowCollector<List<SalesIQResource.Category>>
    constructor(collector: FlowCollector<List<SalesIQResource.Category>>) {
        this.collector = collector
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val it = value as List<ArticleCategoryEntity>
        collector.emit(it.toDomainEntity())
    }

}
