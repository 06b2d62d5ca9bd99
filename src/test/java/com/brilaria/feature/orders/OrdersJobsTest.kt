package com.brilaria.feature.orders

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.ixlatec.app.App
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import stub.backend.MarketSession

/**
 * The Orders tab's jobs (E1-E7), each from the signed-in start: the seeded demo user with one BUY EURUSD 10,000
 * position and one SELL GBPUSD 5,000 order pending at 1.30000, placed in the user's marketplace session through the
 * app's own REST service and subscribed as the instrument card does after a placement.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {
    private lateinit var openId: String
    private lateinit var pendingId: String
    private lateinit var sid: String

    /** The marketplace session this test's sign-in opened (earlier tests' apps keep theirs). */
    private val session get() = backend.store.sessions.getValue(sid)
    private val account get() = session.account
    private val rest get() = (RuntimeEnvironment.getApplication() as App).rest.get()
    private fun order(id: String) = account.orders.firstOrNull { it.id == id }

    private fun place(symbol: String, amount: Double, price: BigDecimal? = null): String {
        val id = rest.placeOrder(session.sid, symbol, price, amount, null, null, price?.let { "IFTOUCH" }, null).blockingGet().orderId!!
        rest.subscribe(session.sid, symbol).blockingAwait()
        return id
    }

    /** Signed in with the two orders, on the Orders tab's Open list. */
    private fun ordersTab(before: () -> Unit = {}): Screen {
        val earlier = backend.store.sessions.keys.toSet()
        val screen = Screen().signIn().runUntil { has(Regex("^Trading$")) }
        sid = (backend.store.sessions.keys - earlier).single()
        // The device's network comes up: the price socket opens
        screen.online()
        // What earlier tests left open or pending goes, as the app closes and cancels orders
        account.orders.forEach { if (it.opened) rest.closeOrder(session.sid, it.id, null).blockingGet() else rest.cancelPendingOrder(session.sid, it.id).blockingAwait() }
        before()
        openId = place("EURUSD", 10_000.0)
        // The position comes through the socket, which then also brings the pending order
        screen.click(Regex("^Orders$")).runUntil { has(Regex("^EURUSD$")) }
        pendingId = place("GBPUSD", -5_000.0, BigDecimal("1.30000"))
        // A first tick of EURUSD (its margin shows): the sheets then check TP/SL against its price
        screen.runUntil(10) { text().let { t -> t[t.indexOf("Invested") + 1] != "USD 0.00" } }
        return screen
    }

    private fun Screen.tab(name: String) = click(Regex("^Tab $name$"))

    private fun money(text: String) = text.substringAfter("USD ").substringBefore(" ").replace(",", "").toDouble()

    @Test
    fun tabsShowOpenPendingAndClosedOrdersWithMargin() {
        // A trade opened and closed before: the Closed tab's history
        lateinit var closedId: String
        val screen = ordersTab { closedId = place("XAUUSD", 10.0); rest.closeOrder(session.sid, closedId, null).blockingGet() }
        // Profit/loss, margin and the margin level follow the stand-in's moving prices (a tick a second)
        screen.runUntil(10) { text().any { it.startsWith("OPEN HEADER MARGIN LEVEL") && !it.endsWith("-") } }
        val shown = screen.text()
        assertEquals(backend.store.livePl(order(openId)!!), money(shown[shown.indexOf("Profit loss") + 1]), 3.0)
        val level = shown.first { it.startsWith("OPEN HEADER MARGIN LEVEL") }.filter { it.isDigit() }.toDouble()
        assertEquals(backend.store.equity(account) / backend.store.usedMargin(account) * 100, level, level * 0.01)
        // Invested: the margin, 10,000 x ~1.085 at 1:500
        assertEquals(backend.store.usedMargin(account), money(shown[shown.indexOf("Invested") + 1]), 0.05)

        screen.tab("pending").runUntil(10) { has(Regex("^GBPUSD$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^1\\.3000 — 1\\.2")))

        screen.tab("closed").runUntil(10) { has(Regex("^XAUUSD$")) }
        val trade = account.history.single { it.posId == closedId }
        assertTrue(screen.text().toString(), screen.has(Regex("^${trade.id}$")))
        assertTrue(screen.text().toString(), screen.has(Regex("^USD -%.2f".format(-trade.pl))))
        assertTrue("a deposit is no closed order", !screen.has(Regex("^USD \\+10,000\\.00$")))
    }

    @Test
    fun anOrderOpenAtSignInShowsItsValuesWithoutTheTradingTab() {
        // The instruments are not listed yet: the socket brings the symbol info of the order's instrument
        val demo = server.demo
        demo.orders.clear()
        val order = backend.store.place(demo, "USDJPY", 1_000.0, null, null, null, false)
        val screen = Screen().signIn().online()
        screen.click(Regex("^Orders$")).runUntil(10) { has(Regex("^USDJPY$")) && text().let { t -> t[t.indexOf("Invested") + 1] != "USD 0.00" } }
        val shown = screen.text()
        assertEquals(backend.store.usedMargin(demo), money(shown[shown.indexOf("Invested") + 1]), 0.05)
        assertEquals(backend.store.livePl(order), money(shown[shown.indexOf("Profit loss") + 1]), 0.5)
    }

    @Test
    fun orderDetailsShowTheOrder() {
        val screen = ordersTab()
        screen.click(Regex("^EURUSD$")).runUntil(10) { has(Regex("^Id$")) }
        val open = order(openId)!!
        val shown = screen.text()
        assertEquals(openId, shown[shown.indexOf("Id") + 1])
        assertEquals("Majors", shown[shown.indexOf("Type") + 1])
        // Majors show four decimals, cut (not rounded)
        val openPrice = BigDecimal(open.openPrice.toString()).setScale(4, RoundingMode.FLOOR)
        assertTrue(shown.toString(), shown[shown.indexOf("Open current price") + 1].startsWith("$openPrice — "))
    }

    @Test
    fun closeOrder() {
        val screen = ordersTab()
        screen.click(Regex("^Close order$")).click(Regex("^Close order$")) // the card's button, then the dialog's
        screen.runUntil(10) { has(Regex("^Open empty title$")) }
        assertEquals(null, order(openId))
        assertTrue(account.history.any { it.posId == openId && it.amount == 10_000.0 })
    }

    @Test
    fun partialClose() {
        val screen = ordersTab()
        // The sheet starts at the least amount
        screen.click(Regex("^Partial close$")).runUntil(5) { has(Regex("^1000\\.0$")) }
        screen.type(null, "4000")
        screen.click(Regex("^Partial close$")).click(Regex("^Close order$"))
        screen.runUntil(10) { has(Regex("^6,000 Amount units$")) }
        assertEquals(6_000.0, order(openId)!!.remaining, 0.0)
    }

    @Test
    fun setTakeProfit() {
        val screen = ordersTab()
        val tp = order(openId)!!.openPrice + 0.01
        screen.click(Regex("^Set$"), 0).runUntil(5) { has(Regex("^Select$")) }
        screen.type(null, "%.5f".format(tp))
        screen.click(Regex("^Select$")).runUntil(10) { !has(Regex("^Select$")) && order(openId)!!.tp > 0 }
        assertEquals(tp, order(openId)!!.tp, 1e-9)
        screen.runUntil(5) { has(Regex("^USD \\+100\\.00$")) }
    }

    @Test
    fun changeTriggerPrice() {
        val screen = ordersTab()
        screen.tab("pending").runUntil(10) { has(Regex("^GBPUSD$")) }
        screen.click(Regex("^1\\.3$")).runUntil(5) { has(Regex("^Select$")) }
        screen.type(null, "1.31")
        screen.click(Regex("^Select$")).runUntil(10) { order(pendingId)!!.triggerPrice == 1.31 }
        screen.runUntil(10) { has(Regex("^1\\.3100 — ")) }
        assertEquals(1.31, order(pendingId)!!.triggerPrice, 0.0)
    }

    @Test
    fun aTriggerPriceTypedKeyByKeyKeepsItsDecimals() {
        val screen = ordersTab()
        screen.tab("pending").runUntil(10) { has(Regex("^GBPUSD$")) }
        screen.click(Regex("^1\\.3$")).runUntil(5) { has(Regex("^Select$")) }
        // Each key lands after what the field shows
        screen.type(null, "1")
        for (key in ".31") screen.type(null, screen.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsProperties.EditableText].text + key)
        screen.click(Regex("^Select$")).runUntil(10) { order(pendingId)!!.triggerPrice != 1.3 }
        assertEquals(1.31, order(pendingId)!!.triggerPrice, 0.0)
    }

    @Test
    fun cancelPendingOrder() {
        val screen = ordersTab()
        screen.tab("pending").runUntil(10) { has(Regex("^GBPUSD$")) }
        screen.click(Regex("^Cancel order$")).runUntil(10) { has(Regex("^Pending empty title$")) }
        assertEquals(null, order(pendingId))
    }

    @Test
    fun anOrderClosedOnAnotherDeviceLeavesTheOpenList() {
        val screen = ordersTab()
        // The same account signed in on another device closes the position through the marketplace's REST
        val other = MarketSession("other-device", account).also { backend.store.sessions[it.sid] = it }
        val close = Request.Builder().url("http://127.0.0.1:8765/mp/close-order").header("sid", other.sid)
            .post(FormBody.Builder().add("id", openId).build()).build()
        OkHttpClient().newCall(close).execute().close()
        // The socket's "closed" order update takes it off the list and tells of the close
        screen.runUntil(10) { has(Regex("^Open empty title$")) && has(Regex("^Closed Id: $openId")) }
        assertTrue(screen.text().toString(), !screen.has(Regex("^EURUSD$")) && !screen.has(Regex("^Changed Id: ")))
    }

    @Test
    fun partialCloseAmountMustBeWithinTheOrderAndOnTheStep() {
        val screen = ordersTab()
        screen.click(Regex("^Partial close$")).runUntil(5) { has(Regex("^1000\\.0$")) }
        val limits = mapOf("20000" to "^Partial close max amount error$", "" to "^Partial close min amount error EURUSD: 1000",
            "1500" to "^Partial close incorrect amount error 1000")
        for ((amount, error) in limits) {
            screen.type(null, amount)
            assertTrue(screen.text().toString(), screen.has(Regex(error)))
            assertTrue(!screen.enabled(Regex("^Partial close$")))
        }
        screen.type(null, "2000")
        assertTrue(screen.enabled(Regex("^Partial close$")))
        assertEquals(10_000.0, order(openId)!!.remaining, 0.0)
    }

    @Test
    fun stopLossOnTheWrongSideIsRefusedAndRemoveClearsIt() {
        val screen = ordersTab()
        val open = order(openId)!!
        // A BUY's stop loss must lie below the price
        screen.click(Regex("^Set$")).runUntil(5) { has(Regex("^Select$")) }
        screen.type(null, "%.5f".format(open.openPrice + 0.01)).click(Regex("^Select$"))
        assertTrue(screen.text().toString(), screen.has(Regex("^Error wrong stop loss$")))
        screen.click(Regex("^Cancel$"))
        screen.type(null, "%.5f".format(open.openPrice - 0.01)).click(Regex("^Select$"))
        screen.runUntil(10) { open.sl > 0 && has(Regex("^USD -1\\d\\d\\.\\d\\d$")) }
        assertEquals(open.openPrice - 0.01, open.sl, 1e-9)
        // The stop loss's sheet now offers to remove it
        screen.click(Regex("^USD -1\\d\\d\\.\\d\\d$")).runUntil(5) { has(Regex("^Remove$")) }
        screen.click(Regex("^Remove$")).runUntil(10) { open.sl == 0.0 && !has(Regex("^USD -1\\d\\d\\.\\d\\d$")) }
        assertEquals(0.0, open.sl, 0.0)
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
