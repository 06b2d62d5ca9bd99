package com.trading

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.core.domain.home.usecase.GetWidgetOrderStateUseCasse
import com.brilaria.core.domain.home.usecase.SaveWidgetOrderStateUseCase
import com.brilaria.core.preferences_store.ForexPreferencesStoreImpl
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.MarketSession

/** The Home tab's widgets and demo account: jobs C3, C4, C5, each from the signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeJobsTest {

    private val demo get() = server.demo

    private var screen: Screen? = null

    @After
    fun leave() {
        screen?.close()
        demo.orders.clear()
    }

    private fun home(): Screen = Screen().also { screen = it }.online(true).signIn().apply { runUntil(30) { has(Regex("^Calendar updates header$")) } }

    private fun Screen.scrollDown(): Screen = apply {
        nodes().last { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        runUntil(2)
    }

    @Test
    fun widgetsShowFavouritesTodaysEventsAndOpenOrders() {
        // a favourite kept from an earlier session of the account, and an open order
        backend.store.sessions["earlier"] = MarketSession("earlier", demo).apply { subscribed += "GBPUSD" }
        backend.store.place(demo, "USDJPY", 1000.0, null, null, null, false)
        try {
            val screen = home().apply { runUntil(20) { has(Regex("^1\\.2\\d{3}$")) } }
            assertTrue(screen.text().toString(), screen.has(Regex("^GBPUSD$")) && screen.has(Regex("^1\\.2\\d{3}$")) && screen.has(TODAYS_EVENT))
            screen.scrollDown().runUntil(10) { has(Regex("^USDJPY$")) }
            assertTrue(screen.text().toString(), screen.has(Regex("^USDJPY$")) && screen.has(Regex("^BUY$")))
            // a widget's title leads to its tab
            screen.click(Regex("^Orders$"), index = 0).runUntil(10) { has(Regex("^Opened$")) }
            assertFalse(screen.text().toString(), screen.has(Regex("^Calendar updates header$")))
        } finally {
            backend.store.sessions.remove("earlier")
        }
    }

    @Test
    fun removeAndAddAWidget() {
        val screen = home().scrollDown()
        screen.click(Regex("^Edit button title$")).runUntil(10) { !has(Regex("^Banner title$")) }
        screen.tapBeside(Regex("^Calendar updates header$"), before = true).runUntil(5) { !has(Regex("^Calendar updates header$")) }
        assertFalse(screen.has(Regex("^Calendar updates header$")))
        // the top bar's "+" (no text) opens the widgets not on Home; adding the last one returns
        screen.touch { nodes ->
            val first = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Favourite instruments title" }.boundsInRoot.top
            nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom <= first }.maxByOrNull { it.boundsInRoot.left }?.boundsInRoot?.center
        }.runUntil(10) { has(Regex("^Calendar updates header$")) }
        screen.tapBeside(Regex("^Calendar updates header$"), before = false).runUntil(10) { has(Regex("^Orders$")) }
        (screen.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.runUntil(10) { has(Regex("^Banner title$")) }
        // the calendar is back, now below the orders (the bottom bar's "Orders" comes last)
        val text = screen.scrollDown().text()
        assertTrue(text.toString(), "Calendar updates header" in text && text.indexOf("Orders") < text.indexOf("Calendar updates header"))
    }

    @Test
    fun dragAWidgetBelowAnother() {
        val screen = home().scrollDown()
        screen.click(Regex("^Edit button title$")).runUntil(10) { !has(Regex("^Banner title$")) }
        // the drag handle ends the title row, as the remove icon starts it
        screen.touch(by = Offset(0f, 600f)) { nodes ->
            val fav = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Favourite instruments title" }.boundsInRoot
            val remove = nodes.filter { SemanticsActions.OnClick in it.config }.map { it.boundsInRoot }.first { it.center.y in fav.top..fav.bottom && it.right <= fav.left }
            Offset(nodes.first().boundsInRoot.width - remove.center.x, remove.center.y)
        }
        val text = screen.text()
        assertTrue(text.toString(), text.indexOf("Favourite instruments title") > text.indexOf("Calendar updates header"))
        (screen.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.runUntil(10) { has(Regex("^Banner title$")) }
        val home = screen.text()
        assertTrue(home.toString(), home.indexOf("Favourite instruments title") > home.indexOf("Calendar updates header"))
    }

    @Test
    fun createADemoAccountFromHome() {
        // a user with no personal data and no demo account yet
        val own = demo
        own.user.lastName = ""
        backend.store.accounts.remove(own)
        try {
            val screen = Screen().also { this.screen = it }.online(true).signIn().apply { runUntil(30) { has(Regex("^Create$")) } }
            screen.click(Regex("^Create$")).runUntil(10) { has(Regex("^Demo account button$")) }
            screen.runUntil(2).click(Regex("^Demo account button$")).runUntil(20) { backend.store.accounts.any { it.user == own.user && it.demo } }
            // the app switches to it: the header shows the demo account
            screen.runUntil(20) { has(Regex("^USD 10,000\\.00$")) }
            assertTrue(screen.text().toString(), screen.has(Regex("^USD 10,000\\.00$")) && !screen.has(Regex("^Create$")))
        } finally {
            backend.store.accounts.removeIf { it.user == own.user && it.demo }
            backend.store.accounts.add(0, own)
            own.user.lastName = "Trader"
        }
    }

    @Test
    fun widgetOrderIsSavedAndRead() = runBlocking {
        val store = ForexPreferencesStoreImpl(PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "widgets.preferences_pb") })
        val read = GetWidgetOrderStateUseCasse(store)
        // nothing saved: every widget in declaration order
        assertEquals(WidgetType.entries, read().first())
        // all removed: none, not the default
        SaveWidgetOrderStateUseCase(store)(emptyList())
        assertEquals(emptyList<WidgetType>(), read().first())
    }

    /** Touches the icon drawn on [title]'s row (no text of its own): the one before the title, or the one after it. */
    private fun Screen.tapBeside(title: Regex, before: Boolean): Screen = touch { nodes ->
        val t = nodes.last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { title.matches(it.text) } }.boundsInRoot
        nodes.filter { SemanticsActions.OnClick in it.config }.map { it.boundsInRoot }
            .filter { b -> b.center.y in t.top..t.bottom && if (before) b.right <= t.left else b.left >= t.right }
            .minByOrNull { kotlin.math.abs(it.center.x - t.center.x) }?.center
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        val backend get() = server.backend
        /** Any of the stand-in's calendar events: which of them fall on a day goes by the date. */
        val TODAYS_EVENT = Regex("^(Non-Farm Payrolls|ECB Interest Rate Decision|CPI y/y|BoJ Policy Rate|Initial Jobless Claims|Ifo Business Climate|Employment Change)$")
    }
}
