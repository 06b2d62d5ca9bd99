package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.UploadDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: every collect call subscribes to the upstream flow anew and feeds each list
 * through StatusMapCollector.
 */
internal class UploadDocumentsStatusFlow(
    private val flow: Flow<List<UploadDocument>>,
    private val owner: UploadDocumentsRepositoryImpl,
    private val proofDocument: ProofDocument,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            StatusMapCollector(
                collector, owner, proofDocument,
            )
        )
    }
}
