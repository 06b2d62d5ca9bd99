/*
 * Keeps two in-memory lists of upload documents, one per VerificationType, in MutableStateFlows
 * and keeps them in step with the remote API. Each network call first gets a trader-room token
 * from the session and sends it as a bearer token. Fetching replaces a list with server data, and
 * add appends a local entry with isRemote false. Upload sends the local entries of one type and
 * swaps them for server-backed entries, remove deletes a server copy before dropping the entry,
 * and confirm keeps only remote entries and marks them "pending". The read-side flows merge both
 * lists and derive error flags, unsent-file flags and status strings from the status values
 * "uploaded", "pending", "verified" and "rejected".
 */
package com.brilaria.data.verification.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.UploadIdErrors
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.network.model.verification.UploadDocumentResponse
import com.brilaria.core.network.toBearer
import com.brilaria.core.util.Uuid
import com.brilaria.core.util.io.FileReader
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.core.util.uri.UriWrapper
import com.brilaria.data.utils.extension.mapToEntity
import com.brilaria.data.utils.extension.toModel
import com.brilaria.data.verification.model.mapper.toModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.ResponseBody
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * The injected locale lambda is used only by downloadPdf; every other network method takes the
 * locale as a parameter.
 */
class UploadDocumentsRepositoryImpl(
    internal val rest: ForexNetworkClient,
    private val sessionRepository: SessionRepository,
    private val schedulers: Schedulers,
    private val fileReader: FileReader,
    private val uuid: Uuid,
    internal val timeFormatter: DateTimeFormatter,
    @LocaleQualifier private val locale: () -> String,
) : UploadDocumentsRepository {

    private var removeDisposable: Disposable? = null

    /**
     * Backing list for VerificationType.VERIFICATION, reached through documents(); it mixes server
     * entries with local entries that have not been sent yet.
     */
    private val verificationDocuments = MutableStateFlow<List<UploadDocument>>(emptyList())

    /**
     * Backing list for VerificationType.KYC: the flattened files of the fetched KYC groups plus
     * any local entries added afterwards.
     */
    private val kycDocuments = MutableStateFlow<List<UploadDocument>>(emptyList())

    // Merged view of the KYC and verification documents
    private val allDocuments: Flow<List<UploadDocument>> = combine(
        kycDocuments,
        verificationDocuments
    ) { kyc, verification -> kyc + verification }

    // Stays null until the additional KYC documents have been fetched
    private val kycAdditionalDocuments = MutableStateFlow<List<KycDocuments>?>(null)

    /**
     * Bridges the suspend API call into Rx with rxSingle. After success it overwrites the whole
     * verification list, so local entries that were never uploaded are dropped.
     */
    override fun fetchDocuments(locale: String): Single<List<UploadDocument>> {
        return sessionRepository.getTraderRoomToken()
            .flatMap { token ->
                rxSingle {
                    rest.documents(token = token.token.toBearer(), locale = locale)
                        .map { it.toModel(timeFormatter) }
                }.doAfterSuccess { list ->
                    documents(VerificationType.VERIFICATION).value = list
                }
            }
    }

    /**
     * Suspends on the token, then sets both KYC flows from one response. For example, two groups
     * holding 2 and 1 files leave kycDocuments with 3 entries.
     */
    override suspend fun fetchKycAdditionalDocuments(locale: String): List<KycDocuments> {
        val token = sessionRepository.getTraderRoomToken().await()
        val documents = rest.kycAdditionalDocuments(
            locale = locale,
            token = token.token.toBearer()
        ).map { it.toModel(timeFormatter) }
        kycAdditionalDocuments.value = documents
        documents(VerificationType.KYC).value = documents.map { it.files }.flatten()
        return documents
    }

    override fun add(
        verificationType: VerificationType,
        uri: UriWrapper,
        thumbnailUri: UriWrapper?,
        fileName: String,
        type: DocumentType
    ) {
        // The update is atomic, so concurrent adds are not lost. The new entry gets a fresh id
        // from uuid and isRemote false, which makes upload select it. Its empty status counts as
        // not rejected in isError.
        documents(verificationType).update { documents ->
            documents + UploadDocument(
                id = uuid.randomUUID(),
                uploadedAt = ZonedDateTime.now().toLocalDateTime(),
                uri = uri,
                thumbnailUri = thumbnailUri,
                fileName = fileName,
                type = type,
                status = "",
                isRemote = false,
                comment = "",
                isReverification = null
            )
        }
    }

    /**
     * Matches entries from both lists whose type is any of the given types, and emits again
     * whenever either backing list changes.
     */
    override fun ofType(vararg documentType: DocumentType): Flow<List<UploadDocument>> =
        allDocuments.map { list -> list.filter { it.type in documentType } }

    override fun getKycAdditionalDocuments(): Flow<List<KycDocuments>?> = kycAdditionalDocuments

    override fun getKycAdditionalDocumentFiles(): Flow<List<UploadDocument>> = kycDocuments

    override fun getVerificationDocuments(): Flow<List<UploadDocument>> = verificationDocuments

    /**
     * Each source starts with an empty list, so the first combined value has every flag false
     * before real data arrives. Array index i feeds constructor argument i of UploadIdErrors, so
     * reordering either side swaps the flags. distinctUntilChanged drops values equal to the
     * previous one.
     */
    override fun observeErrorBadge(): Flow<UploadIdErrors> {
        val flows = arrayOf(
            ofType(DocumentType.Passport).onStart { emit(emptyList()) },
            ofType(DocumentType.DriversLicense).onStart { emit(emptyList()) },
            ofType(DocumentType.DigitalId).onStart { emit(emptyList()) },
            ofType(DocumentType.NationalEID).onStart { emit(emptyList()) },
            ofType(DocumentType.DigitalNinSlip).onStart { emit(emptyList()) },
            ofType(DocumentType.PrintedNinSlip).onStart { emit(emptyList()) },
            ofType(DocumentType.PrintedDigitalIdCard).onStart { emit(emptyList()) },
            ofType(DocumentType.ElectronicDigitalIdCard).onStart { emit(emptyList()) },
            ofType(DocumentType.VotersCard).onStart { emit(emptyList()) }
        )

        return combine(*flows) { lists ->
            UploadIdErrors(
                isError(lists[0]),
                isError(lists[1]),
                isError(lists[2]),
                isError(lists[3]),
                isError(lists[4]),
                isError(lists[5]),
                isError(lists[6]),
                isError(lists[7]),
                isError(lists[8])
            )
        }
            .distinctUntilChanged()
    }

    /**
     * True only when at least one entry is "rejected" and no entry has any other status. For
     * example, [rejected, rejected] gives true, [rejected, pending] gives false, and an empty list
     * gives false. Local entries with an empty status also clear the flag.
     */
    internal fun isError(list: List<UploadDocument>): Boolean {
        val hasRejected = list.firstOrNull { it.status == "rejected" } != null
        val hasVerifiedOrUploaded = list.firstOrNull { it.status != "rejected" } != null
        return hasRejected && !hasVerifiedOrUploaded
    }

    /**
     * Works on a snapshot of the list taken at call time. Files are read and sent in parallel on
     * the io scheduler, so responses arrive in completion order. If any single upload fails, the
     * whole Completable fails and the list is left as it was.
     */
    override fun upload(locale: String, documentType: DocumentType, verificationType: VerificationType): Completable {
        val documents = documents(verificationType)
        // Select the documents marked as not remote and of the specified type
        val filesToUpload = documents.value
            .filter { !it.isRemote && it.type == documentType }
        // Nothing to send, so the call completes without fetching a token.
        if (filesToUpload.isEmpty()) return Completable.complete()
        return sessionRepository.getTraderRoomToken()
            .flatMap { tokenInfo ->
                Flowable.fromIterable(filesToUpload)
                    .parallel()
                    .runOn(schedulers.io())
                    .flatMap { upload ->
                        val fileData = fileReader.readFileData(upload.uri)
                        // The file bytes are read on the io thread just before this per-file
                        // request.
                        upload(
                            verificationType,
                            upload,
                            locale,
                            tokenInfo.token.toBearer(),
                            fileData.mediaType,
                            fileData.data
                        ).toFlowable()
                    }
                    .sequential()
                    .toList()
            }
            .doAfterSuccess { list ->
                documents(verificationType).update { current -> current
                    // Select all the documents except the ones that must be uploaded
                    .filter { document ->
                        !filesToUpload.contains(document)
                    }
                    // And the ones coming back with this upload request are added
                    .plus(list.map { response ->
                        UploadDocument(
                            id = response.id,
                            uploadedAt = ZonedDateTime.now().toLocalDateTime(),
                            uri = UriWrapper.EMPTY,
                            fileName = response.originalName,
                            status = response.status,
                            type = documentType,
                            isRemote = true, // This file is remote (it was uploaded)
                            comment = response.comment ?: "",
                            isReverification = null
                        )
                    })
                }
            }
            .ignoreElement()
    }

    /**
     * The removal is subscribed at once, whether or not the caller subscribes, and its outcome is
     * relayed through a BehaviorProcessor. onNext makes firstOrError succeed and onError fails it.
     * Results are delivered on the ui scheduler.
     */
    override fun remove(locale: String, id: String, verificationType: VerificationType): Completable {
        val document = documents(verificationType).value.firstOrNull { it.id == id }
            ?: return Completable.complete() // Document not found

        val subj = BehaviorProcessor.create<Unit>()
        // Each removal runs to completion. The field holds the subscription of the latest one.
        removeDisposable = Single.just(document)
            .flatMapCompletable { doc ->
                if (doc.isRemote) {
                    // A server copy is deleted first, and the entry is dropped locally only after
                    // the delete succeeds, so a failed delete keeps it listed.
                    sessionRepository.getTraderRoomToken()
                        .flatMapCompletable { token ->
                            delete(verificationType, locale, token.token.toBearer(), doc.id)
                                .andThen(Completable.fromCallable {
                                    documents(verificationType).update { docs -> docs.filter { it.id != id } }
                                })
                        }
                } else {
                    // A local-only entry has nothing on the server, so it is dropped straight
                    // away. Filtering by id removes every entry that has this id.
                    documents(verificationType).update { docs -> docs.filter { it.id != id } }
                    Completable.complete()
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                subj.onNext(Unit)
            }, {
                Timber.e(it, "Error deleting the document $id")
                subj.onError(it)
            })

        return subj.firstOrError().ignoreElement()
    }

    /**
     * Checks both lists, and is true while any entry of this type still has isRemote false.
     */
    override fun hasUnuploadedDocuments(documentType: DocumentType): Flow<Boolean> = ofType(documentType)
        .map { list -> list.any { !it.isRemote } }
        .distinctUntilChanged()

    /**
     * Reads only the list of the given verification type, not the merged one, and has no
     * distinctUntilChanged, so every change to that list emits. The status string may be
     * "reverification" or an empty string.
     */
    override fun statusWithInfo(
        verificationType: VerificationType,
        proofDocument: ProofDocument
    ): Flow<VerificationStatusWrapper> = documents(verificationType).map { list ->
        VerificationStatusWrapper(
            VerificationStatus.valueFrom(mapDocumentStatus(list, proofDocument)),
            checkIfThereIsDocumentReverification(proofDocument, list)
        )
    }

    /**
     * Unlike statusWithInfo, this works on the merged KYC and verification lists and emits only
     * when the string changes.
     */
    override fun status(proofDocument: ProofDocument): Flow<String> = allDocuments
        .map { mapDocumentStatus(it, proofDocument) }
        .distinctUntilChanged()

    /**
     * The injected locale lambda is evaluated on each call.
     */
    override suspend fun downloadPdf(): ResponseBody {
        val token = sessionRepository.getTraderRoomToken().await().token.toBearer()
        return rest.downloadPDF(locale(), token)
    }

    /**
     * Returns true when any entry in the proof category has isReverification true. PROOF_OF_KYC
     * maps to an empty set, so it always gives false.
     */
    internal fun checkIfThereIsDocumentReverification(
        withType: ProofDocument,
        inList: List<UploadDocument>
    ): Boolean = when (withType) {
        ProofDocument.PROOF_OF_ID -> PROOF_OF_ID_DOCUMENTS
        ProofDocument.PROOF_OF_ADDRESS -> PROOF_OF_ADDRESS_DOCUMENTS
        ProofDocument.PROOF_OF_KYC -> emptySet()
    }
        .let { documentTypes ->
            inList.any {
                it.type in documentTypes && it.isReverification == true
            }
        }

    /**
     * A "verified" entry wins only when no entry in the category is "uploaded" or "pending";
     * otherwise the status of the last entry in the category is used. For example, [Passport
     * verified, DriversLicense uploaded] gives "uploaded". A lone verified Passport with
     * isReverification true gives "reverification", and no matching entries give "".
     */
    internal fun mapDocumentStatus(list: List<UploadDocument>, proofDocument: ProofDocument): String {
        val checkIfInDocumentTypes: (DocumentType) -> Boolean = when (proofDocument) {
            ProofDocument.PROOF_OF_ID -> { type -> PROOF_OF_ID_DOCUMENTS.contains(type) }
            ProofDocument.PROOF_OF_ADDRESS -> { type -> PROOF_OF_ADDRESS_DOCUMENTS.contains(type) }
            // For KYC every entry counts, whatever its type.
            ProofDocument.PROOF_OF_KYC -> { _ -> true }
        }

        val isAnyUploadedOrPending = list.any {
            checkIfInDocumentTypes(it.type) &&
                (it.status == "uploaded" || it.status == "pending")
        }

        val (status, isReverification) = (
            list.firstOrNull {
                checkIfInDocumentTypes(it.type) &&
                    it.status == "verified" &&
                    !isAnyUploadedOrPending
            }
                ?: list.lastOrNull { checkIfInDocumentTypes(it.type) }
            )
            ?.let {
                it.status to it.isReverification
            }
            ?: ("" to false)

        return if (status == "verified" && isReverification == true) {
            "reverification"
        } else {
            status
        }
    }

    /**
     * Local state is trimmed only after the server confirms. On error the list is left unchanged.
     */
    override fun confirmDocuments(locale: String, verificationType: VerificationType): Completable = sessionRepository.getTraderRoomToken()
        .flatMapCompletable { token -> confirm(verificationType, locale, token.token.toBearer()) }
        .doOnComplete {
            removeUnuploadedDocumentsAndMarkPending(verificationType)
        }

    /**
     * Local entries that were never uploaded are dropped, and every remote entry becomes
     * "pending", even one that was "verified" or "rejected". The instance lock only serializes
     * calls to this method.
     */
    @Synchronized
    private fun removeUnuploadedDocumentsAndMarkPending(verificationType: VerificationType) =
        documents(verificationType).update { list ->
            list
                .filter { it.isRemote }
                .map {
                    it.copy(
                        status = "pending" // Confirmed documents await review
                    )
                }
        }

    /**
     * An exhaustive when maps each verification type to its backing flow. Every read and write of
     * a list goes through here.
     */
    private fun documents(verificationType: VerificationType): MutableStateFlow<List<UploadDocument>> =
        when (verificationType) {
            VerificationType.VERIFICATION -> verificationDocuments
            VerificationType.KYC -> kycDocuments
        }

    /**
     * Chooses the delete endpoint for the verification type and wraps the suspend call as a
     * Completable.
     */
    private fun delete(verificationType: VerificationType, locale: String, token: String, id: String): Completable =
        when (verificationType) {
            VerificationType.VERIFICATION -> rxCompletable {
                rest.deleteDocument(locale, token, id)
            }
            VerificationType.KYC -> rxCompletable {
                rest.deleteKycDocument(locale, token, id)
            }
        }

    private fun upload(
        verificationType: VerificationType,
        uploadDocument: UploadDocument,
        locale: String,
        token: String,
        mediaType: String,
        photo: ByteArray
    ): Single<UploadDocumentResponse> = when (verificationType) {
        // The server response is returned unchanged.
        VerificationType.VERIFICATION -> rxSingle {
            rest.uploadDocument(
                locale = locale,
                token = token,
                type = uploadDocument.type.stringValue,
                mediaType = mediaType,
                photoName = uploadDocument.fileName,
                photo = photo
            )
        }
        VerificationType.KYC -> rxSingle {
            val response = rest.uploadKycDocument(
                locale = locale,
                token = token,
                type = uploadDocument.type.stringValue,
                mediaType = mediaType,
                photoName = uploadDocument.fileName,
                photo = photo
            )
            // The KYC response is rebuilt from the local document with the id returned by the
            // server, and its status is forced to "uploaded".
            return@rxSingle uploadDocument.mapToEntity(response.id).copy(status = "uploaded")
        }
    }

    /**
     * Chooses the confirm endpoint for the verification type and wraps the suspend call as a
     * Completable.
     */
    private fun confirm(verificationType: VerificationType, locale: String, token: String): Completable = when (verificationType) {
        VerificationType.VERIFICATION -> rxCompletable {
            rest.confirmDocuments(
                locale = locale,
                token = token,
            )
        }
        VerificationType.KYC -> rxCompletable {
            rest.confirmKycDocuments(
                locale = locale,
                token = token
            )
        }
    }

    private companion object {

        /**
         * Lists the same nine types, in the same order, that observeErrorBadge checks.
         */
        val PROOF_OF_ID_DOCUMENTS: Set<DocumentType> = setOf(
            DocumentType.Passport,
            DocumentType.DriversLicense,
            DocumentType.DigitalId,
            DocumentType.NationalEID,
            DocumentType.DigitalNinSlip,
            DocumentType.PrintedNinSlip,
            DocumentType.PrintedDigitalIdCard,
            DocumentType.ElectronicDigitalIdCard,
            DocumentType.VotersCard
        )

        /**
         * Only UtilityBill counts as proof of address for status and reverification checks.
         */
        val PROOF_OF_ADDRESS_DOCUMENTS = setOf(
            DocumentType.UtilityBill
        )
    }
}
