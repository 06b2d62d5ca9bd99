/*
 * Gson reads the response's "events" array into this list of economic event objects.
 */
package com.brilaria.core.network.model.calendar.trading_central

import com.google.gson.annotations.SerializedName

data class TradingCentralCalendarEventsResponse(
    @SerializedName("events")
    val events: List<RemoteTradingCentralEconomicEventResponse>
)
