/*
 * Declares the document store, which mixes RxJava and coroutines. Server actions such as fetch,
 * upload, remove and confirm return Single or Completable, so nothing happens until they are
 * subscribed or awaited. The KYC list load and the PDF download are suspend functions. Local state
 * is observed through Flows. A picked file is first recorded with add and is then sent by upload
 * for its document type and verification type.
 */
package com.brilaria.core.domain.verification.repository

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.UploadIdErrors
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.core.util.uri.UriWrapper
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface UploadDocumentsRepository {
    fun fetchDocuments(locale: String): Single<List<UploadDocument>>

    suspend fun fetchKycAdditionalDocuments(locale: String): List<KycDocuments>

    /**
     * Only records the picked file, and it returns nothing; the file is sent later by upload.
     */
    fun add(verificationType: VerificationType, uri: UriWrapper, thumbnailUri: UriWrapper?, fileName: String, type: DocumentType)

    /**
     * Accepts several types at once, and a single-type caller passes just one.
     */
    fun ofType(vararg documentType: DocumentType): Flow<List<UploadDocument>>

    /**
     * The list is nullable; GetKycAdditionalDocumentsUseCase treats null as not loaded yet and
     * emits nothing for it.
     */
    fun getKycAdditionalDocuments(): Flow<List<KycDocuments>?>

    fun getKycAdditionalDocumentFiles(): Flow<List<UploadDocument>>

    fun getVerificationDocuments(): Flow<List<UploadDocument>>

    fun observeErrorBadge(): Flow<UploadIdErrors>

    fun upload(locale: String, documentType: DocumentType, verificationType: VerificationType): Completable

    fun remove(locale: String, id: String, verificationType: VerificationType): Completable

    fun hasUnuploadedDocuments(documentType: DocumentType): Flow<Boolean>

    /**
     * Unlike status, gives the parsed status together with the need-to-verify flag for the chosen
     * verification type.
     */
    fun statusWithInfo(verificationType: VerificationType, proofDocument: ProofDocument): Flow<VerificationStatusWrapper>

    /**
     * Emits the raw server status string, which VerificationStatus.valueFrom maps, with unknown or
     * empty values giving IDLE.
     */
    fun status(proofDocument: ProofDocument): Flow<String>

    /**
     * The caller owns the returned ResponseBody and has to read or close it.
     */
    suspend fun downloadPdf(): ResponseBody

    fun confirmDocuments(locale: String, verificationType: VerificationType): Completable

}
