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
        // Nothing is emitted until every flow has emitted once. Results are read by position, so
        // flows must hold at least nine entries in the order below.
        combine(*flows) {
            UploadIdErrors(
                passport = with(impl) { it[0].isError() },
                driverLicense = with(impl) { it[1].isError() },
                nationalId = with(impl) { it[2].isError() },
                nationalIdEid = with(impl) { it[3].isError() },
                slip = with(impl) { it[4].isError() },
                nationalPrintedSlip = with(impl) { it[5].isError() },
                nationalIdPrinted = with(impl) { it[6].isError() },
                nationalIdElectronic = with(impl) { it[7].isError() },
                votersCard = with(impl) { it[8].isError() }
            )
        }.collect(collector)
    }
}
