/*
 * Maps Trading Central economic event responses to the domain event type by copying all eighteen
 * fields without conversion or defaults.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.calendar.model.RemoteTradingCentralEconomicEvent
import com.brilaria.core.network.model.calendar.trading_central.RemoteTradingCentralEconomicEventResponse

/**
 * Any null in the response passes through unchanged, because no field gets a fallback here.
 */
internal fun RemoteTradingCentralEconomicEventResponse.toModel() = RemoteTradingCentralEconomicEvent(
	actual = actual,
	currency = currency,
	description = description,
	eventId = eventId,
	eventTime = eventTime,
	eventTitle = eventTitle,
	eventType = eventType,
	forecast = forecast,
	importance = importance,
	isDayLongEvent = isDayLongEvent,
	isPlottable = isPlottable,
	lastUpdate = lastUpdate,
	previous = previous,
	reference = reference,
	regionCode = regionCode,
	revised = revised,
	tradingEconomicForecast = tradingEconomicForecast,
	unit = unit
)

/**
 * Converts each event in input order. An empty list gives an empty list.
 */
internal fun List<RemoteTradingCentralEconomicEventResponse>.toModel(): List<RemoteTradingCentralEconomicEvent> {
	return this.map { it.toModel() }
}
