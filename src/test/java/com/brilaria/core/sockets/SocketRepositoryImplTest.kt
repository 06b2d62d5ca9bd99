/*
 * Runs SocketRepositoryImpl against a MockWebServer WebSocket that sends six frames as soon as it
 * opens. The repository gets its URL and sid from a proxied SessionRepository. A collector started
 * before connect gathers the parsed messages. The test then checks the upgrade request's path and
 * header, that only the four known frame types arrive, in order and typed, and that the server
 * received the heartbeat reply.
 */
package com.brilaria.core.sockets

import com.brilaria.core.domain.session.model.TokenInfo
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.socket.model.TradeSocketData
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Parsing of the trading WebSocket frames, told apart by their "t" key, and the heartbeat answer. */
class SocketRepositoryImplTest {

    private val server = MockWebServer()
    /**
     * SupervisorJob keeps one failing child from cancelling the others; tearDown cancels the whole
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val answers = CopyOnWriteArrayList<String>()
    /**
     * Opens on the first text the client sends to the server.
     */
    private val answered = CountDownLatch(1)
    /**
     * Volatile because it is set on the server's socket thread and read in tearDown on the test
     * thread.
     */
    @Volatile private var serverSocket: WebSocket? = null

    /**
     * The non-JSON frame and the unknown "t" frame are there to be dropped, and the extra field in
     * the account frame is there to be ignored.
     */
    private val frames = listOf(
        """{"t":"hb","id":7}""",
        "not json at all",
        """{"t":"unknown","x":1}""",
        """{"t":"m","i":"EURUSD","b":1.1,"a":1.2,"r":0.0,"s":5,"ts":1700000000000}""",
        """{"t":"AccountStateUpdate","equity":1010.5,"balance":1000.0,"freeMargin":900.0,"usedMargin":100.0,
            "customLeverageCoef":1.0,"convPrices":{"EUR":1.1},"sll":0.0,"crb":0.0,"extra":"ignored"}""",
        """{"t":"OrderInfo","id":"42","symbol":"EURUSD","openAmount":1000.0,"opened":true,"openTime":1700000000000,
            "openPrice":1.1,"scale":5}""",
    )

    /**
     * Only getMarketPlaceToken is answered; any other call throws, so the test fails if the
     * repository needs more from the session. The token URL points at the mock server under /mp/.
     */
    private val sessionRepository = Proxy.newProxyInstance(
        SessionRepository::class.java.classLoader,
        arrayOf(SessionRepository::class.java),
    ) { _, method, _ ->
        when (method.name) {
            "getMarketPlaceToken" -> TokenInfo.MarketPlace(sid = "sid-1", token = "tok", url = server.url("/mp/").toString())
            else -> throw UnsupportedOperationException(method.name)
        }
    } as SessionRepository

    @Before
    fun setUp() {
        // Only one upgrade response is queued, so a single connection is served.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSocket = webSocket
                // The frames are sent in list order, which fixes the order the test expects.
                frames.forEach { webSocket.send(it) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                answers += text
                answered.countDown()
            }
        }))
        server.start()
    }

    @After
    fun tearDown() {
        // 1000 is the normal WebSocket close code.
        serverSocket?.close(1000, null)
        scope.cancel()
        server.shutdown()
    }

    @Test
    fun `frames become typed messages, unknown ones are dropped and a heartbeat is answered`() = runBlocking {
        val repository = SocketRepositoryImpl(sessionRepository, scope)
        val received = CopyOnWriteArrayList<TradeSocketData>()
        // UNDISPATCHED runs the block up to its first suspension at once, so collecting has begun
        // before connect is called.
        val collector = scope.launch(start = CoroutineStart.UNDISPATCHED) { repository.observe().collect { received += it } }

        repository.connect()
        // Polls every 20 ms for up to 10 s until four messages are parsed.
        withTimeout(10_000) { while (received.size < 4) delay(20) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The client adds ws/ to the token URL's path.
        assertEquals("/mp/ws/", request.path)
        assertEquals("sid-1", request.getHeader("sid"))

        // Exactly four messages arrive: the non-JSON frame and the unknown type produce nothing.
        assertEquals(4, received.size)
        // The heartbeat with id 7 is parsed as HeartBeat with answer "hbr", and the id is not
        // kept.
        assertEquals(TradeSocketData.HeartBeat(answer = "hbr"), received[0])
        val tick = (received[1] as TradeSocketData.MarketMessageData).data
        assertEquals("EURUSD", tick.instrumentName)
        assertEquals(1.1, tick.bid!!, 0.0)
        assertEquals(1.2, tick.ask!!, 0.0)
        val state = (received[2] as TradeSocketData.AccountStateMessageData).data
        assertEquals(1010.5, state.equity, 0.0)
        assertEquals(1.1, state.convPrices!!["EUR"]!!, 0.0)
        val order = (received[3] as TradeSocketData.OrderInfoMessageData).data
        assertEquals("42", order.id)
        assertTrue(order.opened)

        // The repository sent the heartbeat answer back on its own, without the test replying.
        assertTrue(answered.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("hbr"), answers)

        // Disconnects and stops collecting before tearDown closes the server side and cancels the
        // scope.
        repository.disconnect()
        collector.cancel()
    }
}
