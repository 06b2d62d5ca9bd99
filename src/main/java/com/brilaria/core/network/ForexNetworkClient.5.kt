/*
 * Wraps the forex API calls for KYC documents, KYC data, PDF download and the transfer history,
 * passing locale and token through on every request. Each method takes the API from the factory
 * inside the block it hands to apiRequestExecutor. The executor's execute returns the decoded
 * response, and executeVoid is used where no response value is handed back. Only the document
 * upload and the KYC data save build their own request bodies before calling the API.
 */
package com.brilaria.core.network

import com.brilaria.core.network.model.transaction_history.transfers.TransferResponse
import com.brilaria.core.network.model.verification.KycData
import com.brilaria.core.network.model.verification.KycDataPutRequestBody
import com.brilaria.core.network.model.verification.KycDocumentResponse
import com.brilaria.core.network.model.verification.UploadKycDocumentResponse
import com.brilaria.core.network.retrofit.ForexNetworkApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class ForexNetworkClient(
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val apiRequestExecutor: ApiRequestExecutor
) {
    suspend fun confirmDocuments(
        locale: String,
        token: String
    ) = apiRequestExecutor.executeVoid { forexNetworkApi.get().confirmDocuments(locale, token) }

    suspend fun kycAdditionalDocuments(
        locale: String,
        token: String
    ): List<KycDocumentResponse> =
        apiRequestExecutor.execute { forexNetworkApi.get().kycAdditionalDocuments(locale, token) }

    suspend fun deleteKycDocument(
        locale: String,
        token: String,
        id: String
    ) = apiRequestExecutor.executeVoid {
        forexNetworkApi.get().deleteKycDocument(
            locale,
            token,
            id
        )
    }

    /**
     * The file type string becomes the multipart form field name and photoName becomes the part's
     * file name, so the server receives the photo under a field chosen by the caller.
     */
    suspend fun uploadKycDocument(
        locale: String,
        token: String,
        type: String,
        mediaType: String,
        photoName: String,
        photo: ByteArray
    ): UploadKycDocumentResponse = apiRequestExecutor.execute {
        // The whole array is sent, from offset 0 for photo.size bytes. If mediaType cannot be
        // parsed, toMediaTypeOrNull yields null and the part carries no content type.
        val requestFile =
            photo.toRequestBody(mediaType.toMediaTypeOrNull(), 0, photo.size)

        val body = MultipartBody.Part.createFormData(
            type,
            photoName,
            requestFile
        )

        forexNetworkApi.get().uploadKycDocument(
            locale,
            token,
            body
        )
    }

    suspend fun confirmKycDocuments(
        locale: String,
        token: String
    ) = apiRequestExecutor.executeVoid {
        forexNetworkApi.get().confirmKycDocuments(
            locale,
            token
        )
    }

    suspend fun getKycData(
        locale: String,
        token: String
    ): KycData = apiRequestExecutor.execute {
        forexNetworkApi.get().getKycData(
            locale,
            token
        )
    }

    suspend fun finaliseKyc(
        locale: String,
        token: String
    ) = apiRequestExecutor.executeVoid { forexNetworkApi.get().finaliseKyc(locale, token) }

    suspend fun saveKycData(
        locale: String,
        token: String,
        kycData: KycDataPutRequestBody
    ) = apiRequestExecutor.executeVoid {
        // The body is serialized here with the explicit serializer and sent as a raw JSON request
        // body, so the API method receives a ready RequestBody rather than the data object.
        val json =
            Json.encodeToString(KycDataPutRequestBody.serializer(), kycData)
        // This literal is a valid media type, so the nullable result is non-null here.
        val mediaTypeNullable = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody =
            json.toRequestBody(mediaTypeNullable)
        forexNetworkApi.get().saveKycData(
            locale,
            token,
            requestBody
        )
    }

    /**
     * The raw ResponseBody is returned undecoded. The caller reads the PDF bytes from it and, as
     * with any OkHttp body, must close it.
     */
    suspend fun downloadPDF(locale: String, token: String): ResponseBody =
        apiRequestExecutor.execute { forexNetworkApi.get().downloadPDF(locale, token) }

    /**
     * Page, perPage and every nullable filter are forwarded unchanged, with no checks or defaults
     * applied in this method.
     */
    suspend fun getTransfers(
        locale: String,
        token: String,
        page: Int,
        perPage: Int,
        filterByAccountId: Int?,
        filterByStartCreatedAt: Long?,
        filterByEndCreatedAt: Long?,
        filterByType: String?,
        filterByStatus: String?
    ): TransferResponse = apiRequestExecutor.execute {
        forexNetworkApi.get().getTransfers(
            locale,
            token,
            page,
            perPage,
            filterByAccountId,
            filterByStartCreatedAt,
            filterByEndCreatedAt,
            filterByType,
            filterByStatus
        )
    }

}
