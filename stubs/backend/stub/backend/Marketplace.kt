// The app's backend stand-in: the Marketplace (trading) REST API under /mp/ (the marketplace_url handed out by the
// Trader Room's marketplace-token) and its WebSocket feed at /mp/ws/. Paths as MarketplaceApi calls them: login,
// check-session, logout, instrument-types, instruments, subscribe, unsubscribe, subscribe-group, set-sort-index,
// place-order, close-order, conditionally-close-order, close-all-orders, close-all-orders-by-instrument, edit-order,
// cancel-pending-order, opened-orders, closed-orders, account-statement-report, set-equity-stop-loss; parameters come
// from the query or the form, the session id from the "sid" header. The socket sends "hb" (answered "hbr"), "m" ticks
// of the favourite instruments, the subscribed group and the instruments of the account's orders, "SymbolInfo" frames
// (each order's instrument, once a session), "AccountStateUpdate" and "OrderInfo" frames, as SocketRepositoryImpl reads them.
package stub.backend

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class Marketplace(private val s: Store) {
    private val sockets = ConcurrentHashMap<WebSocket, MarketSession>()
    private val hbId = AtomicInteger()

    fun handle(r: Req, path: String): MockResponse {
        val name = path.trimEnd('/')
        if (name == "ws") return socket(r)
        if (name == "login") return login(r)
        val sid = r.header("sid") ?: r.p("sid", "ssid") ?: fail(401, "no_session", "No sid")
        val ses = s.sessions[sid] ?: fail(401, "session_expired", "Unknown or expired session")
        ses.lastUsed = System.currentTimeMillis()
        val acc = ses.account
        return when (name) {
            "check-session" -> noContent()
            "logout" -> { s.sessions.remove(sid); sockets.entries.removeIf { (ws, v) -> (v === ses).also { if (it) ws.close(1000, "logout") } }; noContent() }
            "instrument-types" -> ok(s.instruments.values.groupBy { it.type }.map { (t, list) ->
                mapOf("name" to t, "title" to t.replaceFirstChar { it.uppercase() }, "groups" to list.map { it.sub }.distinct())
            })
            "instruments" -> ok(s.instruments.values.filter { i -> r.p("type", "category")?.takeIf { it != "*" }?.let { it.equals(i.type, true) || it.equals(i.sub, true) } ?: true }
                .map { instrument(it, ses) })
            "subscribe" -> { ses.subscribed += s.instrument(r.p("name", "instrument")).name; noContent() }
            // a favourite is the account's: removed from every session of it, as a new log-in starts with theirs
            "unsubscribe" -> { s.sessions.values.filter { it.account == acc }.forEach { it.subscribed -= r.p("name", "instrument") ?: "" }; noContent() }
            "subscribe-group" -> { ses.group = s.instruments.values.filter { i -> i.type.equals(r.p("category"), true) &&
                (r.p("group")?.let { it.equals(i.sub, true) } ?: true) }.map { it.name }.toSet(); noContent() }
            "set-sort-index" -> { ses.sortIndex[s.instrument(r.p("name")).name] = r.i("index") ?: 0; noContent() }
            "place-order" -> {
                val o = s.place(acc, r.p("instrument", "symbol") ?: fail(422, "no_instrument", "No instrument"),
                    r.d("amount") ?: fail(422, "invalid_amount", "No amount"), r.d("price"), r.d("tp"), r.d("sl"), r.p("type") == "IFTOUCH")
                push(acc, o); trade(o, o.amount, if (o.opened) o.openPrice else o.triggerPrice, 0.0)
            }
            "close-order" -> { val o = opened(acc, r.p("id", "oid")); val amount = o.remaining; val pl = s.close(o); push(acc, o); trade(o, -amount, o.closePrice, pl) }
            "conditionally-close-order" -> {
                val o = opened(acc, r.p("id", "oid")); val amount = r.d("amount") ?: fail(422, "invalid_amount", "No amount")
                if (amount == 0.0 || kotlin.math.abs(amount) > kotlin.math.abs(o.remaining)) fail(422, "invalid_amount", "Amount exceeds the open amount")
                val ins = s.instrument(o.symbol)
                val price = if (o.amount > 0) ins.bid else ins.ask
                val pl = s.close(o, amount); push(acc, o); trade(o, -Math.copySign(amount, o.amount), price, pl)
            }
            "close-all-orders", "close-all-orders-by-instrument" -> {
                acc.orders.filter { it.opened && (name == "close-all-orders" || it.symbol == r.p("instrument", "symbol")) }.forEach { s.close(it); push(acc, it) }
                noContent()
            }
            "edit-order" -> {
                val o = acc.orders.firstOrNull { it.id == r.p("oid", "id") } ?: fail(404, "order_not_found", "No such order")
                val ins = s.instrument(o.symbol)
                val trigger = r.d("price")?.takeIf { !o.opened && it > 0 }?.let { ins.round(it) } ?: o.triggerPrice
                val tp = r.d("tp") ?: o.tp; val sl = r.d("sl") ?: o.sl
                s.checkTpSl(o.amount > 0, if (o.opened) (if (o.amount > 0) ins.bid else ins.ask) else trigger, tp, sl)
                if (trigger != o.triggerPrice) { o.triggerPrice = trigger; o.above = trigger > ins.mid }
                o.tp = tp; o.sl = sl; push(acc, o); noContent()
            }
            "cancel-pending-order" -> {
                val o = acc.orders.firstOrNull { it.id == r.p("oid", "id") && !it.opened } ?: fail(404, "order_not_found", "No such pending order")
                acc.orders.remove(o); o.state = "CANCELED"; o.closeTime = System.currentTimeMillis(); push(acc, o); noContent()
            }
            "opened-orders" -> ok(accountOf(ses, r).orders.map { order(it) })
            "closed-orders" -> closed(r, accountOf(ses, r))
            "account-statement-report" -> statement(r, accountOf(ses, r))
            "set-equity-stop-loss" -> {
                val sll = r.d("sll") ?: fail(422, "invalid_sll", "No sll")
                if (sll < 0 || (sll > 0 && sll >= s.equity(acc))) fail(422, "invalid_sll", "The equity stop loss must be below the equity")
                acc.sll = sll; state(acc); noContent()
            }
            else -> notFound(r)
        }
    }

    // ---- session ----
    private fun login(r: Req): MockResponse {
        val token = r.p("token") ?: fail(401, "no_token", "No marketplace token")
        val acc = s.marketTokens.remove(token) ?: fail(401, "invalid_token", "Unknown or used marketplace token")
        r.p("accountId")?.let { if (it != acc.login.toString() && it != acc.id.toString()) fail(403, "wrong_account", "The token belongs to another account") }
        val sid = UUID.randomUUID().toString().replace("-", "")
        val ses = MarketSession(sid, acc).also { s.sessions[sid] = it }
        told[ses] = ConcurrentHashMap(acc.orders.associate { it.id to it.version() }) // the reply's open_orders
        // The account's favourites outlive its sessions: a new log-in starts with those of the earlier ones
        s.sessions.values.filter { it.account == acc && it !== ses }.forEach { ses.subscribed += it.subscribed }
        log("marketplace session $sid for ${acc.login}")
        val info = mapOf("email" to acc.user.email, "first_name" to acc.user.firstName, "last_name" to acc.user.lastName, "phone" to acc.user.phone,
            "currency_code" to acc.currency, "equity" to s.equity(acc), "margin" to s.usedMargin(acc), "status" to "ACTIVE",
            "open_orders" to acc.orders.map { order(it) }, "instruments" to s.instruments.values.filter { it.name in ses.subscribed }.map { instrument(it, ses) },
            "state" to stateMap(acc), "applicable_market_data_type" to "LIVE")
        return ok(mapOf("sid" to sid, "success" to true, "access" to "TRADE", "account_info" to info,
            "person" to mapOf("first_name" to acc.user.firstName, "last_name" to acc.user.lastName, "email" to acc.user.email, "phone" to acc.user.phone),
            "products" to listOf(mapOf("product_name" to "CFD", "description" to "Contracts for difference", "status" to "ACTIVE", "is_live" to !acc.demo))))
    }

    private fun accountOf(ses: MarketSession, r: Req): Account =
        r.p("accno")?.let { n -> s.accounts.firstOrNull { it.user == ses.account.user && it.login.toString() == n } } ?: ses.account

    private fun opened(acc: Account, id: String?) = acc.orders.firstOrNull { it.id == id && it.opened } ?: fail(404, "order_not_found", "No such open order")

    @Suppress("UNUSED_PARAMETER")
    private fun trade(o: Order, amount: Double, price: Double, pl: Double) = ok(mapOf("order_id" to o.id, "side" to if (amount > 0) "BUY" else "SELL",
        "price" to price, "position_size" to amount))

    // ---- JSON shapes (the keys of InstrumentResponse / Instrument, OrderInfoResponse, AccountStateResponse, TickResponse) ----
    private fun instrument(i: Instrument, ses: MarketSession?) = mapOf("t" to "SymbolInfo", "rid" to i.name, "instrumentType" to i.type,
        "instrumentSubType" to i.sub, "name" to i.name, "ccy1" to i.ccy1, "ccy2" to i.ccy2, "marginUse" to 1.0 / (ses?.account?.leverage ?: 1), "pip" to i.pip, "scale" to i.scale,
        "step" to i.minAmount, "status" to "ALLOWED", "openTime" to 0L, "closeTime" to 0L, "weekend" to false,
        "subscribed" to (ses?.subscribed?.contains(i.name) ?: false), "tradingOpenDayOfWeek" to 1, "tradingOpenTime" to 0L,
        "tradingCloseDayOfWeek" to 5, "tradingCloseTime" to 86_340_000L, "minTradeAmount" to i.minAmount, "maxTradeAmount" to i.maxAmount,
        "underlyingAmount" to 1.0, "lotNameShort" to "lot", "lotName" to "Lot", "rolloverLong" to -0.5, "rolloverShort" to 0.2,
        "lastAsk" to i.ask, "lastBid" to i.bid, "customLeverageAllowed" to (i.type == "forex"), "mtLotAmount" to i.lot, "lotAmount" to i.lot,
        "memo" to "${i.ccy1}/${i.ccy2}", "tcWidgetsSymbol" to i.name, "tcTechViewsSymbol" to i.name, "mb1" to "", "mb2" to "",
        "sortIndex" to ses?.sortIndex?.get(i.name))

    /** An order as OrderInfo; "opened" means live, so a pending order is opened with no open price. */
    fun order(o: Order) = mapOf("t" to "OrderInfo", "id" to o.id, "type" to o.type, "symbol" to o.symbol, "sl" to o.sl, "tp" to o.tp,
        "openPrice" to o.openPrice, "closePrice" to o.closePrice, "triggerPrice" to o.triggerPrice, "comment" to o.comment,
        "openAmount" to o.amount, "closeAmount" to 0.0 - o.closed, "pl" to if (o.opened) s.livePl(o) else o.pl, "com" to 0.0, "swap" to 0.0,
        "opened" to (o.opened || o.state == "PENDING"), "openTime" to o.openTime, "closeTime" to o.closeTime, "operation" to null, "posId" to o.id,
        "scale" to s.instrument(o.symbol).scale, "state" to o.state)

    private fun stateMap(a: Account): Map<String, Any?> {
        val eq = s.equity(a); val used = s.usedMargin(a)
        return mapOf("t" to "AccountStateUpdate", "equity" to eq, "balance" to a.balance, "freeMargin" to Math.round((eq - used) * 100) / 100.0,
            "usedMargin" to used, "customLeverageCoef" to a.leverage / 100.0, "convPrices" to s.convPrices(a), "sll" to a.sll, "crb" to 0.0)
    }

    private fun history(a: Account, symbol: String?) = a.history.filter { symbol == null || it.symbol == symbol }.sortedBy { it.time }

    private fun historyItem(h: Operation, a: Account) = mapOf("t" to "OrderInfo", "id" to h.id, "type" to "MARKET", "symbol" to h.symbol,
        "sl" to 0.0, "tp" to 0.0, "openPrice" to h.openPrice, "closePrice" to h.closePrice, "triggerPrice" to 0.0, "comment" to null,
        "openAmount" to h.amount, "closeAmount" to h.closeAmount, "pl" to h.pl, "com" to 0.0, "swap" to 0.0, "opened" to false,
        "openTime" to h.openTime, "closeTime" to h.time, "operation" to h.operation, "posId" to (h.posId ?: h.id),
        "scale" to (s.instruments[h.symbol]?.scale ?: 2), "ccy" to a.currency)

    /** Closed trades (no balance operations) newest first (or oldest first with asc=true), [count] at a time after the cursor fromId. */
    private fun closed(r: Req, a: Account): MockResponse {
        val asc = r.p("asc")?.toBoolean() ?: false
        var list = history(a, r.p("symbol")).filter { it.operation == null }.let { if (asc) it else it.reversed() }
        r.p("fromId")?.let { from -> val i = list.indexOfFirst { it.id == from }; if (i >= 0) list = list.drop(i + 1) }
        val count = r.i("count") ?: 50
        val page = list.take(count)
        val all = a.history.sortedBy { it.time }
        return ok(mapOf("success" to true, "has_more_items" to (list.size > count), "orders" to page.map { historyItem(it, a) },
            "begin_balance" to 0.0, "end_balance" to all.sumOf { it.pl }, "total_profit" to all.filter { it.operation == null }.sumOf { it.pl }, "swap" to 0.0))
    }

    /** Day-by-day statement (DateStatementResponse: trade_date and the day's sums in rows) between fromDate and toDate (ms or yyyy-MM-dd). */
    private fun statement(r: Req, a: Account): MockResponse {
        val from = time(r.p("fromDate")) ?: 0L; val to = time(r.p("toDate"))?.let { it + 86_399_999 } ?: Long.MAX_VALUE
        val all = a.history.sortedBy { it.time }
        val within = all.filter { it.time in from..to }
        val begin = all.filter { it.time < from }.sumOf { it.pl }
        val days = within.filter { h -> r.p("symbol")?.let { it == h.symbol } ?: true }.groupBy { it.time / 86_400_000 * 86_400_000 }.map { (d, ops) ->
            fun sum(op: String?) = Math.round(ops.filter { it.operation == op }.sumOf { it.pl } * 100) / 100.0
            val rows = listOf("deposit", "collateral_deposit", "cor", "corr", "int", "collateral_int", "collateral_withdrawal", "withdrawal",
                "dividend", "pl", "com", "swap").associateWith { 0.0 } +
                mapOf("deposit" to sum("DEPOSIT"), "withdrawal" to sum("WITHDRAWAL"), "int" to sum("INT"), "pl" to sum(null))
            mapOf("trade_date" to d, "rows" to rows)
        }.let { if (r.p("asc")?.toBoolean() == true) it else it.reversed() }
        val offset = r.i("offset") ?: 0; val count = r.i("count") ?: days.size
        return ok(mapOf("begin_balance" to begin, "end_balance" to begin + within.sumOf { it.pl }, "date_statement" to days.drop(offset).take(count),
            "ccy" to a.currency))
    }

    private fun time(v: String?): Long? = v?.toLongOrNull()?.let { if (it < 100_000_000_000) it * 1000 else it }
        ?: v?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it.take(10))!!.time }.getOrNull() }

    // ---- WebSocket ----
    private fun socket(r: Req): MockResponse {
        val sid = r.header("sid") ?: r.p("sid") ?: return error(401, "no_session", "No sid")
        val ses = s.sessions[sid] ?: return error(401, "session_expired", "Unknown or expired session")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets[webSocket] = ses
                log("socket open for ${ses.account.login}")
                webSocket.send(gson.toJson(stateMap(ses.account)))
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (text != "hbr") log("socket message: $text")
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(webSocket); webSocket.close(1000, null) }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.remove(webSocket) }
        })
    }

    private fun send(ses: MarketSession, frame: Any) {
        val text = gson.toJson(frame)
        sockets.forEach { (ws, v) -> if (v === ses) ws.send(text) }
    }

    private fun push(acc: Account, o: Order) {
        sockets.values.distinct().filter { it.account == acc }.forEach { tell(it, o); send(it, stateMap(acc)) }
    }

    /** What each session was last told of each order: its state and what an edit or a partial close changes. */
    private val told = ConcurrentHashMap<MarketSession, MutableMap<String, List<Any?>>>()

    /** The instruments whose symbol info each session was sent. */
    private val symbols = ConcurrentHashMap<MarketSession, MutableSet<String>>()

    private fun Order.version(): List<Any?> = listOf(state, closed, tp, sl, triggerPrice)

    private fun tell(ses: MarketSession, o: Order) {
        told.getOrPut(ses) { ConcurrentHashMap() }[o.id] = o.version()
        send(ses, order(o))
    }

    private fun state(acc: Account) = sockets.values.distinct().filter { it.account == acc }.forEach { send(it, stateMap(acc)) }

    /** One second of market: prices move, then each open socket gets the ticks it subscribed ("r": the rate from the quote currency to the account's), order changes and its account state. */
    fun tick() {
        val changed = s.step()
        val now = System.currentTimeMillis()
        for (ses in sockets.values.distinct()) {
            // The symbol info of an order's instrument the session hasn't had: the app keeps it to show the order with
            ses.account.orders.map { it.symbol }.filter { symbols.getOrPut(ses) { ConcurrentHashMap.newKeySet() }.add(it) }
                .forEach { send(ses, instrument(s.instrument(it), ses)) }
            for (name in ses.subscribed + ses.group + ses.account.orders.map { it.symbol }) {
                val i = s.instruments[name] ?: continue
                send(ses, mapOf("t" to "m", "i" to i.name, "b" to i.bid, "a" to i.ask, "r" to s.toUsd(i.ccy2) / s.toUsd(ses.account.currency), "s" to i.scale.toDouble(), "ts" to now))
            }
            // Orders that changed since the session last heard of them (triggered, closed by TP/SL, or changed here
            // without a request of this socket's app); an unchanged order is not sent again
            (changed.filter { it.account == ses.account } + ses.account.orders.filter { it.version() != told[ses]?.get(it.id) })
                .distinct().forEach { tell(ses, it) }
            send(ses, stateMap(ses.account))
        }
        s.sessions.values.removeIf { now - it.lastUsed > 24 * 3_600_000L && it !in sockets.values }
    }

    fun heartBeat() {
        val frame = gson.toJson(mapOf("t" to "hb", "id" to hbId.incrementAndGet()))
        sockets.keys.forEach { it.send(frame) }
    }

    fun closeSockets() = sockets.keys.forEach { it.close(1001, "shutdown") }

}
