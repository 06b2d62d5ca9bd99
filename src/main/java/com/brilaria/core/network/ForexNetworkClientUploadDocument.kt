/*
 * Uploads a document image as a multipart request made of a type field and a file part, returning
 * the Retrofit response with the upload result.
 */
package com.brilaria.core.network

import com.brilaria.core.network.model.verification.UploadDocumentResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

internal suspend fun ForexNetworkClient.uploadDocument(
    type: String,
    photo: ByteArray,
    mediaType: String,
    photoName: String,
    locale: String,
    token: String,
): Response<UploadDocumentResponse> {
    val typePart = type.toRequestBody(MultipartBody.FORM)
    // If mediaType cannot be parsed, toMediaTypeOrNull yields null and the bytes are sent with no
    // content type.
    val documentPhoto = photo.toRequestBody(mediaType.toMediaTypeOrNull())
    val body = MultipartBody.Part.createFormData("file", photoName, documentPhoto)
    return forexNetworkApi.get().uploadDocument(locale, token, typePart, body)
}
