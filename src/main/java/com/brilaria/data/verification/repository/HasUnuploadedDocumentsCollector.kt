/*
 * Maps each document list from upstream to one Boolean for the wrapped collector: true when at
 * least one document has isRemote false.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.UploadDocument

import kotlinx.coroutines.flow.FlowCollector

//----------------------------------------------------------------------------------------------------------------------

internal class HasUnuploadedDocumentsCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<UploadDocument>> {
    override suspend fun emit(value: List<UploadDocument>) {
        // An empty list, or a list where every document is remote, yields false.
        val has = value.any { doc ->
            !doc.isRemote
        }
        collector.emit(has)
    }
}

//----------------------------------------------------------------------------------------------------------------------
