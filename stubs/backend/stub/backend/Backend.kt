// The app's backend stand-in: a small working server on 127.0.0.1 (okhttp3 MockWebServer with a real
// Dispatcher) for the Trader Room REST API, the Marketplace REST API and its WebSocket feed, historical
// prices, the calendars, Trading Central's XML articles, the localisation JSON and the public statistics.
// All state lives in memory (Store); every reply is computed from it.
//
// Start alone:   stub.backend.BackendKt.main  (args: [port], default 8765)
// From a test:   val b = Backend().start(8765) ... b.shutdown()
// Seeded user:   demo@example.com / Demo1234!  (phone +447700900123; a USD demo account with 10,000 and two real USD
//                accounts with a deposit, a withdrawal and a transfer between them)
//                verify@example.com / Demo1234!  (log-in answers "invalid_verification" until a login code is verified)
// Codes sent by "e-mail"/"SMS" are printed to stdout ("[backend] code for <dest>: <code>") and readable with
// Backend.lastCode(dest). The app's base URLs (res values / remote_config_defaults.xml) point at:
//   Trader Room (tr_api_base_url, traderroom_base_url)           http://127.0.0.1:8765/
//   Marketplace (handed out in marketplace-token.marketplace_url) http://127.0.0.1:8765/mp/   WebSocket: ws://127.0.0.1:8765/mp/ws/
//   Historical data (url_historical_data_*)                        http://127.0.0.1:8765/history/
//   Economic calendar (economic_calendar_base_url)                 http://127.0.0.1:8765/calendar/
//   Trading Central calendar (tradingcentral_calendar_events_api_base_url) http://127.0.0.1:8765/tc/
//   Trading Central articles (trading_central_base_url)            http://127.0.0.1:8765/tc-articles/
//   Localisation JSON (localization_base_url): v0/b/…/current_version.json; statistics: en/statistics/public/server.js;
//   legal documents (remote_config_defaults.xml): legal/*.pdf; document examples (document_example_base_url): <type>/[<locale>/]example.jpg
// Errors: Trader Room {"type","message","code"}; Marketplace and calendars {"error": message}.
package stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Backend {
    private val server = MockWebServer()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-ticker").apply { isDaemon = true } }
    val store = Store()
    /** The legal documents handed out (legal/<name>.pdf), in order. */
    val legalServed = CopyOnWriteArrayList<String>()
    private val traderRoom = TraderRoom(store)
    private val market = Marketplace(store)
    private val extras = Extras(store)
    var port = DEFAULT_PORT
        private set

    /** Starts listening on 127.0.0.1:[port]; prices move once a second, heart-beats go out every 10 s. */
    fun start(port: Int = DEFAULT_PORT): Backend {
        this.port = port
        store.baseUrl = "http://127.0.0.1:$port/"
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(Req(request))
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        timer.scheduleAtFixedRate({ guard { market.tick() } }, 1, 1, TimeUnit.SECONDS)
        timer.scheduleAtFixedRate({ guard { market.heartBeat() } }, 10, 10, TimeUnit.SECONDS)
        log("listening on ${store.baseUrl} (marketplace ${store.baseUrl}mp/)")
        return this
    }

    fun shutdown() {
        timer.shutdownNow()
        market.closeSockets()
        server.shutdown()
    }

    /** The last code sent to an e-mail address or phone number (registration, log-in, reset, verification, 2FA). */
    fun lastCode(destination: String): String? = store.lastCode(destination)

    /** The current 2FA code of a user who has set up 2FA (or is setting it up), as an authenticator app shows it. */
    fun twoFaCode(login: String): String? = store.findUser(login)?.let { it.twoFaSecret ?: it.pendingSecret }?.let { Totp.code(it) }

    private fun guard(block: () -> Unit) = try { block() } catch (e: Exception) { log("ticker: $e") }

    private fun handle(r: Req): MockResponse = try {
        val p = r.path
        when {
            p.startsWith("mp/") -> market.handle(r, p.removePrefix("mp/"))
            p.startsWith("history") -> extras.history(r)
            p.startsWith("calendar") -> extras.calendar(r)
            p.startsWith("tc-articles") -> extras.articles(r)
            p.startsWith("tc/") || p == "tc" -> extras.tradingCentral(r)
            p.endsWith("current_version.json") -> extras.localisation()
            p.endsWith("statistics/public/server.js") -> extras.statistics()
            p.endsWith("/example.jpg") -> extras.documentExample(r)
            p.startsWith("legal/") -> MockResponse().also { legalServed += p }.setHeader("Content-Type", "application/pdf").setBody(pdf(r.segments.last()))
            p.startsWith("traderroom/") -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>${r.segments[1]}</h1><p>Account ${r.p("account")}</p></body></html>")
            p.startsWith("api/trader/") || p.startsWith("push-notifications") -> traderRoom.handle(r)
            else -> notFound(r)
        }
    } catch (e: ApiError) {
        error(e.status, e.type, e.message ?: "", plain = r.path.startsWith("mp/") || r.path.startsWith("calendar") || r.path.startsWith("tc"), field = e.field)
    } catch (e: Exception) {
        log("${r.method} ${r.path}: $e")
        error(500, "server_error", e.toString())
    }

    companion object {
        const val DEFAULT_PORT = 8765
    }
}

fun main(args: Array<String>) {
    val backend = Backend().start(args.firstOrNull()?.toIntOrNull() ?: Backend.DEFAULT_PORT)
    Runtime.getRuntime().addShutdownHook(Thread { backend.shutdown() })
    Thread.currentThread().join()
}

internal fun log(message: String) = println("[backend] $message")

internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/**
 * A failed request. The Trader Room's error body carries "type", "message" and "code" (its extractor reads "error" only
 * as an object), and for a [field] error also "errors": {"children": {field: {"errors": [message]}}}; the Marketplace's
 * and the calendars' carry the message as the string "error".
 */
class ApiError(val status: Int, val type: String, message: String, val field: String? = null) : RuntimeException(message)

internal fun fail(status: Int, type: String, message: String, field: String? = null): Nothing = throw ApiError(status, type, message, field)

/** One request, with its parameters looked up in the query, a form body or a JSON body (at any depth). */
class Req(val raw: RecordedRequest) {
    val method: String = raw.method ?: "GET"
    val url = raw.requestUrl!!
    val path: String = url.encodedPath.trimStart('/').let { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
    val segments: List<String> = path.split('/').filter { it.isNotEmpty() }
    val bytes: ByteArray = raw.body.readByteArray()
    val text = String(bytes, Charsets.UTF_8)
    val json: JsonElement? = text.trim().takeIf { it.startsWith("{") || it.startsWith("[") }
        ?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
    private val form: Map<String, String> =
        if (raw.getHeader("Content-Type")?.contains("urlencoded") == true) text.split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        else emptyMap()

    fun header(name: String): String? = raw.getHeader(name)
    val bearer: String? get() = header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    /** The first of [names] found in the query, the form, multipart fields or the JSON body (searched depth-first). */
    fun p(vararg names: String): String? {
        for (n in names) {
            url.queryParameter(n)?.let { return it }
            form[n]?.let { return it }
            multipart[n]?.let { return it }
            json?.let { find(it, n) }?.let { return it }
        }
        return null
    }

    fun d(vararg names: String): Double? = p(*names)?.toDoubleOrNull()
    fun i(vararg names: String): Int? = p(*names)?.toDoubleOrNull()?.toInt()
    fun obj(): JsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** Plain fields of a multipart body (files are kept as their file names). */
    val multipart: Map<String, String> by lazy {
        val type = header("Content-Type") ?: ""
        if (!type.startsWith("multipart")) return@lazy emptyMap<String, String>()
        val boundary = type.substringAfter("boundary=").trim('"')
        text.split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"?([^\";\r\n]*)").find(part)?.groupValues?.get(1) ?: return@mapNotNull null // quoted or not
            val file = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1)
            name to (file ?: part.substringAfter("\r\n\r\n", "").trimEnd('\r', '\n', '-'))
        }.toMap()
    }

    private fun find(e: JsonElement, name: String): String? {
        if (e.isJsonObject) {
            val o = e.asJsonObject
            o.get(name)?.takeIf { !it.isJsonNull }?.let { return if (it.isJsonPrimitive) it.asString else it.toString() }
            for ((_, v) in o.entrySet()) if (v.isJsonObject) find(v, name)?.let { return it }
        }
        return null
    }
}

internal fun ok(body: Any?): MockResponse = MockResponse().setResponseCode(200)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

internal fun noContent(): MockResponse = MockResponse().setResponseCode(204)

internal fun error(status: Int, type: String, message: String, plain: Boolean = false, field: String? = null): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(gson.toJson(if (plain) mapOf("error" to message, "type" to type) else mapOf("type" to type, "message" to message, "code" to status) +
        (field?.let { mapOf("errors" to mapOf("children" to mapOf(it to mapOf("errors" to listOf(message))))) } ?: emptyMap())))

internal fun notFound(r: Req): MockResponse {
    log("no such endpoint: ${r.method} /${r.path}")
    return error(404, "not_found", "No endpoint ${r.method} /${r.path}")
}

/**
 * A JSON object whose snake_case keys are also given in camelCase, for replies whose response class names
 * its fields either way (Gson, Moshi and kotlinx all skip keys they don't know).
 */
internal fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> {
    val m = LinkedHashMap<String, Any?>()
    for ((k, v) in pairs) {
        m[k] = v
        if ('_' in k) m[k.split('_').mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercase() } }.joinToString("")] = v
    }
    return m
}
