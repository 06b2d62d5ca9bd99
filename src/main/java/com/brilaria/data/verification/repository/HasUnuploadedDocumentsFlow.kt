/*
 * A cold Boolean flow over a document-list source. Each collect call collects the source again and
 * wraps the downstream collector in HasUnuploadedDocumentsCollector.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.UploadDocument

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//----------------------------------------------------------------------------------------------------------------------

internal class HasUnuploadedDocumentsFlow(
    private val source: Flow<List<UploadDocument>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Equal results are not filtered, so repeated lists emit the same Boolean again.
        source.collect(HasUnuploadedDocumentsCollector(collector))
    }
}

//----------------------------------------------------------------------------------------------------------------------
