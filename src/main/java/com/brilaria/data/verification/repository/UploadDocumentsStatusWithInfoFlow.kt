/*
 * A cold flow of VerificationStatusWrapper values for one proof document. Each collect call
 * subscribes to the upstream document-list flow anew and passes every list through a new
 * UploadDocumentsStatusWithInfoCollector.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UploadDocumentsStatusWithInfoFlow(
    private val flow: Flow<List<UploadDocument>>,
    private val owner: UploadDocumentsRepositoryImpl,
    private val proofDocument: ProofDocument,
) : Flow<VerificationStatusWrapper> {
    override suspend fun collect(collector: FlowCollector<VerificationStatusWrapper>) {
        // Returns only when the upstream flow completes, and rethrows any failure from upstream or
        // downstream.
        flow.collect(
            UploadDocumentsStatusWithInfoCollector(
                collector, owner, proofDocument,
            )
        )
    }
}
