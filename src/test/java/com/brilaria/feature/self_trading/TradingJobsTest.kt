package com.brilaria.feature.self_trading

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.MarketSession

/** The Trading tab, the instrument card and its chart (jobs D1 to D10), each from the signed-in main screen by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [RecordingWebView::class])
class TradingJobsTest {

    private val demo get() = server.demo
    private var screen: Screen? = null

    @After
    fun leave() {
        screen?.close()
        demo.orders.clear()
        backend.store.sessions.values.forEach { it.subscribed.clear() }
    }

    /** The demo account's favourites on the backend (they outlive its sessions). */
    private fun favourites(): Set<String> = backend.store.sessions.values.filter { it.account == demo }.flatMap { it.subscribed }.toSet()

    /** Signed in, on the Trading tab with the Majors category shown and priced. */
    private fun majors(): Screen = Screen().also { screen = it }.online().signIn().apply {
        runUntil(30) { has(Regex("^Trading$")) }
        click(Regex("^Trading$")).runUntil(20) { has(Regex("^Majors$")) }
        click(Regex("^Majors$")).runUntil(20) { has(PRICED_EURUSD) }
    }

    /** The EURUSD card with its chart page loaded. */
    private fun card(): Screen = majors().apply {
        click(Regex("^EURUSD$")).runUntil(20) { has(Regex("^Order opening confirmation buy$")) }
        chartPageReady()
    }

    @Test
    fun categoryListsInstrumentsWithLivePrices() {
        val screen = majors()
        val text = screen.text()
        assertTrue(text.toString(), listOf("EURUSD", "GBPUSD", "USDJPY").all { it in text })
        assertFalse(text.toString(), "XAUUSD" in text)
        // the prices move with the feed
        val before = screen.text()
        screen.runUntil(20) { text() != before }
        assertTrue(screen.text() != before)
    }

    @Test
    fun cardShowsPricesCalendarAndTechnicalAnalysis() {
        val screen = card()
        val text = screen.text()
        assertTrue(text.toString(), "EURUSD" in text && "Calendar updates header" in text && "Technical analysis title" in text)
        assertTrue(text.toString(), text.any { it.matches(Regex("1\\.0\\d{3}")) })
        // the day holds more events than the card shows: "Show all" opens them on a screen of their own
        screen.runUntil(20) { has(SHOW_ALL) }.click(SHOW_ALL).runUntil(10) { !has(Regex("^Technical analysis title$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Calendar updates header$")) && screen.text().count { it == "Forecast" } > 2)
    }

    @Test
    fun buyOpensAnOrderOfTheTypedAmount() {
        val screen = card()
        screen.click(Regex("^Order opening confirmation buy$")).runUntil(20) { has(Regex("^Buy confirmation title$")) }
        screen.type(Regex("^1000$"), "2000")
        screen.click(Regex("^Buy confirmation title$")).runUntil(10) { has(Regex("^Confirm$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^2000 EURUSD ")))
        screen.click(Regex("^Confirm$")).runUntil(20) { demo.orders.isNotEmpty() }
        val order = demo.orders.single()
        assertEquals("EURUSD", order.symbol)
        assertEquals(2000.0, order.amount, 0.0)
        assertTrue(order.opened)
    }

    @Test
    fun infoTabShowsTheSpecification() {
        val screen = card()
        // a finger on the tab: one laid out under the app bar takes no touch (a semantics tap would still reach it)
        screen.touch { nodes -> nodes.lastOrNull { it.text() == "Info tab title" }?.boundsInRoot?.center }.runUntil(10) { has(Regex("^Trading hours$")) }
        val text = screen.text()
        assertTrue(text.toString(), listOf("Leverage", "500x (1:500)", "Min amount", "1000.0", "Long swap", "-0.5", "Trading hours").all { it in text })
    }

    @Test
    fun closeAPositionFromItsRow() {
        val order = backend.store.place(demo, "USDJPY", 1000.0, null, null, null, false)
        val screen = majors()
        // USDJPY is the last row, so its close button is the last one
        screen.runUntil(20) { has(Regex("^1,000 Unit text 15")) }
        screen.click(Regex("^Order close$")).runUntil(10) { has(Regex("^Close dialog text$")) }
        screen.click(Regex("^Close order$")).runUntil(20) { !order.opened }
        assertFalse(order.opened)
        assertEquals("CLOSED", order.state)
    }

    @Test
    fun searchFindsInstrumentsOfEveryCategory() {
        val screen = majors()
        // The collapsed bar opens on a press (a pointer's), not on a semantics tap: it can't take focus
        screen.touch { nodes -> nodes.lastOrNull { SemanticsActions.SetText in it.config }?.boundsInRoot?.center }.runUntil(5) { windows().size == 2 }
        // an empty query lists the instruments of every category
        assertTrue(screen.text().toString(), screen.has(Regex("^BTCUSD$")))
        screen.type(Regex("^Search$"), "xau").runUntil(10) { has(Regex("^XAUUSD$")) }
        // the results, in the expanded bar's window below its field
        val results = screen.text().let { it.drop(it.lastIndexOf("xau") + 1) }
        assertTrue(results.toString(), "XAUUSD" in results && "XAGUSD" !in results && "EURUSD" !in results)
        screen.type(Regex("^xau$"), "zzz").runUntil(10) { has(Regex("^Search empty title$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Search empty title$")))
    }

    @Test
    fun starOnTheCardAddsAndRemovesTheFavourite() {
        val screen = card()
        // The app bar's actions (share, star) carry no label: the star is the rightmost button beside the title
        val star = { screen.tap { buttonsBeside(Regex("^EURUSD$"), it).maxBy { n -> n.boundsInWindow.left } } }
        star().runUntil(10) { "EURUSD" in favourites() }
        assertEquals(setOf("EURUSD"), favourites())
        star().runUntil(10) { favourites().isEmpty() }
        assertTrue(favourites().toString(), favourites().isEmpty())
    }

    @Test
    fun removingAFavouriteWithOpenOrdersAsksFirst() {
        // the demo account holds an open EURUSD position, so the star asks before removing the favourite
        backend.store.sessions["earlier"] = MarketSession("earlier", demo).apply { subscribed += "EURUSD" }
        backend.store.place(demo, "EURUSD", 1000.0, null, null, null, false)
        val screen = card()
        screen.tap { buttonsBeside(Regex("^EURUSD$"), it).maxBy { n -> n.boundsInWindow.left } }.runUntil(10) { windows().size == 2 }
        assertTrue(screen.text().toString(), screen.has(Regex("^Contains orders title$")) && favourites() == setOf("EURUSD"))
        screen.click(Regex("^Contains orders close remove$")).runUntil(10) { favourites().isEmpty() }
        assertTrue(favourites().toString(), favourites().isEmpty())
    }

    @Test
    fun noFavouritesShowsTheEmptyState() {
        val screen = majors()
        screen.click(Regex("^Tab favorites$")).runUntil(20) { has(Regex("^Empty favorite title$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Empty favorite title$")) && !screen.has(PRICED_EURUSD))
    }

    @Test
    fun favouritesKeepTheOrderTheyAreDraggedTo() {
        backend.store.sessions["earlier"] = MarketSession("earlier", demo).apply { subscribed += listOf("EURUSD", "GBPUSD", "USDJPY") }
        val screen = majors()
        screen.click(Regex("^Tab favorites$")).runUntil(20) { has(PRICED_EURUSD) }
        assertEquals(listOf("EURUSD", "GBPUSD", "USDJPY"), rows(screen))
        // the edit button (unlabeled) is the lowest button above the bottom bar's tabs
        screen.tap { nodes -> nodes.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.maxBy { it.boundsInWindow.bottom } }
            .runUntil(10) { has(Regex("^Instruments favorites edit title$")) }
        // drag EURUSD's handle (unlabeled, at the row's end: list padding 16dp, row padding 16dp, icon 24dp) below GBPUSD
        val y = { name: String -> screen.find(Regex("^$name$"))!!.boundsInRoot.center.y }
        val dp = screen.top!!.resources.displayMetrics.density
        screen.touch(by = Offset(0f, (y("GBPUSD") - y("EURUSD")) * 1.5f)) { nodes ->
            val list = nodes.first { SemanticsProperties.VerticalScrollAxisRange in it.config }.boundsInRoot
            val row = nodes.filter { it.text() == "EURUSD" || it.text() == "EUR/USD" }.map { it.boundsInRoot }
            Offset(list.right - 44 * dp, (row.minOf { it.top } + row.maxOf { it.bottom }) / 2)
        }
        // back: the app bar's unlabeled button
        screen.tap { nodes -> nodes.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.minBy { it.boundsInWindow.top } }
            .runUntil(10) { has(Regex("^Tab favorites$")) }
        screen.runUntil(10) { rows(this) == listOf("GBPUSD", "EURUSD", "USDJPY") }
        assertEquals(listOf("GBPUSD", "EURUSD", "USDJPY"), rows(screen))
    }

    @Test
    fun takeProfitStopLossAndTradeIfGoIntoTheOrder() {
        val screen = settings()
        condition(screen, "Take profit", "1.0990")
        condition(screen, "Stop loss", "1.0700")
        condition(screen, "Trade if", "1.0810")
        screen.click(Regex("^Buy confirmation title$")).runUntil(10) { has(Regex("^Confirm$")) }
        screen.click(Regex("^Confirm$")).runUntil(20) { demo.orders.isNotEmpty() }
        val order = demo.orders.single()
        assertEquals(listOf(1.099, 1.07, 1.081, 1000.0), listOf(order.tp, order.sl, order.triggerPrice, order.amount))
        assertFalse(order.opened)
    }

    @Test
    fun aRemovedConditionIsNoLongerSet() {
        val screen = settings()
        condition(screen, "Take profit", "1.0990")
        screen.click(Regex("^Take profit$")).runUntil(10) { has(Regex("^Remove$")) }
        screen.click(Regex("^Remove$")).runUntil(10) { !has(Regex("^Select$")) }
        assertEquals(screen.text().toString(), 3, screen.text().count { it == "Set" })
    }

    @Test
    fun aStopLossAboveTheBuyPriceIsRefused() {
        val screen = settings()
        condition(screen, "Stop loss", "1.2000")
        screen.click(Regex("^Buy confirmation title$")).runUntil(10) { has(Regex("^Confirm$")) }
        screen.click(Regex("^Confirm$")).runUntil(20) { has(Regex("^Wrong stop loss$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Wrong stop loss$")))
        assertTrue(demo.orders.isEmpty())
    }

    @Test
    fun chartSettingsReachThePageAndTheFullScreenChart() {
        val screen = card()
        val compact = screen.chartViews().single()
        assertTrue(bars(compact).length() > 0)
        // the quick row's unlabeled buttons: chart settings at its start, full screen at its end
        screen.tap { buttonsBeside(Regex("^1m$"), it).minBy { n -> n.boundsInWindow.left } }.runUntil(10) { windows().size == 2 }
        screen.click(Regex("^Line$")).click(Regex("^5m$"))
        screen.click(Regex("^Save$")).runUntil(10) { "setResolution(`5`)" in scripts(compact) }
        assertTrue(scripts(compact).toString(), "setChartType(2)" in scripts(compact) && "setResolution(`5`)" in scripts(compact))
        screen.tap { buttonsBeside(Regex("^1m$"), it).maxBy { n -> n.boundsInWindow.left } }.runUntil(10) { chartViews().none { it === compact } }
        val full = screen.chartViews().single()
        assertEquals("file:///android_asset/charting_library/index.html", shadowOf(full).lastLoadedUrl)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, (screen.top as Activity).requestedOrientation)
        screen.chartPageReady("5").runUntil(10) { scripts(full).any { it.contains("initOnReady('EURUSD', '5'") } }
        assertTrue(scripts(full).toString(), scripts(full).any { it.contains("initOnReady('EURUSD', '5'") })
        // its bars end at the live price, and the live ticks follow them
        val last = bars(full).getJSONObject(bars(full).length() - 1).getDouble("close")
        assertEquals(backend.store.instrument("EURUSD").bid, last, 0.002)
        screen.runUntil(10) { scripts(full).any { it.startsWith("updateData(") } }
        assertTrue(scripts(full).toString(), scripts(full).any { it.startsWith("updateData(") })
    }

    @Test
    fun profitOnTheChartFollowsTheTicks() {
        backend.store.place(demo, "EURUSD", 1000.0, null, null, null, false)
        val screen = card()
        val chart = screen.chartViews().single()
        // each tick (t) asks for the order line's profit text (p), which is sent at most once a second
        val seen = { scripts(chart).filter { it.startsWith("updateData(") || it.startsWith("updateBatchedOrderText(") }.joinToString("") { if (it.startsWith("updateData(")) "t" else "p" } }
        screen.runUntil(120) { seen().count { it == 't' } >= 12 }
        assertTrue(seen(), seen().trim('t').split("p").all { it.length <= 2 })
    }

    /** On the card's order settings (buy, from the confirmation's unlabeled settings button at the row's start). */
    private fun settings(): Screen = card().apply {
        click(Regex("^Order opening confirmation buy$")).runUntil(20) { has(Regex("^Buy confirmation title$")) }
        tap { buttonsBeside(Regex("^Buy confirmation title$"), it).minBy { n -> n.boundsInWindow.left } }.runUntil(10) { has(Regex("^Trade if$")) }
    }

    /** Opens the [name] condition, types [value] into its field and selects it. */
    private fun condition(screen: Screen, name: String, value: String) {
        screen.click(Regex("^$name$")).runUntil(10) { has(Regex("^Select$")) }
        screen.type(null, value, index = screen.nodes().count { SemanticsActions.SetText in it.config } - 1)
        screen.click(Regex("^Select$")).runUntil(10) { !has(Regex("^Select$")) }
    }

    /** The instrument rows' names, top to bottom. */
    private fun rows(screen: Screen): List<String> = screen.text().filter { it.matches(Regex("^[A-Z]{6}$")) }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString()

    /** The tappable nodes with a button role level with the text [beside]. */
    private fun Screen.buttonsBeside(beside: Regex, nodes: List<SemanticsNode>): List<SemanticsNode> {
        val y = find(beside)!!.boundsInWindow.center.y
        return nodes.filter { it.config.getOrNull(SemanticsProperties.Role) != null && y in it.boundsInWindow.top..it.boundsInWindow.bottom }
    }

    /** Taps the tappable node [pick] chooses (for controls with no label). */
    private fun Screen.tap(pick: Screen.(List<SemanticsNode>) -> SemanticsNode): Screen = apply {
        pick(nodes().filter { SemanticsActions.OnClick in it.config }).config[SemanticsActions.OnClick].action!!()
        runUntil(1)
    }

    companion object {
        val PRICED_EURUSD = Regex("^1\\.0\\d{3}$")
        val SHOW_ALL = Regex("[Ss]how all$")
        @JvmField @ClassRule val server = BackendRule()
        val backend get() = server.backend
    }
}
