/*
 * Wraps a flow of document lists so that each emitted list is narrowed to the given document types
 * before it reaches the downstream collector.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OfTypeFlow(
    private val source: Flow<List<UploadDocument>>,
    private val types: Array<out DocumentType>
) : Flow<List<UploadDocument>> {

    /**
     * Each collection subscribes to the source afresh and wraps the caller's collector, so the
     * filtering runs per emission.
     */
    override suspend fun collect(collector: FlowCollector<List<UploadDocument>>) {
        source.collect(OfTypeMapCollector(collector, types))
    }
}
