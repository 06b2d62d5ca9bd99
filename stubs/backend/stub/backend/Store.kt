// The app's backend stand-in: the in-memory state (users, codes, tokens, accounts, instruments and their
// moving prices, orders with profit and loss, leaders and copy rules) and the trading arithmetic.
package stub.backend

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class User(val id: Int, var email: String?, var phone: String?, var password: String) {
    var firstName = ""; var lastName = ""; var country = "GB"; var city = ""; var zip = ""; var address = ""
    var birthday: String? = null; var language = "en"; var state: String? = null
    var emailVerified = false; var phoneVerified = false; var verified = false
    var needsLoginVerification = false
    var twoFaSecret: String? = null; var twoFaEnabled = false; var pendingSecret: String? = null
    val kyc = LinkedHashMap<String, Any?>(); var kycFinalized = false
    val documents = CopyOnWriteArrayList<Document>(); val kycDocuments = CopyOnWriteArrayList<Document>()
    var documentsConfirmed = false; var kycDocumentsConfirmed = false
    val messages = CopyOnWriteArrayList<Message>()
    val pushSubscriptions = ConcurrentHashMap<Int, String>(); var pushLocale = "en"; var fcmToken: String? = null
    val subscriptions = ConcurrentHashMap<String, List<String>>()
    val watched: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    val likedReviews: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    var taxInfo: Map<String, Any?>? = null; var fatca: Map<String, Any?>? = null; var plannedInvestment: String? = null
    var sumSubToken: String? = null
    val login get() = email ?: phone ?: id.toString()
}

class Document(val id: Int, val type: String, val file: String, val created: Long = System.currentTimeMillis())
class Message(val id: Int, val title: String, val body: String, val created: Long, var opened: Boolean = false)
/** A system notice (maintenance): weekly on [dayOfWeek], or from [dateFrom] to [dateTo] (yyyy-MM-dd), between the HH:mm times. */
class Notice(val title: String, val text: String, val startTime: String, val endTime: String,
             val dayOfWeek: String? = null, val dateFrom: String? = null, val dateTo: String? = null, var enabled: Boolean = true)

class Instrument(
    val name: String, val type: String, val sub: String, val ccy1: String, val ccy2: String, val scale: Int,
    var mid: Double, val spreadPips: Double, val lot: Double, val minAmount: Double, val maxAmount: Double, val vol: Double,
) {
    val pip: Double get() = Math.pow(10.0, -(scale - 1).coerceAtLeast(0).toDouble())
    val bid: Double get() = round(mid - spreadPips * pip / 2)
    val ask: Double get() = round(mid + spreadPips * pip / 2)
    val open = mid
    fun round(v: Double): Double = Math.round(v * Math.pow(10.0, scale.toDouble())) / Math.pow(10.0, scale.toDouble())
}

class Order(val id: String, val account: Account, val symbol: String, val amount: Double, var type: String) {
    var openPrice = 0.0; var triggerPrice = 0.0; var tp = 0.0; var sl = 0.0
    var openTime = System.currentTimeMillis(); var closeTime = 0L; var closePrice = 0.0
    var above = false // a pending order triggers when the price rises to (true) or falls to (false) its trigger price
    var closed = 0.0 // amount already closed, same sign as [amount]
    var pl = 0.0; var opened = false; var state = "PENDING"; var operation: String? = null; var comment: String? = null
    val remaining get() = amount - closed
}

/** A closed trade, a deposit or another balance operation, as the history and statement read it. */
class Operation(val id: String, val operation: String?, val symbol: String, val amount: Double, val closeAmount: Double,
                val openPrice: Double, val closePrice: Double, val pl: Double, val openTime: Long, val time: Long, val posId: String?,
                val peer: Account? = null)

class Account(val id: Int, val login: Int, val user: User, val demo: Boolean, val currency: String, var leverage: Int, var balance: Double) {
    var name: String? = if (demo) "Demo" else "Real"
    /** The account class ("server_type") it was opened as: a create-default-<class>-<client> route's class. */
    var serverType = if (demo) "demo" else "classic_ndd"
    var archived = false; var favourite = false; var sll = 0.0; var swapFree = false
    val created = System.currentTimeMillis()
    val orders = CopyOnWriteArrayList<Order>()
    val history = CopyOnWriteArrayList<Operation>()
    val type get() = if (demo) 10 else 1
    val server get() = if (demo) Store.DEMO_SERVER else Store.REAL_SERVER
}

class Leader(val id: Int, val accountId: Int, val name: String, val country: String, val gainPerDay: Double, val ageDays: Int,
             val followers: Int, val fee: Double) {
    val reviews = CopyOnWriteArrayList<Review>()
}

class Review(val id: Int, val author: String, val rating: Int, val text: String, val created: Long, var likes: Int = 0,
             val userId: Int? = null, val language: String = "en")

class CopyRule(val id: Int, val leader: Leader, val follower: Account, var investment: Double, var scale: Double) {
    var stopLoss = 0.0; val created = System.currentTimeMillis(); var copyOpenTrades = true
    var name = leader.name; var autoRescale = false; var minTradeVolume = 0.01; var maxTradeVolume = 5.0; var maxTotalVolume: Double? = null
    var allowedSymbols: List<String> = emptyList()
    private var accrued = 0.0; private var since = created
    /** The leader's daily gain on the investment, accruing only while the rule runs. */
    val profit get() = accrued + if (paused) 0.0 else investment * leader.gainPerDay / 100 * (System.currentTimeMillis() - since) / 86_400_000.0
    var paused = false
        set(value) { accrued = profit; since = System.currentTimeMillis(); field = value }
}

class MarketSession(val sid: String, val account: Account) {
    val subscribed: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The group whose prices stream besides the favourites (subscribe-group; "favorites": none more). */
    @Volatile var group: Set<String> = emptySet()
    val sortIndex = ConcurrentHashMap<String, Int>()
    var lastUsed = System.currentTimeMillis()
}

class Store {
    var baseUrl = "http://127.0.0.1:8765/"
    private val random = SecureRandom()
    private val ids = AtomicInteger(1000)
    fun nextId() = ids.incrementAndGet()

    val users = CopyOnWriteArrayList<User>()
    val accounts = CopyOnWriteArrayList<Account>()
    private val codes = ConcurrentHashMap<String, String>()
    /** What the last code to each destination (by norm) was sent for, and by which channel. */
    val sentFor = ConcurrentHashMap<String, String>()
    val tokens = ConcurrentHashMap<String, User>()
    val marketTokens = ConcurrentHashMap<String, Account>()
    val sessions = ConcurrentHashMap<String, MarketSession>()
    val leaders = CopyOnWriteArrayList<Leader>()
    val copyRules = CopyOnWriteArrayList<CopyRule>()
    val notices = CopyOnWriteArrayList<Notice>()
    /** The partners' invitation codes (affid) that validate-affid accepts. */
    val affids = CopyOnWriteArrayList(listOf("PARTNER100"))

    val instruments = listOf(
        Instrument("EURUSD", "forex", "Majors", "EUR", "USD", 5, 1.0850, 1.2, 100_000.0, 1000.0, 10_000_000.0, 0.00008),
        Instrument("GBPUSD", "forex", "Majors", "GBP", "USD", 5, 1.2700, 1.5, 100_000.0, 1000.0, 10_000_000.0, 0.0001),
        Instrument("USDJPY", "forex", "Majors", "USD", "JPY", 3, 151.20, 1.4, 100_000.0, 1000.0, 10_000_000.0, 0.00008),
        Instrument("AUDUSD", "forex", "Majors", "AUD", "USD", 5, 0.6550, 1.5, 100_000.0, 1000.0, 10_000_000.0, 0.0001),
        Instrument("USDCHF", "forex", "Majors", "USD", "CHF", 5, 0.8800, 1.6, 100_000.0, 1000.0, 10_000_000.0, 0.00008),
        Instrument("EURGBP", "forex", "Crosses", "EUR", "GBP", 5, 0.8540, 1.8, 100_000.0, 1000.0, 10_000_000.0, 0.00007),
        Instrument("XAUUSD", "comod", "Metals", "XAU", "USD", 2, 2350.00, 30.0, 100.0, 1.0, 10_000.0, 0.00015),
        Instrument("XAGUSD", "comod", "Metals", "XAG", "USD", 3, 28.500, 25.0, 5000.0, 50.0, 500_000.0, 0.0002),
        Instrument("US30", "index", "US", "US30", "USD", 1, 39000.0, 20.0, 1.0, 0.1, 1000.0, 0.00015),
        Instrument("GER40", "index", "EU", "GER40", "EUR", 1, 18200.0, 15.0, 1.0, 0.1, 1000.0, 0.00015),
        Instrument("BTCUSD", "crypto", "Crypto", "BTC", "USD", 2, 65000.0, 2000.0, 1.0, 0.01, 100.0, 0.0004),
        Instrument("WTI", "comod", "Energies", "WTI", "USD", 2, 78.50, 4.0, 1000.0, 10.0, 100_000.0, 0.0002),
    ).associateBy { it.name }

    init {
        val demo = User(nextId(), "demo@example.com", "+447700900123", "Demo1234!").apply {
            firstName = "Demo"; lastName = "Trader"; emailVerified = true; phoneVerified = true; verified = true
            city = "London"; zip = "EC1A 1BB"; address = "1 Example Street"; birthday = "1990-01-01"
            messages += Message(nextId(), "Welcome", "Your demo account is ready.", System.currentTimeMillis() - 86_400_000)
            messages += Message(nextId(), "Verification", "Upload your documents to trade on a real account.", System.currentTimeMillis())
        }
        users += demo
        createAccount(demo, true, "USD", 500, 10_000.0)
        val real = createAccount(demo, false, "USD", 100, 1500.0)
        operation(real, "WITHDRAWAL", -200.0)
        transfer(real, createAccount(demo, false, "USD", 100, 0.0).apply { name = "Savings" }, 300.0)
        users += User(nextId(), "verify@example.com", "+447700900124", "Demo1234!").apply {
            firstName = "Verify"; lastName = "Trader"; emailVerified = true; needsLoginVerification = true
        }
        val names = listOf("Alpine Growth" to "CH", "Steady Pips" to "GB", "Golden Trend" to "DE", "Night Scalper" to "CY")
        names.forEachIndexed { i, (n, c) ->
            val owner = User(nextId(), "leader$i@example.com", null, UUID.randomUUID().toString()).apply { firstName = n }
            val acc = createAccount(owner, false, "USD", 200, 50_000.0 + 25_000 * i)
            leaders += Leader(nextId(), acc.login, n, c, 0.05 + 0.04 * i, 120 + 90 * i, 15 + 11 * i, 10.0 + 5 * i).apply {
                reviews += Review(nextId(), "Follower ${i + 1}", 4 + i % 2, "Consistent trading.", System.currentTimeMillis() - 3_600_000L * (i + 5))
            }
        }
    }

    fun createAccount(user: User, demo: Boolean, currency: String = "USD", leverage: Int = if (demo) 500 else 100,
                      balance: Double = if (demo) 10_000.0 else 0.0): Account {
        val acc = Account(nextId(), 5_000_000 + nextId(), user, demo, currency, leverage, 0.0)
        accounts += acc
        if (balance > 0) operation(acc, "DEPOSIT", balance)
        return acc
    }

    fun operation(acc: Account, op: String, amount: Double) {
        acc.balance += amount
        val now = System.currentTimeMillis()
        acc.history += Operation(nextId().toString(), op, "", amount, amount, 0.0, 0.0, amount, now, now, null)
    }

    fun transfer(from: Account, to: Account, amount: Double) {
        val now = System.currentTimeMillis(); val id = nextId().toString()
        from.balance -= amount; to.balance += amount
        from.history += Operation(id, "INT", "", -amount, -amount, 0.0, 0.0, -amount, now, now, null, to)
        to.history += Operation(id, "INT", "", amount, amount, 0.0, 0.0, amount, now, now, null, from)
    }

    // ---- users, codes and tokens ----
    fun findUser(login: String?): User? {
        val l = norm(login ?: return null)
        return users.firstOrNull { norm(it.email ?: "-") == l || norm(it.phone ?: "-") == l || it.id.toString() == l }
    }

    fun norm(dest: String) = if ('@' in dest) dest.trim().lowercase() else dest.filter { it.isDigit() }

    fun sendCode(dest: String, purpose: String): String {
        val code = (100_000 + random.nextInt(900_000)).toString()
        codes[norm(dest)] = code
        sentFor[norm(dest)] = purpose
        log("code for $dest ($purpose): $code")
        return code
    }

    fun lastCode(dest: String): String? = codes[norm(dest)]

    /** Checks and uses up a code sent to [dest]. */
    fun checkCode(dest: String?, code: String?, field: String? = null) {
        if (dest == null || code == null || codes[norm(dest)] != code) fail(422, "invalid_code", "The verification code is wrong or expired", field)
        codes.remove(norm(dest))
    }

    fun token(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user }

    fun userOf(r: Req): User = r.bearer?.let { tokens[it] } ?: fail(401, "unauthorized", "Invalid or expired token")

    fun accountOf(user: User, id: String?): Account =
        accounts.firstOrNull { it.user == user && (it.id.toString() == id || it.login.toString() == id) }
            ?: fail(404, "not_found", "Account $id not found")

    // ---- prices and trading ----
    fun instrument(name: String?): Instrument = instruments[name] ?: fail(404, "unknown_instrument", "Unknown instrument $name")

    /** How many units of [ccy] one unit of USD-based account currency is worth: the factor turning [ccy] into USD. */
    fun toUsd(ccy: String): Double {
        if (ccy == "USD") return 1.0
        instruments["${ccy}USD"]?.let { return it.mid }
        instruments["USD$ccy"]?.let { return 1 / it.mid }
        return when (ccy) { "EUR" -> instruments.getValue("EURUSD").mid; else -> 1.0 }
    }

    fun convPrices(acc: Account): Map<String, Double> =
        (instruments.values.map { it.ccy2 } + listOf("EUR", "GBP", "JPY", "CHF", "AUD")).distinct()
            .associateWith { toUsd(it) / toUsd(acc.currency) }

    fun livePl(o: Order): Double {
        val ins = instrument(o.symbol)
        val price = if (o.amount > 0) ins.bid else ins.ask
        return plOf(o, o.remaining, price)
    }

    fun plOf(o: Order, amount: Double, price: Double): Double {
        val ins = instrument(o.symbol)
        val v = (price - o.openPrice) * amount * toUsd(ins.ccy2) / toUsd(o.account.currency)
        return Math.round(v * 100) / 100.0
    }

    fun usedMargin(acc: Account): Double = acc.orders.filter { it.opened }.sumOf { o ->
        val ins = instrument(o.symbol)
        abs(o.remaining) * o.openPrice * toUsd(ins.ccy2) / toUsd(acc.currency) / acc.leverage
    }.let { Math.round(it * 100) / 100.0 }

    fun equity(acc: Account): Double = Math.round((acc.balance + acc.orders.filter { it.opened }.sumOf { livePl(it) }) * 100) / 100.0

    /** Places a market order, or with [pending] (the app's type "IFTOUCH") an order that opens when the price touches [price]. */
    fun place(acc: Account, symbol: String, amount: Double, price: Double?, tp: Double?, sl: Double?, pending: Boolean): Order {
        val ins = instrument(symbol)
        if (amount == 0.0 || abs(amount) < ins.minAmount || abs(amount) > ins.maxAmount)
            fail(400, "invalid_amount", "Amount must be between ${ins.minAmount} and ${ins.maxAmount}")
        val o = Order(nextId().toString(), acc, symbol, amount, if (pending && price != null && price > 0) "STOP_LIMIT" else "MARKET")
        o.tp = tp ?: 0.0; o.sl = sl ?: 0.0
        if (o.type == "MARKET") open(o) else { o.triggerPrice = ins.round(price!!); o.above = o.triggerPrice > ins.mid }
        checkTpSl(amount > 0, if (o.opened) (if (amount > 0) ins.bid else ins.ask) else o.triggerPrice, o.tp, o.sl)
        if (o.opened) {
            val margin = abs(amount) * o.openPrice * toUsd(ins.ccy2) / toUsd(acc.currency) / acc.leverage
            if (margin > equity(acc) - usedMargin(acc)) fail(400, "not_enough_money", "Not enough free margin")
        }
        acc.orders += o
        return o
    }

    fun open(o: Order) {
        val ins = instrument(o.symbol)
        o.openPrice = if (o.amount > 0) ins.ask else ins.bid
        o.openTime = System.currentTimeMillis(); o.opened = true; o.state = "OPENED"; o.type = "MARKET"
    }

    /** A take profit must lie beyond the reference price in the trade's favour, a stop loss against it (0 = none). */
    fun checkTpSl(buy: Boolean, ref: Double, tp: Double, sl: Double) {
        if (tp > 0 && (if (buy) tp <= ref else tp >= ref)) fail(422, "invalid_tp", "Take profit is on the wrong side of the price")
        if (sl > 0 && (if (buy) sl >= ref else sl <= ref)) fail(422, "invalid_sl", "Stop loss is on the wrong side of the price")
    }

    /** Closes [amount] (null: all that is left) of an open order at the current price; returns the realised P&L. */
    fun close(o: Order, amount: Double? = null, comment: String? = null): Double {
        val ins = instrument(o.symbol)
        val part = amount?.let { Math.copySign(abs(it), o.amount) }?.takeIf { abs(it) < abs(o.remaining) } ?: o.remaining
        val price = if (o.amount > 0) ins.bid else ins.ask
        val pl = plOf(o, part, price)
        o.closed += part
        o.account.balance = Math.round((o.account.balance + pl) * 100) / 100.0
        val now = System.currentTimeMillis()
        o.account.history += Operation(nextId().toString(), null, o.symbol, part, -part, o.openPrice, price, pl, o.openTime, now, o.id)
        if (abs(o.remaining) < 1e-9) {
            o.opened = false; o.state = "CLOSED"; o.closePrice = price; o.closeTime = now; o.pl = pl; o.comment = comment
            o.account.orders.remove(o)
        }
        return pl
    }

    /** One price step: prices move, pending orders trigger, TP/SL and the equity stop loss close orders. */
    fun step(): List<Order> {
        val changed = ArrayList<Order>()
        for (ins in instruments.values) ins.mid = ins.mid * (1 + random.nextGaussian() * ins.vol) + (ins.open - ins.mid) * 0.002
        for (acc in accounts) for (o in acc.orders) {
            val ins = instrument(o.symbol)
            if (!o.opened) {
                val p = if (o.amount > 0) ins.ask else ins.bid
                if (if (o.above) p >= o.triggerPrice else p <= o.triggerPrice) { open(o); changed += o }
                continue
            }
            val p = if (o.amount > 0) ins.bid else ins.ask
            val buy = o.amount > 0
            val tpHit = o.tp > 0 && (if (buy) p >= o.tp else p <= o.tp)
            val slHit = o.sl > 0 && (if (buy) p <= o.sl else p >= o.sl)
            if (tpHit || slHit) { close(o, comment = if (tpHit) "TP" else "SL"); changed += o }
        }
        for (acc in accounts) if (acc.sll > 0 && acc.orders.any { it.opened } && equity(acc) <= acc.sll)
            for (o in acc.orders.filter { it.opened }) { close(o, comment = "ESL"); changed += o }
        return changed
    }

    companion object {
        val DEMO_SERVER = obj("id" to "1", "name" to "MP-Demo", "client" to "mp", "title" to "Demo", "terminal_title" to "Demo",
            "suffix" to "demo", "pub_suffix" to "demo", "mp_server_id" to "1", "server_class" to "demo", "class" to "demo",
            "is_allowed_registration_on_market_place" to true, "mul" to 1.0, "type" to "demo")
        val REAL_SERVER = obj("id" to "2", "name" to "MP-Real", "client" to "mp", "title" to "Real", "terminal_title" to "Real",
            "suffix" to "real", "pub_suffix" to "real", "mp_server_id" to "2", "server_class" to "real", "class" to "real",
            "is_allowed_registration_on_market_place" to true, "mul" to 1.0, "type" to "real")
    }
}
