/*
 * A KYC document type with its status and uploaded files. status and files default to empty.
 */
package com.brilaria.core.network.model.verification

import com.squareup.moshi.Json

data class KycDocumentResponse(
    @Json(name = "type") val type: String,
    @Json(name = "status") val status: String = "",
    @Json(name = "files") val files: List<KycUploadDocumentResponse> = emptyList()
)
