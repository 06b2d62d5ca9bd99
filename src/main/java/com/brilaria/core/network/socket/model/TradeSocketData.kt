package com.brilaria.core.network.socket.model

import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.network.model.account.response.AccountStateResponse
import com.brilaria.core.network.model.order.OrderInfoResponse
import com.brilaria.core.network.model.ticker.TickResponse

/**
 * One message of the trading WebSocket, told apart by its "t" key: "hb" heartbeat, "m" tick,
 * "AccountStateUpdate", "OrderInfo" and "SymbolInfo".
 */
sealed class TradeSocketData : SocketData() {

    /** Server heartbeat; answer is the text frame sent straight back. */
    data class HeartBeat(val answer: String) : TradeSocketData()

    data class MarketMessageData(val data: TickResponse) : TradeSocketData()

    data class AccountStateMessageData(val data: AccountStateResponse) : TradeSocketData()

    data class OrderInfoMessageData(val data: OrderInfoResponse) : TradeSocketData()

    data class InstrumentMessageUpdateData(val data: Instrument) : TradeSocketData()
}
