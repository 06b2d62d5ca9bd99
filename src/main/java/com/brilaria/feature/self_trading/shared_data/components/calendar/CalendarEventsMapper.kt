/*
 * Turns remote economic calendar events into display-ready events and then into nested list
 * structures. mapEventsToTradingCentral filters raw events by volatility and country, converts
 * each one through applyTradingCentral, drops expired ones and sorts the rest by instant.
 * mapTradingCentralToCalendarItems buckets those events into time slots, which
 * groupCalendarItemsByDates or selectLatestEventsForCollapsedList then arrange by day or trim for
 * a collapsed view. The formatters are immutable fields shared by all calls, while the language,
 * the local-time setting and the clock are read at call time.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

import android.icu.text.CompactDecimalFormat
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.calendar.model.EventFilters
import com.brilaria.core.domain.calendar.model.RemoteTradingCentralEconomicEvent
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.utils.CodeToFlagConverter
import com.brilaria.core.domain.utils.CurrentTime
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class CalendarEventsMapper @Inject constructor(
    @LocaleQualifier
    private val locale: () -> String,
    private val settingsWrapper: Settings,
    private val currentTime: CurrentTime,
    private val codeToFlagConverter: CodeToFlagConverter
) {
    /**
     * Input strings carry an explicit offset, so the source zone comes from the string itself
     * rather than from the device.
     */
    private val eventDateInputFormat = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    /**
     * Output formatters are pinned to English so the digits stay Latin whatever the device locale
     * is.
     */
    private val eventTimeOutputFormat = DateTimeFormatter.ofPattern(
        "HH:mm",
        Locale.ENGLISH
    )
    private val eventDateOutputFormat = DateTimeFormatter.ofPattern(
        "dd.MM.yyyy",
        Locale.ENGLISH
    )
    private val eventDateTimeOutputFormat = DateTimeFormatter.ofPattern(
        "dd/MM/yyyy, HH:mm",
        Locale.ENGLISH
    )

    /**
     * Passing no filters keeps every event, expired ones included.
     */
    fun mapEventsToTradingCentral(
        events: List<RemoteTradingCentralEconomicEvent>,
        filters: EventFilters? = null
    ): List<TradingCentralEconomicEvent> {
        // Only an exact "ru" selects Russian number formatting; any other value, including a
        // region-tagged one, falls back to English.
        val locale = if (locale() == "ru") Locale("ru") else Locale.ENGLISH
        // Clock and zone are read once, so every event in this call is judged against the same
        // moment.
        val currentTimeMillis = currentTime.currentTimeMillis()
        val userTimeZone = TimeZone.getDefault()

        // The sort is stable, so events sharing an instant keep their input order.
        return events.asSequence()
            .filter {
                // Filter values are compared with the 0–3 score from textToVolatility, and an
                // empty list means no volatility restriction.
                filters?.let { eventFilters ->
                    eventFilters.volatility.isEmpty()
                            || eventFilters.volatility.contains(textToVolatility(it.importance))
                } ?: true
            }
            .filter {
                filters?.let { eventFilters ->
                    eventFilters.country.isEmpty()
                            || eventFilters.country.contains(it.regionCode)
                } ?: true
            }
            .map {
                // Mapping runs after the cheap filters, so rejected events are never parsed.
                applyTradingCentral(locale, it)
            }
            .filter {
                // Expiry needs the parsed timeMillis, so this filter must come after the mapping
                // step.
                filters?.let { eventFilters ->
                    eventFilters.includeExpiredEvents
                            || !hasTradingCentralExpired(
                        currentTimeMillis = currentTimeMillis,
                        userTimeZone = userTimeZone,
                        economicEvent = it
                    )
                } ?: true
            }
            .sortedBy { event -> event.timeMillis }
            .toList()
    }

    /**
     * Buckets events by the pair of day label and HH:mm label, in first-seen order. The header
     * keeps only the time, so equal times on different days become separate slots with identical
     * headers.
     */
    fun mapTradingCentralToCalendarItems(
        events: List<TradingCentralEconomicEvent>
    ): List<CalendarEventsForDate> {
        return events.groupBy { event ->
            Pair(event.dateTime, event.time)
        }.map { (date, event) ->
            CalendarEventsForDate(
                date = CalendarEventItem.Date(date = date.second),
                events = event.map { CalendarEventItem.Event(it) }
            )
        }
    }

    fun groupCalendarItemsByDates(
        allEvents: List<CalendarEventsForDate>
    ): List<CalendarEventsGroupedByDate> {
        // Only used for the key of an empty slot, and formats the epoch in the device's default
        // time zone.
        val dateFormat = SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.ENGLISH
        )

        // The day is taken from the slot's own date label, in the same zone as its time label.
        // A slot with no events falls under the epoch-0 day.
        return allEvents.groupBy { element ->
            element.events.getOrNull(0)
                ?.event?.dateTime
                ?: dateFormat.format(Date(0L))
        }.map { (date, events) ->
            CalendarEventsGroupedByDate(
                date = date,
                eventsForDate = events
            )
        }
    }

    /**
     * Keeps only the last COLLAPSED_EVENTS_COUNT events across all slots, walking back from the
     * newest slot and trimming a partly kept slot from its front.
     */
    fun selectLatestEventsForCollapsedList(
        events: List<CalendarEventsForDate>
    ): List<CalendarEventsForDate> {
        var totalEventsCount = 0
        events.forEach { eventsForDate ->
            totalEventsCount += eventsForDate.events.size
        }

        if (totalEventsCount <= COLLAPSED_EVENTS_COUNT) {
            return events
        }

        // asReversed gives a reversed view without copying the list.
        val alteredEvents = events.asReversed()
        val collapsedEvents = mutableListOf<CalendarEventsForDate>()
        var eventsCount = 0

        // Example with slots A (3 events) then B (1 event): B gives its 1 event, then A gives its
        // last 1, so the result is A with one event, then B.
        for (i in alteredEvents) {
            if (eventsCount >= COLLAPSED_EVENTS_COUNT) break

            val latestEventsTakeCount = COLLAPSED_EVENTS_COUNT - eventsCount
            val latestEvents = i.events.takeLast(latestEventsTakeCount)

            // Inserting at index 0 restores chronological order while the walk goes backwards.
            collapsedEvents.add(0, i.copy(events = latestEvents))
            eventsCount += latestEvents.size
        }

        if (collapsedEvents.first().events.isEmpty()) {
            collapsedEvents[0] = alteredEvents.first()
        }

        return collapsedEvents
    }

    /**
     * Picks the display zone per event: UTC for all-day events, otherwise the device zone or CET
     * depending on the local-time setting. Every label below is formatted in that zone.
     */
    private fun applyTradingCentral(
        locale: Locale,
        event: RemoteTradingCentralEconomicEvent
    ): TradingCentralEconomicEvent {
        val timeZone = if (event.isDayLongEvent) {
            TimeZone.getTimeZone("UTC")
        } else if (settingsWrapper.useLocalTime) {
            TimeZone.getDefault()
        } else {
            TimeZone.getTimeZone("CET")
        }

        // Shifting to another zone and back to an Instant does not move the moment, so timeMillis
        // is the same absolute time whichever zone was chosen.
        val parsedEventDate = OffsetDateTime
            .parse(event.eventTime, eventDateInputFormat)
            .atZoneSameInstant(
                ZoneId.of(timeZone.id)
            )
            .toInstant()

        // All-day events show the placeholder instead of a clock time, while the time field below
        // still gets the raw HH:mm.
        val time = if (event.isDayLongEvent) {
            ALL_DAY_PLACEHOLDER
        } else {
            eventTimeOutputFormat.format(
                parsedEventDate.atZone(ZoneId.of(timeZone.id))
            )
        }

        val actual = formatTradingCentralAmountValue(
            locale = locale,
            value = event.actual,
            currency = event.currency,
            unit = event.unit
        )

        val previous = formatTradingCentralAmountValue(
            locale = locale,
            value = event.previous,
            currency = event.currency,
            unit = event.unit
        )
        val forecast = formatTradingCentralAmountValue(
            locale = locale,
            value = event.forecast,
            currency = event.currency,
            unit = event.unit
        )
        val revised = formatTradingCentralAmountValue(
            locale = locale,
            value = event.revised,
            currency = event.currency,
            unit = event.unit
        )

        // Presence flags come from the raw nullable values, because the formatted strings are
        // empty for null.
        return TradingCentralEconomicEvent(
            timeMillis = parsedEventDate.toEpochMilli(),
            allDay = event.isDayLongEvent,
            dateTime = eventDateOutputFormat.format(
                parsedEventDate.atZone(ZoneId.of(timeZone.id))
            ),
            time = eventTimeOutputFormat.format(
                parsedEventDate.atZone(ZoneId.of(timeZone.id))
            ),
            dateTimeAllDay = eventDateTimeOutputFormat.format(
                parsedEventDate.atZone(ZoneId.of(timeZone.id))
            ),
            timeAllDay = time,
            title = event.eventTitle,
            description = event.description,
            volatility = textToVolatility(event.importance),
            countryFullName = "",
            countryCode = event.regionCode,
            countryIconDrawable = -1,
            countryIconUrl = event.regionCode,
            countryFlag = codeToFlagConverter.getFlagRes(event.regionCode),
            currencyCode = event.currency,
            actual = actual,
            previous = previous,
            forecast = forecast,
            revised = revised,
            isActualPresent = event.actual != null,
            isPreviousPresent = event.previous != null,
            isForecastPresent = event.forecast != null
        )
    }

    private fun hasTradingCentralExpired(
        currentTimeMillis: Long,
        userTimeZone: TimeZone,
        economicEvent: TradingCentralEconomicEvent
    ): Boolean {
        // All-day events keep their UTC day, matching how they are read and labelled.
        val eventTime = Instant.ofEpochMilli(economicEvent.timeMillis)
            .atZone(if (economicEvent.allDay) ZoneId.of("UTC") else userTimeZone.toZoneId())
        val currentTime = Instant.ofEpochMilli(currentTimeMillis)
            .atZone(userTimeZone.toZoneId())

        // ZonedDateTime.isBefore compares instants, so zones only matter for the all-day date
        // comparison. An all-day event stays live through the whole current day.
        return if (economicEvent.allDay) {
            eventTime.toLocalDate().isBefore(currentTime.toLocalDate())
        } else {
            eventTime.isBefore(currentTime)
        }
    }

    /**
     * Null becomes an empty string. With a unit, the number gets two decimals in the default
     * locale and any currency is ignored, e.g. 1.5 with "%" gives "1.50%". Otherwise a short
     * compact format in the given locale is used, with the currency code prefixed and a space,
     * e.g. 5 with "USD" gives "USD 5".
     */
    private fun formatTradingCentralAmountValue(
        locale: Locale,
        value: Double?,
        currency: String?,
        unit: String?
    ): String {
        return when {
            value == null -> ""
            unit != null -> String.format("%.2f", value) + unit
            else -> {
                val format = CompactDecimalFormat.getInstance(
                    locale,
                    CompactDecimalFormat.CompactStyle.SHORT
                )
                // These limits cap the shown mantissa at five significant digits.
                format.maximumFractionDigits = 5
                format.maximumSignificantDigits = 5
                format.minimumSignificantDigits = 0
                format.format(value).run {
                    if (currency != null) "$currency $this" else this
                }
            }
        }
    }

    /**
     * Matching is case-sensitive: null, or any other text such as "High", scores 0.
     */
    private fun textToVolatility(volatility: String?): Int {
        return when (volatility) {
            "high" -> 3
            "medium" -> 2
            "low" -> 1
            else -> 0
        }
    }

    companion object {
        /**
         * Counts events, not slots, kept in the collapsed list.
         */
        private const val COLLAPSED_EVENTS_COUNT = 2
        /**
         * Shown in the time column for all-day events.
         */
        private const val ALL_DAY_PLACEHOLDER = "24h"
    }
}
