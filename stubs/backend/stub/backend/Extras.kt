// The app's backend stand-in: historical prices (candles ending at the live price), the signed economic calendar,
// Trading Central's calendar, token and XML articles (levels computed from live prices), the localisation JSON
// (every key the app's code reads, in English made from the key) and the public statistics.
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
        val name = r.p("instrument", "symbol", "name")
        val ins = s.instruments.values.firstOrNull { "${it.ccy1}/${it.ccy2}" == name } ?: s.instrument(name)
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
        Triple("US", "USD", "Non-Farm Payrolls"), Triple("EA", "EUR", "ECB Interest Rate Decision"), Triple("GB", "GBP", "CPI y/y"),
        Triple("JP", "JPY", "BoJ Policy Rate"), Triple("US", "USD", "Initial Jobless Claims"), Triple("DE", "EUR", "Ifo Business Climate"),
        Triple("AU", "AUD", "Employment Change"))

    private class Event(val id: String, val title: String, val region: String, val ccy: String, val time: Long, val importance: Int,
                        val forecast: Double, val previous: Double, val actual: Double?)

    /** The events of each day in [from, to]: three or four a day, in a weekly pattern, actual values once they are past. */
    private fun schedule(from: Long, to: Long): List<Event> {
        val now = System.currentTimeMillis()
        val out = ArrayList<Event>()
        var day = from / 86_400_000 * 86_400_000
        while (day <= to && out.size < 500) {
            val d = (day / 86_400_000).toInt()
            for (k in 0 until 3 + d % 2) {
                val (region, ccy, title) = events[(d + k * 3) % events.size]
                val time = day + (8 + 4 * k + d % 4) * 3_600_000L
                val forecast = ((d * 7 + k * 13) % 40) / 10.0
                out += Event("$d$k", title, region, ccy, time, 1 + (d + k) % 3, forecast, forecast - 0.1,
                    if (time < now) forecast + ((d + k) % 5 - 2) / 10.0 else null)
            }
            day += 86_400_000
        }
        return out.filter { it.time in from..to }
    }

    private fun date(v: String?): Long? = v?.toLongOrNull()?.let { if (it < 100_000_000_000) it * 1000 else it }
        ?: v?.let { t -> listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyyMMdd", "yyyy-MM-dd", "MM/dd/yyyy").firstNotNullOfOrNull { p ->
            runCatching { SimpleDateFormat(p, Locale.US).apply { timeZone = utc; isLenient = false }.parse(t.take(p.replace("'", "").length))!!.time }.getOrNull() } }

    /** CalendarEventsApi: events (RemoteEconomicEventResponse) and timezones (TimeZoneResponse). */
    fun calendar(r: Req): MockResponse {
        if (r.path.endsWith("timezones")) return ok(mapOf("time_zones" to listOf(0, 1, 2, 3, 7, 8).map { h ->
            mapOf("offset" to h * 60, "display_name" to "(UTC+%02d:00)".format(h), "standard_name" to "UTC+$h", "fx_name" to "UTC+$h")
        }))
        val start = date(r.p("startDay")) ?: startOfDay()
        val end = date(r.p("endDay"))?.plus(86_399_999) ?: (start + 86_399_999)
        return ok(schedule(start, end).map { e ->
            mapOf("name" to e.title, "date_time" to mapOf("date" to fmt("yyyy-MM-dd'T'HH:mm:ss", e.time), "time" to fmt("HH:mm", e.time)),
                "country_code" to e.region, "currency" to e.ccy, "volatility" to e.importance, "revised" to null, "actual" to e.actual,
                "pot_actual" to e.actual?.let { "$it%" }, "consensus" to e.forecast, "pot_consensus" to "${e.forecast}%", "previous" to e.previous,
                "pot_previous" to "${e.previous}%", "precision" to 1, "unit" to "%", "all_day" to false, "html_description" to "<p>${e.title} (${e.region})</p>")
        })
    }

    private fun startOfDay() = Calendar.getInstance(utc).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    /** TradingCentralCalendarEventsApi: auth/token and calendar/events (RemoteTradingCentralEconomicEventResponse). */
    fun tradingCentral(r: Req): MockResponse {
        if (r.path.endsWith("auth/token")) {
            val ext = r.p("ext_id") ?: "anonymous"
            return ok(mapOf("token" to "tc-$ext-" + System.currentTimeMillis() / 1000))
        }
        if (r.header("Authorization")?.contains("tc-") != true) fail(401, "unauthorized", "No Trading Central token")
        val start = date(r.p("start")) ?: startOfDay()
        val end = date(r.p("end")) ?: (start + 86_399_999)
        val levels = listOf("low", "medium", "high")
        val countries = r.p("countries")?.split(',')?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
        val vol = r.p("volatility")?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }
        val list = schedule(start, end).filter { e -> (countries == null || e.region in countries) &&
            (vol.isNullOrEmpty() || levels[e.importance - 1] in vol || e.importance.toString() in vol) }
        val size = r.i("size") ?: 50; val page = (r.i("page") ?: 1).coerceAtLeast(1)
        return ok(mapOf("events" to list.drop((page - 1) * size).take(size).map { e ->
            mapOf("actual" to e.actual, "currency" to e.ccy, "description" to "${e.title} (${e.region})", "event_id" to e.id,
                "event_time" to fmt("yyyy-MM-dd'T'HH:mm:ssXXX", e.time), "event_title" to e.title, "event_type" to "economic",
                "forecast" to e.forecast, "importance" to levels[e.importance - 1], "is_day_long_event" to false, "is_plottable" to true,
                "last_update" to fmt("yyyy-MM-dd'T'HH:mm:ssXXX", System.currentTimeMillis()), "previous" to e.previous,
                "reference" to fmt("MMM", e.time), "region_code" to e.region, "revised" to null, "trading_economic_forecast" to e.forecast, "unit" to "%")
        }))
    }

    // ---- Trading Central articles (XML) ----
    /**
     * One article per instrument of the product type (forex, stock, commodities, index, crypto; product "null" = all
     * of them) and per asked term (Intraday, ST, MT): the opinion (-3..3) follows the price's move over the term's span,
     * pivot, targets and the seven support/resistance levels are computed from the live price.
     */
    fun articles(r: Req): MockResponse {
        val product = r.p("product")?.uppercase()?.takeIf { it.isNotBlank() && it != "NULL" }
        val type = mapOf("forex" to "forex", "commodities" to "comod", "index" to "index", "crypto" to "crypto")[r.p("productType")?.lowercase()]
        val list = s.instruments.values.filter { i -> (product == null || i.name == product || product.contains(i.name)) &&
            (r.p("productType") == null || i.type == type) }
        val spans = linkedMapOf("Intraday" to 3_600_000L, "ST" to 86_400_000L, "MT" to 7 * 86_400_000L)
        val terms = (r.p("term") ?: "Intraday,ST,MT").split(',').map { it.trim() }.filter { it in spans }
        val now = System.currentTimeMillis()
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<articles>")
        for (i in list) for (term in terms) {
            val opinions = spans.mapValues { (_, span) ->
                val move = (pathAt(i, now, now) - pathAt(i, now - span, now)) / (i.mid * i.vol * sqrt(span / 60_000.0))
                (move * 2).toInt().coerceIn(-3, 3)
            }
            val opinion = opinions.getValue(term)
            val up = opinion >= 0
            val step = i.mid * i.vol * sqrt(spans.getValue(term) / 60_000.0) / 2
            val pivot = i.round(if (up) i.mid - step else i.mid + step)
            val (t1, t2) = (1..2).map { i.round(if (up) i.mid + it * step else i.mid - it * step) }
            val (a1, a2) = (2..3).map { i.round(if (up) i.mid - it * step else i.mid + it * step) }
            val levels = (3 downTo -3).map { i.round(i.mid + it * step) }
            val label = mapOf("Intraday" to "intraday", "ST" to "short term", "MT" to "medium term").getValue(term)
            val view = when { opinion > 0 -> "the upside prevails"; opinion < 0 -> "under pressure"; else -> "in a range" }
            val id = (now / 3_600_000 % 100_000).toInt() * 1000 + s.instruments.keys.indexOf(i.name) * 10 + spans.keys.indexOf(term)
            xml.append("<article id=\"$id\" status=\"published\"><analysis type=\"$term\"><content><header>")
                .append("<date>${fmt("yyyyMMdd", now)}</date><hour>${fmt("HH:mm", now)}</hour><author>Analyst desk</author>")
                .append("<name>${i.name}</name><media>${s.baseUrl}tc-articles/chart/${i.name}.jpg</media><term>$term</term><option>")
            opinions.forEach { (t, v) -> xml.append("<watch type=\"opinion$t\">$v</watch>") }
            xml.append("<chartlevels><resistance1>${levels[2]}</resistance1><last>${i.bid}</last><support1>${levels[4]}</support1></chartlevels></option>")
                .append("<code type=\"TICKER\">${i.name}</code></header><story><keywords>${i.name}</keywords>")
                .append("<title>${i.name} $label: $view.</title><summary>${i.name}: $view</summary>")
                .append("<paragraph>Pivot: $pivot</paragraph>")
                .append("<paragraph>Our preference: ${if (up) "long positions above $pivot with targets at $t1 &amp; $t2" else "short positions below $pivot with targets at $t1 &amp; $t2"} in extension.</paragraph>")
                .append("<paragraph>Alternative scenario: ${if (up) "below" else "above"} $pivot look for $a1 &amp; $a2.</paragraph>")
                .append("<paragraph>Comment: the last price is ${i.bid}; $view as long as $pivot is ${if (up) "support" else "resistance"}.</paragraph>")
                .append("<paragraph>Supports and resistances:</paragraph>")
            levels.forEach { xml.append("<paragraph>$it</paragraph>") }
            xml.append("</story></content></analysis></article>")
        }
        xml.append("</articles>")
        return MockResponse().setHeader("Content-Type", "application/xml; charset=utf-8").setBody(xml.toString())
    }

    // ---- localisation and statistics ----
    /**
     * The localisation JSON as LocalizationApi parses it, {key: {locale: text}}: every key the app's code reads through
     * stringResource("…"), localization["…"] / .get("…"), a screen's Translations (t.get("…"), translations["…"]) or holds in a *Key constant, a constant of a localization
     * package or of a LocKey object, an enum entry's textKey, or a plural form named in a pluralStringResource/getPlural
     * key lambda (`Quantity.ONE -> "…_plural_one"`, with the call's arguments after the count) (found under -Dbackend.src or
     * src/main/java), in plain English made from the key itself: its words without the area prefix shared by other keys
     * ("general_cancel" gives "Cancel"), with a %s for each argument a call site formats in; the other languages the app
     * offers get the same words marked with their code ("Cancel (es)").
     */
    fun localisation(): MockResponse {
        val keys = HashMap<String, Int>()
        val plain = HashSet<String>() // keys named other than as a plural form: only these make the shared prefixes
        File(System.getProperty("backend.src") ?: "src/main/java").walkTopDown().filter { it.extension == "kt" || it.extension == "java" }.forEach { f ->
            val t = f.readText()
            for (re in KEY_PATTERNS + PLURAL_BRANCH + listOfNotNull(LOCALIZATION_CONSTANT.takeIf { "/localization/" in f.path || "object LocKey" in t },
                    TEXT_KEY_ENTRY.takeIf { "val textKey: String" in t })) for (m in re.findAll(t)) {
                val key = m.groupValues[1].replace(ESCAPE) { it.groupValues[1].toInt(16).toChar().toString() }
                if (re !== PLURAL_BRANCH) plain += key
                keys[key] = maxOf(keys[key] ?: 0, when {
                    re === KEY_CONSTANT || re === LOCALIZATION_CONSTANT || re === TEXT_KEY_ENTRY -> 0
                    re === PLURAL_BRANCH -> pluralArgCount(t, m.range.first)
                    else -> argCount(t, m.range.last)
                })
            }
        }
        val prefixes = HashMap<String, Int>()
        plain.forEach { k -> val w = k.split('_'); for (n in 1 until w.size) prefixes.merge(w.take(n).joinToString("_"), 1, Int::plus) }
        return ok(keys.toSortedMap().mapValues { (key, args) ->
            val words = key.split('_').filter { it.isNotEmpty() }
            var n = 0
            while (n < words.size - 1 && (prefixes[words.take(n + 1).joinToString("_")] ?: 0) >= 5) n++
            val text = words.drop(n).joinToString(" ").replaceFirstChar { it.uppercase() } + " %s".repeat(args)
            mapOf("en" to text) + OTHER_LOCALES.associateWith { "$text ($it)" }
        })
    }

    /** How many format arguments follow a key literal whose closing quote is at [at]: `, a, b)` or `, arrayOf(a, b))`. */
    private fun argCount(t: String, at: Int): Int {
        var i = at + 1 // past the closing quote
        while (i < t.length && t[i].isWhitespace()) i++
        if (i >= t.length || t[i] != ',') return 0
        return formatArgs(split(t, i + 1))
    }

    /** A plural form's arguments: those after the key lambda and the count of the pluralStringResource/getPlural call around [at]. */
    private fun pluralArgCount(t: String, at: Int): Int {
        val call = PLURAL_CALL.findAll(t.substring(0, at)).lastOrNull() ?: return 0
        return formatArgs(split(t, call.range.last + 1).drop(2))
    }

    /** How many format arguments a call's [args] after the key give: a vararg list, or one `arrayOf(a, b)` (also as `args = …`). */
    private fun formatArgs(args: List<String>): Int {
        val first = args.firstOrNull()?.removePrefix("args")?.trimStart(' ', '=') ?: return 0
        return if (args.size == 1 && first.startsWith("arrayOf(")) split(first, "arrayOf(".length).size else args.size
    }

    /** The arguments of a list from [from] to its closing bracket, split at its own commas (a trailing comma adds none). */
    private fun split(t: String, from: Int): List<String> {
        val args = ArrayList<String>(); var depth = 0; val cur = StringBuilder(); var i = from
        while (i < t.length && depth >= 0) {
            val c = t[i++]
            when {
                c in "([{" -> depth++
                c in ")]}" -> depth--
            }
            if (depth < 0 || (c == ',' && depth == 0)) { args += cur.toString().trim(); cur.clear() } else cur.append(c)
        }
        return args.filter { it.isNotBlank() }
    }

    /** An example picture of a document type (document_example_base_url: <type>/[<locale>/]example.jpg): a card with its name. */
    fun documentExample(r: Req): MockResponse {
        val img = java.awt.image.BufferedImage(480, 300, java.awt.image.BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = java.awt.Color(0xE8EEF4); fillRect(0, 0, 480, 300)
            color = java.awt.Color(0x3A6EA5); fillRect(24, 60, 140, 180)
            color = java.awt.Color(0x1C2B3A); drawString(r.segments.first().replace('_', ' ').uppercase(), 190, 80)
            (0 until 5).forEach { fillRect(190, 110 + it * 25, 240 - it * 30, 8) }
            dispose()
        }
        val out = okio.Buffer()
        javax.imageio.ImageIO.write(img, "jpg", out.outputStream())
        return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(out)
    }

    fun statistics(): MockResponse {
        val open = s.accounts.sumOf { a -> a.orders.count { it.opened } }
        val closed = s.accounts.sumOf { a -> a.history.count { it.operation == null } }
        return ok(mapOf("accounts" to s.accounts.size, "open_orders" to open, "total_orders" to open + closed))
    }

    private companion object {
        /** The app's other languages (supported_languages_codes, as AppLocalizationFactory names them). */
        val OTHER_LOCALES = listOf("es", "pt")
        /** A key's letter or digit: any alphabet's lower case, also written as a \uXXXX escape (decoded by [ESCAPE]). */
        const val CH = """(?:[\p{Ll}0-9]|\\u[0-9a-fA-F]{4})"""
        val ESCAPE = Regex("""\\u([0-9a-fA-F]{4})""")
        val KEY_CONSTANT = Regex("""\b\w*(?:Key|KEY)\w*\s*(?::\s*String\s*)?=\s*"([a-z]$CH*(?:_$CH+)+)"""")
        val LOCALIZATION_CONSTANT = Regex("""const val \w+\s*(?::\s*String\s*)?=\s*"([a-z]$CH*(?:_$CH+)+)"""")
        /** A plural form's key in a key lambda's branch: `Quantity.FEW, Quantity.MANY -> "days_plural_few"`. */
        val PLURAL_BRANCH = Regex("""Quantity\.[A-Z]+(?:\s*,\s*Quantity\.[A-Z]+)*\s*->\s*"([a-z]$CH*(?:_$CH+)+)"""")
        val PLURAL_CALL = Regex("""\b(?:pluralStringResource|getPlural)\(""")
        /** An enum entry `NAME("id", "text_key")` of an enum whose constructor takes a textKey. */
        val TEXT_KEY_ENTRY = Regex("""^\s*[A-Z][A-Z0-9_]*\(\s*"[^"]*"\s*,\s*"([a-z]$CH*(?:_$CH+)+)"\s*\)""", RegexOption.MULTILINE)
        val KEY_PATTERNS = listOf(Regex("""stringResource\(\s*"((?:$CH|[A-Z_.\-])+)""""),
            Regex("""[Ll]ocali[sz]ation\w*(?:\(\))?\??(?:\.get)?[(\[]\s*"((?:$CH|[A-Z_.\-])+)""""),
            Regex("""(?:\bt|[Tt]ranslations)(?:\.get)?[(\[]\s*"((?:$CH|[A-Z_.\-])+)""""), KEY_CONSTANT)
    }
}
