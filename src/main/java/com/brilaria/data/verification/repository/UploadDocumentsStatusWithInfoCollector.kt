/*
 * Turns each list of uploaded documents from an upstream flow into a VerificationStatusWrapper for
 * one proof document and forwards it downstream. The status string comes from the owner's
 * mapDocumentStatus and is converted with VerificationStatus.valueFrom, while the reverification
 * flag comes from the owner's checkIfThereIsDocumentReverification. The collector keeps no state
 * of its own between emits.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class UploadDocumentsStatusWithInfoCollector(
    private val collector: FlowCollector<VerificationStatusWrapper>,
    private val owner: UploadDocumentsRepositoryImpl,
    private val proofDocument: ProofDocument,
) : FlowCollector<List<UploadDocument>> {
    /**
     * Every upstream list yields exactly one wrapper; the status and the
     * reverification flag both come from that same list.
     */
    override suspend fun emit(value: List<UploadDocument>) {
        val status = owner.mapDocumentStatus(value, proofDocument)
        val wrapper = VerificationStatusWrapper(
            VerificationStatus.valueFrom(status),
            owner.checkIfThereIsDocumentReverification(proofDocument, value),
        )
        // Suspends until the downstream collector has handled the wrapper, so the next upstream
        // list waits for it.
        collector.emit(wrapper)
    }
}
