/*
 * Tests the Discovery tab in two ways: through the signed-in app against the backend, and by
 * calling the calendar mappers directly. discovery() taps the tab label and waits for the
 * volatility chip and the Actual column, and each UI test starts from a new Screen. The
 * date-picker test changes the JVM's default time zone and restores it in finally, so later tests
 * run in the original zone. The revised-event test builds the events mapper from a fixed language
 * lambda, settings backed by the Robolectric application, and a clock that reads system time.
 */
package com.brilaria.feature.self_trading.discovery

import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.core.domain.calendar.model.RemoteTradingCentralEconomicEvent
import com.brilaria.core.domain.utils.CodeToFlagConverter
import com.brilaria.core.domain.utils.CurrentTime
import com.brilaria.data.storage.settings.SettingsImpl
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.localization.model.Quantity
import com.brilaria.feature.self_trading.discovery.components.calendar.CalendarDatePickerFilterMapper
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarEventsMapper
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Discovery tab (F1) and its economic calendar with the volatility filter (F2). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DiscoveryCalendarTest {

    private fun discovery(): Screen = Screen().signIn().runUntil { has(Regex("^Sales point title5$")) }
        .click(Regex("^Sales point title5$")).runUntil { has(Regex("^Volatility$")) && has(Regex("^Actual$")) }

    @Test
    fun showsTodaysEventsUnderTheCalendarTab() {
        val s = discovery()
        // Every one of these labels must show, and the failure message prints the whole screen
        // text.
        val tabs = listOf("Calendar", "Featured ideas", "Forex", "Stocks", "Commodities", "Indices", "Crypto")
        assertTrue(s.text().toString(), tabs.all { s.has(Regex("^$it$")) })
        // The calendar header shows today's date as dd.MM.yyyy, taken from the device's clock.
        assertTrue(s.has(Regex("^" + LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + "$")))
    }

    @Test
    fun volatilityFilterKeepsOnlyThatLevel() {
        val s = discovery()
        s.click(Regex("^Volatility$")).runUntil { has(Regex("^High$")) && has(Regex("^Apply$")) }
        // Choosing High changes the button to count one selected level, and the test waits for
        // that label before it applies.
        s.click(Regex("^High$")).runUntil { has(Regex("^Apply \\(1\\)$")) }.click(Regex("^Apply \\(1\\)$"))
        // The list reloads with volatility=high: only high-volatility events (or none today)
        s.runUntil { !has(Regex("^Apply")) && (has(Regex("^High$")) || has(Regex("^No events title$"))) }
        // After the reload, no event may show a Low or Medium level.
        assertFalse(s.text().toString(), s.has(Regex("^(Low|Medium)$")))
    }

    @Test
    fun aPickedDayIsTodayOrTomorrowByTheDevicesDate() {
        // Returns each key as it is and empty plurals, so the mapper needs no string resources.
        val keys = object : Localization {
            override fun get(key: String) = key
            override fun get(key: String, vararg args: Any) = key
            override fun getPlural(key: (Quantity) -> String, count: Int) = ""
            override fun getPlural(key: (Quantity) -> String, count: Int, vararg args: Any) = ""
            override fun subscribeAll() = MutableStateFlow(emptyMap<String, String>())
        }
        // The picker gives midnight UTC of the picked date. Far east and far west of UTC, the
        // device's date differs from the UTC date for part of each day.
        val saved = TimeZone.getDefault()
        try {
            // Kiritimati is fourteen hours ahead of UTC and Pago Pago eleven hours behind, so
            // between them they cover a local date that leads the UTC date and one that lags it.
            for (zone in listOf("Pacific/Kiritimati", "Pacific/Pago_Pago")) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone))
                val today = LocalDate.now(ZoneId.of(zone))
                // Turns a local date into the epoch millis of that date's midnight UTC, the form
                // the picker gives.
                fun picked(day: LocalDate) = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                val mapper = CalendarDatePickerFilterMapper(keys)
                // Example: at 01:00 on day D in Kiritimati it is still 11:00 on D−1 in UTC, yet
                // picked(D) must still map to TODAY. The zone name serves as the failure message.
                assertEquals(zone, CalendarType.TODAY, mapper.mapToCalendarTimeframeFilter(picked(today), null).dateType)
                assertEquals(zone, CalendarType.TOMORROW, mapper.mapToCalendarTimeframeFilter(picked(today.plusDays(1)), null).dateType)
            }
        } finally {
            // Restores the default zone even when an assertion fails, since it is shared by the
            // whole JVM.
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun aRevisedEventKeepsItsPreviousValue() {
        val clock = object : CurrentTime { override fun currentTimeMillis() = System.currentTimeMillis() }
        val mapper = CalendarEventsMapper({ "en" }, SettingsImpl(RuntimeEnvironment.getApplication()), clock, CodeToFlagConverter)
        val event = RemoteTradingCentralEconomicEvent(null, "USD", null, "1", "2024-05-03T12:30:00Z", "Non-Farm Payrolls", "economic",
            2.0, "high", false, true, null, 1.5, "Apr", "US", 1.7, 2.0, "%")
        // single() fails if the mapper drops the event or yields more than one.
        val mapped = mapper.mapEventsToTradingCentral(listOf(event)).single()
        // the sheet toggles between the two: both must be there
        assertEquals("1.50%" to "1.70%", mapped.previous to mapped.revised)
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
    }
}
