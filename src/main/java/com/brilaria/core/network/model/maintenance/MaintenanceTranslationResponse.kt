/*
 * Title and text for one locale. locale is required, and the texts may be null.
 */
package com.brilaria.core.network.model.maintenance

import com.squareup.moshi.Json

data class MaintenanceTranslationResponse(
    @Json(name = "locale") val locale: String,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String? = null
)
