/*
 * Joins a required maintenance date with its localized texts. translations defaults to an empty
 * list.
 */
package com.brilaria.core.network.model.maintenance

import com.squareup.moshi.Json

data class MaintenanceResponse(
    @Json(name = "date") val date: MaintenanceDateResponse,
    @Json(name = "translations") val translations: List<MaintenanceTranslationResponse> = emptyList()
)
