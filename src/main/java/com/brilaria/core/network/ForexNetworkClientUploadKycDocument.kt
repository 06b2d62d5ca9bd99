/*
 * Builds the same multipart request as the plain document upload, a type field and a file part,
 * but sends it to the KYC upload method and returns its typed response.
 */
package com.brilaria.core.network

import com.brilaria.core.network.model.verification.UploadKycDocumentResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

internal suspend fun ForexNetworkClient.uploadKycDocument(
    type: String,
    photo: ByteArray,
    mediaType: String,
    photoName: String,
    locale: String,
    token: String,
): Response<UploadKycDocumentResponse> {
    // The type string becomes its own part, tagged with the multipart/form-data media type.
    val typePart = type.toRequestBody(MultipartBody.FORM)
    val documentPhoto = photo.toRequestBody(mediaType.toMediaTypeOrNull())
    val body = MultipartBody.Part.createFormData("file", photoName, documentPhoto)
    return forexNetworkApi.get().uploadKycDocument(locale, token, typePart, body)
}
