package com.brilaria.data.utils.extension

import com.brilaria.core.domain.calendar.model.RemoteEconomicEvent
import com.brilaria.core.network.model.calendar.RemoteEconomicEventResponse

/**
 * The date-time goes through its own mapper. The country code lands in countryDigitCode, and
 * precision and unit become text fields.
 */
internal fun RemoteEconomicEventResponse.toModel() = RemoteEconomicEvent(
    name = name,
    dateTime = dateTime.toModel(),
    countryDigitCode = countryCode,
    currency = currency,
    volatility = volatility,
    revised = revised,
    actual = actual,
    potActual = potActual,
    consensus = consensus,
    potConsensus = potConsensus,
    previous = previous,
    potPrevious = potPrevious,
    precisionText = precision,
    unitText = unit,
    isAllDay = allDay,
    htmlDescription = htmlDescription
)

/**
 * One event per response, in the same order.
 */
internal fun List<RemoteEconomicEventResponse>.toModel(): List<RemoteEconomicEvent> {
	return this.map { it.toModel() }
}
