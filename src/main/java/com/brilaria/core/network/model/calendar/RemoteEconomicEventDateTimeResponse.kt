/*
 * Date and time of an economic event, sent as two separate optional strings.
 */
package com.brilaria.core.network.model.calendar

import com.google.gson.annotations.SerializedName

data class RemoteEconomicEventDateTimeResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null
)
