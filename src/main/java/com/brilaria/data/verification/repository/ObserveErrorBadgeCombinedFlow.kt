/*
 * Merges document-list flows into a stream of UploadIdErrors. Once every source has emitted, a new
 * list from any source rebuilds all nine flags through impl.isError.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.UploadIdErrors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ObserveErrorBadgeCombinedFlow(
    private val flows: Array<Flow<List<UploadDocument>>>,
    private val impl: UploadDocumentsRepositoryImpl,
) : Flow<UploadIdErrors> {
    override suspend fun collect(collector: FlowCollector<UploadIdErrors>) {
        // The order of the flows decides which flag each source feeds. With fewer than nine flows,
        // it[8] or an earlier index throws.
        combine(*flows) {
            UploadIdErrors(
                passError = impl.isError(it[0]),
                licenceError = impl.isError(it[1]),
                idError = impl.isError(it[2]),
                nationalEIdError = impl.isError(it[3]),
                ninSlipDigitalError = impl.isError(it[4]),
                ninSlipPrintedError = impl.isError(it[5]),
                idCardPrintedError = impl.isError(it[6]),
                idCardElectronicError = impl.isError(it[7]),
                votersCardError = impl.isError(it[8])
            )
        }.collect(collector)
    }
}
