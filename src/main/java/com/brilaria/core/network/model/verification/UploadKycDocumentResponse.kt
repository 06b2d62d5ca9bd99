/*
 * The id and optional status of an uploaded KYC document.
 */
package com.brilaria.core.network.model.verification

import com.squareup.moshi.Json

data class UploadKycDocumentResponse(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: String? = null
)
