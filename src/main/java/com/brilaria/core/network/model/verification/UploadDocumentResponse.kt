/*
 * Result of a document upload. id and status are required, and the original name defaults to
 * empty. The comment, type, check time and reverification flag are optional.
 */
package com.brilaria.core.network.model.verification

import com.squareup.moshi.Json

data class UploadDocumentResponse(
    @Json(name = "id") val id: String,
    @Json(name = "original_name") val originalName: String = "",
    @Json(name = "status") val status: String,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "checked_at") val checkedAt: String? = null,
    @Json(name = "is_reverification") val isReverification: Boolean? = null
)
