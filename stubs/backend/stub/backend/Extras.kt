// The app's backend stand-in: historical prices (candles ending at the live price), the signed economic calendar,
// Trading Central's calendar, token and XML articles (levels computed from live prices), the localisation JSON
// (the app's own string resources) and the public statistics.
package stub.backend

import okhttp3.mockwebserver.MockResponse
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class Extras(private val s: Store) {
    private val utc = TimeZone.getTimeZone("UTC")
    private fun fmt(p: String, t: Long) = SimpleDateFormat(p, Locale.US).apply { timeZone = utc }.format(Date(t))

    // ---- historical prices ----
    /** Period in ms from forms like 1, 60 (minutes), m1, 1m, M15, H1, 4h, D1, 1d, W1, 1w, MN1, 1M, ONE_HOUR. */
    private fun period(p: String?): Long {
        val v = p?.trim() ?: return 60_000
        val words = mapOf("ONE" to 1, "FIVE" to 5, "TEN" to 10, "FIFTEEN" to 15, "THIRTY" to 30, "FOUR" to 4)
        if ('_' in v) {
            val (n, u) = v.uppercase().split('_', limit = 2)
            return (words[n] ?: 1) * unit(u.take(3))
        }
        val n = Regex("\\d+").find(v)?.value?.toLong() ?: 1
        val u = v.filter { it.isLetter() }
        return n * if (u.isEmpty()) 60_000 else unit(u)
    }

    private fun unit(u: String): Long = when {
        u == "M" || u.startsWith("MN") || u.uppercase().startsWith("MON") -> 30L * 86_400_000
        u.lowercase().startsWith("m") -> 60_000
        u.lowercase().startsWith("h") -> 3_600_000
        u.lowercase().startsWith("d") -> 86_400_000
        u.lowercase().startsWith("w") -> 7L * 86_400_000
        else -> 60_000
    }

    /** A smooth, repeatable path through time that passes through the live price now. */
    private fun pathAt(i: Instrument, t: Long, now: Long): Double {
        val seed = i.name.hashCode() % 100
        fun f(x: Long): Double {
            val h = x / 3_600_000.0
            return 0.02 * sin(h / 97.0 + seed) + 0.008 * sin(h / 13.0 + seed * 2) + 0.003 * sin(h / 1.7 + seed * 3) + 0.001 * sin(x / 47_000.0)
        }
        return i.mid * exp((f(t) - f(now)) * (i.vol / 0.0001))
    }

    fun history(r: Req): MockResponse {
        val ins = s.instrument(r.p("instrument", "symbol", "name"))
        val per = period(r.p("period"))
        val limit = (r.i("limit") ?: 300).coerceIn(1, 2000)
        val now = System.currentTimeMillis()
        val anchor = r.p("date")?.toLongOrNull()?.let { if (it < 100_000_000_000) it * 1000 else it }?.coerceAtMost(now) ?: now
        val forward = r.p("action")?.lowercase()?.let { "after" in it || "next" in it || "forward" in it } ?: false
        val last = anchor / per * per
        val starts = if (forward) (1..limit).map { last + it * per }.filter { it <= now } else (limit - 1 downTo 0).map { last - it * per }
        val ask = r.p("side")?.uppercase() == "ASK"
        val half = ins.spreadPips * ins.pip / 2 * if (ask) 1 else -1
        val entries = starts.map { t ->
            val pts = (0..4).map { k -> pathAt(ins, (t + per * k / 4).coerceAtMost(now), now) + half }
            val open = pts.first(); val close = pts.last()
            val wick = (pts.max() - pts.min()) * 0.15 + ins.pip
            mapOf("ts" to t, "open" to ins.round(open), "close" to ins.round(close), "high" to ins.round(pts.max() + wick),
                "low" to ins.round(pts.min() - wick), "amount" to (100 + (sqrt(per / 60_000.0) * 10 * (1 + sin(t / 1e7)))).toFloat(),
                "o" to ins.round(open), "c" to ins.round(close), "h" to ins.round(pts.max() + wick), "l" to ins.round(pts.min() - wick))
        }
        return ok(if (r.p("candles")?.toBoolean() == false) entries.map { it + ("price" to it["close"]) } else entries)
    }

    // ---- calendars ----
    private val events = listOf(
        Triple("US", "USD", "Non-Farm Payrolls"), Triple("EU", "EUR", "ECB Interest Rate Decision"), Triple("GB", "GBP", "CPI y/y"),
        Triple("JP", "JPY", "BoJ Policy Rate"), Triple("US", "USD", "Initial Jobless Claims"), Triple("DE", "EUR", "Ifo Business Climate"),
        Triple("AU", "AUD", "Employment Change"))

    /** The events of each day in [from, to]: one or two a day, in a weekly pattern, actual values once they are past. */
    private fun schedule(from: Long, to: Long): List<Map<String, Any?>> {
        val now = System.currentTimeMillis()
        val out = ArrayList<Map<String, Any?>>()
        var day = from / 86_400_000 * 86_400_000
        while (day <= to && out.size < 500) {
            val d = (day / 86_400_000).toInt()
            for (k in 0 until 1 + d % 2) {
                val (region, ccy, title) = events[(d + k * 3) % events.size]
                val time = day + (8 + 5 * k + d % 4) * 3_600_000L
                val forecast = ((d * 7 + k * 13) % 40) / 10.0
                val actual = if (time < now) forecast + ((d + k) % 5 - 2) / 10.0 else null
                out += mapOf("id" to "$d$k", "eventId" to "$d$k", "name" to title, "eventTitle" to title, "title" to title,
                    "regionCode" to region, "countryCode" to region, "currency" to ccy, "eventTime" to fmt("yyyy-MM-dd'T'HH:mm:ss'Z'", time),
                    "dateTime" to mapOf("date" to fmt("yyyy-MM-dd'T'HH:mm:ss", time), "utcOffset" to 0, "timestamp" to time),
                    "importance" to 1 + (d + k) % 3, "volatility" to 1 + (d + k) % 3, "forecast" to forecast, "consensus" to forecast,
                    "previous" to forecast - 0.1, "actual" to actual, "revised" to null, "unit" to "%", "precision" to "1",
                    "isDayLongEvent" to false, "allDay" to false, "isPlottable" to true, "eventType" to "economic", "lastUpdate" to now,
                    "reference" to fmt("MMM", time), "tradingEconomicForecast" to forecast, "description" to "$title ($region)",
                    "htmlDescription" to "<p>$title ($region)</p>", "potActual" to actual, "potConsensus" to forecast, "potPrevious" to forecast - 0.1)
            }
            day += 86_400_000
        }
        return out.filter { (it["dateTime"] as Map<*, *>)["timestamp"] as Long in from..to }
    }

    private fun date(v: String?): Long? = v?.toLongOrNull()?.let { if (it < 100_000_000_000) it * 1000 else it }
        ?: v?.let { t -> listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyyMMdd", "yyyy-MM-dd", "MM/dd/yyyy").firstNotNullOfOrNull { p ->
            runCatching { SimpleDateFormat(p, Locale.US).apply { timeZone = utc; isLenient = false }.parse(t.take(p.replace("'", "").length))!!.time }.getOrNull() } }

    fun calendar(r: Req): MockResponse {
        if (r.path.contains("zone", true)) return ok(listOf(0, 1, 2, 3, 7, 8).map { h ->
            mapOf("offset" to h * 60, "displayName" to "(UTC+%02d:00)".format(h), "standardName" to "UTC+$h", "fxName" to "UTC+$h")
        })
        val start = date(r.p("startDay", "start")) ?: startOfDay()
        val end = date(r.p("endDay", "end"))?.plus(86_399_999) ?: (start + 86_399_999)
        return ok(schedule(start, end))
    }

    private fun startOfDay() = Calendar.getInstance(utc).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    fun tradingCentral(r: Req): MockResponse {
        if (r.method == "POST" || r.path.contains("token", true) || r.path.contains("auth", true)) {
            val ext = r.p("extId", "ext_id") ?: "anonymous"
            return ok(mapOf("token" to "tc-$ext-" + System.currentTimeMillis() / 1000))
        }
        val start = date(r.p("start")) ?: startOfDay()
        val end = date(r.p("end")) ?: (start + 86_399_999)
        val countries = r.p("countries")?.split(',')?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
        val vol = r.p("volatility")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
        val list = schedule(start, end).filter { e -> (countries == null || e["regionCode"] in countries) && (vol.isNullOrEmpty() || e["importance"] in vol) }
        val size = r.i("size") ?: 50; val page = r.i("page") ?: 0
        return ok(mapOf("events" to list.drop(page * size).take(size), "total" to list.size))
    }

    // ---- Trading Central articles (XML) ----
    fun articles(r: Req): MockResponse {
        val product = r.p("product")?.uppercase()
        val list = s.instruments.values.filter { product == null || it.name == product || product.contains(it.name) }
        val now = System.currentTimeMillis()
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<articles>")
        for (i in list) {
            val trend = pathAt(i, now, now) - pathAt(i, now - 4 * 3_600_000, now)
            val up = trend >= 0
            val range = i.mid * i.vol * 60
            val res = i.round(i.mid + range); val sup = i.round(i.mid - range)
            val pivot = if (up) sup else res
            val title = "${i.name}: ${if (up) "the upside prevails" else "under pressure"}"
            xml.append("<article id=\"${i.name}-${now / 3_600_000}\" status=\"published\"><analysis type=\"${r.p("term") ?: "ST"}\"><content><header>")
                .append("<date>${fmt("yyyy-MM-dd", now)}</date><hour>${fmt("HH:mm", now)}</hour><author>Analyst desk</author>")
                .append("<name>${i.name}</name><media>technical</media><term>${r.p("term") ?: "ST"}</term>")
                .append("<option><watch type=\"${if (up) "up" else "down"}\">${i.round(if (up) res else sup)}</watch>")
                .append("<chartlevels><resistance1>$res</resistance1><last>${i.bid}</last><support1>$sup</support1></chartlevels></option>")
                .append("<code type=\"ticker\">${i.name}</code></header><story><keywords>${i.name}</keywords><title>$title</title>")
                .append("<summary>$title</summary><paragraph>Our pivot point stands at $pivot. The last price is ${i.bid}; ")
                .append(if (up) "as long as $sup holds, look for $res." else "as long as $res caps, look for $sup.")
                .append("</paragraph><paragraph>Alternative: a break of $pivot would change the outlook.</paragraph></story></content></analysis></article>")
        }
        xml.append("</articles>")
        return MockResponse().setHeader("Content-Type", "application/xml; charset=utf-8").setBody(xml.toString())
    }

    // ---- localisation and statistics ----
    /** The app's own strings (values/ and values-xx/ under -Dbackend.res or src/main/res) by language. */
    fun localisation(): MockResponse {
        val res = File(System.getProperty("backend.res") ?: "src/main/res")
        val out = LinkedHashMap<String, MutableMap<String, String>>()
        res.listFiles { f -> f.isDirectory && f.name.startsWith("values") }?.forEach { dir ->
            val lang = dir.name.removePrefix("values").removePrefix("-").substringBefore('-').ifEmpty { "en" }
            if (lang.length != 2) return@forEach
            dir.listFiles { f -> f.name.endsWith(".xml") }?.forEach { f ->
                Regex("<string name=\"([^\"]+)\"[^>]*>(.*?)</string>", RegexOption.DOT_MATCHES_ALL).findAll(f.readText()).forEach {
                    out.getOrPut(lang) { LinkedHashMap() }[it.groupValues[1]] = it.groupValues[2].replace("\\'", "'").replace("\\\"", "\"")
                }
            }
        }
        if (out.isEmpty()) out["en"] = mutableMapOf()
        return ok(out)
    }

    fun statistics(): MockResponse {
        val open = s.accounts.sumOf { a -> a.orders.count { it.opened } }
        val closed = s.accounts.sumOf { a -> a.history.count { it.operation == null } }
        return ok(mapOf("accounts" to s.accounts.size, "open_orders" to open, "total_orders" to open + closed))
    }
}
