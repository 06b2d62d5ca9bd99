/*
 * Wraps the repository's PDF download as a UseCase that takes no parameters and yields the raw
 * response body, with the IO dispatcher handed to the UseCase base.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.ResponseBody

/**
 * Downloads the user's KYC answers as a PDF.
 */
class DownloadKycPdfAnswerUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, ResponseBody>(dispatcher) {

    /**
     * The caller owns the returned OkHttp ResponseBody and has to read or close it to release the
     * connection.
     */
    override suspend fun execute(parameters: Unit): ResponseBody = uploadDocumentsRepository.downloadPdf()
}
