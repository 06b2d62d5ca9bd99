/*
 * One uploaded KYC file: a required id, name, type and status, plus an optional comment and check
 * and creation times kept as strings.
 */
package com.brilaria.core.network.model.verification

import com.squareup.moshi.Json

data class KycUploadDocumentResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "status") val status: String,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "checked_at") val checkedAt: String? = null,
    @Json(name = "created_at") val createdAt: String? = null
)
