/*
 * A maintenance window stored as strings: an optional weekday and date range, with start and end
 * times that must be present.
 */
package com.brilaria.core.network.model.maintenance

import com.squareup.moshi.Json

data class MaintenanceDateResponse(
    @Json(name = "day_of_week") val dayOfWeek: String? = null,
    @Json(name = "date_from") val dateFrom: String? = null,
    @Json(name = "date_to") val dateTo: String? = null,
    @Json(name = "start_time") val startTime: String,
    @Json(name = "end_time") val endTime: String
)
