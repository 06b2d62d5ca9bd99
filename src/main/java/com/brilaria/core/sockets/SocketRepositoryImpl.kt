/*
 * Keeps one WebSocket open to the market server and republishes its decoded messages as a shared
 * flow. connect() runs under a mutex. It tears down any earlier job and HTTP client, builds a new
 * OkHttp-backed client, reads the URL and sid from the session repository, and launches the
 * reading loop in the application scope. Each text frame goes through parseTradeSocketMessage,
 * which chooses a message type from the "t" field. Heartbeats are answered on the socket before
 * they are emitted. disconnect() takes the same mutex, so its teardown never interleaves with a
 * connect().
 */
package com.brilaria.core.sockets

import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.model.account.response.AccountStateResponse
import com.brilaria.core.network.model.order.OrderInfoResponse
import com.brilaria.core.network.model.ticker.TickResponse
import com.brilaria.core.network.socket.model.TradeSocketData
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.io.EOFException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

class SocketRepositoryImpl(
    private val sessionRepository: SessionRepository,
    @ApplicationScope private val appScope: CoroutineScope,
) : SocketRepository {
    /**
     * Unknown keys are ignored, so extra server fields don't fail decoding. The same instance is
     * handed to the client's content negotiation.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val connectionMutex = Mutex()
    /**
     * With no replay, a new collector sees only later messages. Emit never suspends: once 64 items
     * are waiting for a slow collector, the oldest is dropped.
     */
    private val _messages = MutableSharedFlow<TradeSocketData>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private var client: HttpClient? = null
    private var socketJob: Job? = null
    /**
     * Becomes true only inside the launched coroutine after the handshake finishes. A connect()
     * that arrives before then still cancels and restarts the pending job.
     */
    private var isConnected: Boolean = false

    override fun observe(): Flow<TradeSocketData> = _messages.asSharedFlow()

    override suspend fun connect() {
        connectionMutex.withLock {
            if (isConnected) {
                return@withLock
            }

            // Joining waits for the old coroutine's catch block to run resetClientConnection.
            // Without the wait, that cleanup could null out the client built just below.
            socketJob?.cancelAndJoin()
            socketJob = null
            resetClientConnection()

            client = HttpClient(OkHttp) {
                install(WebSockets)

                install(ContentNegotiation) {
                    json(json)
                }
            }

            val marketInfo = sessionRepository.getMarketPlaceToken()
            val socketUrl = "${marketInfo.url}ws/".replaceFirst("https://", "wss://").replaceFirst("http://", "ws://")
            socketJob = appScope.launch {
                try {
                    // Suspends for the whole session and returns once the incoming channel closes.
                    client?.webSocket(
                        method = HttpMethod.Get,
                        request = {
                            url(socketUrl)
                            header("sid", marketInfo.sid)
                        },
                    ) {
                        isConnected = true
                        Timber.i("WebSocket connected")
                        for (frame in incoming) {
                            // Binary and control frames are skipped.
                            if (frame is Frame.Text) {
                                val text = frame.readText()
                                val data = parseTradeSocketMessage(text)
                                // A null result, from an unknown or unparsable message, is dropped
                                // without being emitted.
                                when (data) {
                                    is TradeSocketData.HeartBeat -> {
                                        // Answer the server heartbeat before publishing it
                                        outgoing.send(Frame.Text(data.answer))
                                        _messages.emit(data)
                                    }

                                    else -> data?.let { _messages.emit(it) }
                                }
                            }
                        }
                    }
                } catch (ce: CancellationException) {
                    Timber.i("WebSocket coroutine cancelled")
                    resetClientConnection()
                    // Rethrowing lets the job end as cancelled, so the cancelAndJoin callers
                    // return normally.
                    throw ce
                } catch (e: EOFException) {
                    Timber.i(
                        "WebSocket closed normally (EOFException), likely due to logout or session removal.",
                    )
                    resetClientConnection()
                } catch (e: SSLException) {
                    // A connection-abort message is logged at info level and any other SSL failure
                    // as an error. Both paths close the client.
                    if (e.message?.contains("Software caused connection abort", ignoreCase = true) == true) {
                        Timber.i("WebSocket closed due to connection abort (network issue): ${e.message}")
                    } else {
                        Timber.e(e, "WebSocket SSLException")
                    }
                    resetClientConnection()
                } catch (e: Exception) {
                    Timber.e(e, "WebSocket connection failed")
                    resetClientConnection()
                } finally {
                    // Runs on every exit, including a server close that ends the loop without an
                    // exception. In that case the client stays set until the next connect() or
                    // disconnect() closes it.
                    isConnected = false
                }
            }
        }
    }


    override suspend fun disconnect() {
        connectionMutex.withLock {
            Timber.i("Disconnecting WebSocket")
            // Waits for the socket coroutine's own cleanup first. The reset that follows then
            // finds a null client and does nothing.
            socketJob?.cancelAndJoin()
            socketJob = null
            resetClientConnection()
            isConnected = false
        }
    }

    /**
     * A failure to close is only logged, and the client is cleared either way, so the next
     * connect() always builds a new one.
     */
    private fun resetClientConnection() {
        try {
            client?.close()
        } catch (e: Exception) {
            Timber.w(e, "Failed to close socket HttpClient")
        } finally {
            client = null
        }
    }

    private fun parseTradeSocketMessage(rawData: String): TradeSocketData? {
        return try {
            val jsonElement = json.parseToJsonElement(rawData)
            val jsonObject = jsonElement.jsonObject
            // A missing "t" yields null and so no message. A non-object payload or a non-primitive
            // "t" throws and is caught below.
            val messageType = jsonObject["t"]?.jsonPrimitive?.content

            when (messageType) {
                "hb" -> TradeSocketData.HeartBeat(answer = "hbr")
                "SymbolInfo" -> {
                    // The whole object, "t" included, is decoded into the model. ignoreUnknownKeys
                    // lets fields the model lacks pass.
                    val instrument = json.decodeFromJsonElement<Instrument>(jsonElement)
                    TradeSocketData.InstrumentMessageUpdateData(data = instrument)
                }
                "AccountStateUpdate" -> {
                    val account = json.decodeFromJsonElement<AccountStateResponse>(jsonElement)
                    TradeSocketData.AccountStateMessageData(data = account)
                }
                "m" -> {
                    val tick = json.decodeFromJsonElement<TickResponse>(jsonElement)
                    TradeSocketData.MarketMessageData(data = tick)
                }
                "OrderInfo" -> {
                    val orderInfo = json.decodeFromJsonElement<OrderInfoResponse>(jsonElement)
                    TradeSocketData.OrderInfoMessageData(data = orderInfo)
                }
                else -> null
            }
        } catch (e: Exception) {
            // A decoding failure costs only this frame: null is returned and the reading loop goes
            // on.
            Timber.e(e, "Failed to parse socket message")
            null
        }
    }
}
