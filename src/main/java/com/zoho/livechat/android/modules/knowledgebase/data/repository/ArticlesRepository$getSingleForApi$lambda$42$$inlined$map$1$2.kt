/*
 * Forwards a single article in API form: each received value is cast to a nullable ArticleEntity,
 * turned into a Resource by toApiEntity with the repository's gson, and emitted, with null passed
 * on as null.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper.toApiEntity
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted article entity (or null) to its API resource and passes it on.
 */

internal class `ArticlesRepository$getSingleForApi$lambda$42$$inlined$map$1$2`<T> : FlowCollector<T> {
    /**
     * Typed as a nullable Resource so that the missing-article case can be forwarded.
     */
    private val collector: FlowCollector<Resource?>
    private val repository: ArticlesRepository
    constructor(collector: FlowCollector<Resource?>, repository: ArticlesRepository) {
        this.collector = collector
        this.repository = repository
    }

    override suspend fun emit(value: T) {
        val it = value as ArticleEntity?
        val apiEntityOrNull = it?.toApiEntity(repository.gson)
        collector.emit(apiEntityOrNull)
    }

}
