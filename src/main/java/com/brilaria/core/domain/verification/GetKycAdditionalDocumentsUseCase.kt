package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The additional documents the KYC asks for, once they are loaded, each with the KYC files of its type
 * (the files uploaded since the load included).
 */
class GetKycAdditionalDocumentsUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : AlwaysSuccessFlowUseCase<List<KycDocuments>>(dispatcher) {

    operator fun invoke(): Flow<List<KycDocuments>> = execute {
        combine(
            uploadDocumentsRepository.getKycAdditionalDocumentFiles(),
            uploadDocumentsRepository.getKycAdditionalDocuments(),
        ) { files, kyc -> kyc?.let { mergeKycDocuments(files, it) } }
    }
}
