/*
 * Flow collector adapter that turns each incoming document list into a status string by delegating
 * to the repository's mapDocumentStatus with the fixed proof document.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.UploadDocument
import kotlinx.coroutines.flow.FlowCollector

internal class StatusMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val repository: UploadDocumentsRepositoryImpl,
    private val proofDocument: ProofDocument
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws at runtime if an upstream value is not a List, so this collector must
        // only receive document lists.
        @Suppress("UNCHECKED_CAST")
        val items = value as List<UploadDocument>
        collector.emit(repository.mapDocumentStatus(items, proofDocument))
    }
}
