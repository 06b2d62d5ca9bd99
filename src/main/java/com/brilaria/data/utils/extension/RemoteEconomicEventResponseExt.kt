/*
 * Maps economic calendar event responses to domain events. Every field is copied except the
 * date-time, which becomes an EventDateTime whose missing date or time is replaced by an empty
 * string.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.calendar.model.EventDateTime
import com.brilaria.core.domain.calendar.model.RemoteEconomicEvent
import com.brilaria.core.network.model.calendar.RemoteEconomicEventDateTimeResponse
import com.brilaria.core.network.model.calendar.RemoteEconomicEventResponse

/**
 * The date-time goes through its own mapper; every other field is copied as is.
 */
internal fun RemoteEconomicEventResponse.toModel() = RemoteEconomicEvent(
    name = name,
    dateTime = dateTime.toModel(),
    countryCode = countryCode,
    currency = currency,
    volatility = volatility,
    revised = revised,
    actual = actual,
    potActual = potActual,
    consensus = consensus,
    potConsensus = potConsensus,
    previous = previous,
    potPrevious = potPrevious,
    precision = precision,
    unit = unit,
    allDay = allDay,
    htmlDescription = htmlDescription
)

/**
 * Maps each event in the same order. An empty input gives an empty list.
 */
internal fun List<RemoteEconomicEventResponse>.toModel(): List<RemoteEconomicEvent> {
	return this.map { it.toModel() }
}

/**
 * orEmpty turns a null date or time into an empty string, so a missing part of the date-time does
 * not stop the mapping.
 */
internal fun RemoteEconomicEventDateTimeResponse.toModel() = EventDateTime(
    date = date.orEmpty(),
    time = time.orEmpty(),
)
