/*
 * Holds the time_zones list, which is empty by default.
 */
package com.brilaria.core.network.model.timezone

import com.google.gson.annotations.SerializedName

data class TimeZoneResponse(
    @SerializedName("time_zones") val timeZones: List<FxTimeZoneResponse> = emptyList()
)
