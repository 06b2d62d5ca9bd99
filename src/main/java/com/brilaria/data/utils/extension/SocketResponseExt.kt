package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.network.model.account.response.AccountStateResponse
import com.brilaria.core.network.model.ticker.TickResponse

/**
 * Conversion prices without a value are left out.
 */
fun AccountStateResponse.toModel(): AccountState = AccountState(
    type = type,
    equity = equity,
    balance = balance,
    freeMargin = freeMargin,
    usedMargin = usedMargin,
    customLeverageCoef = customLeverageCoef,
    convPrices = convPrices?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap(),
    sll = sll,
    crb = crb
)

/**
 * Missing prices read as 0.0 and a missing instrument name as "".
 */
fun TickResponse.toModel(): Tick = Tick(
    instrumentName = instrumentName.orEmpty(),
    bid = bid ?: 0.0,
    ask = ask ?: 0.0,
    rate = rate ?: 0.0,
    created = created
)
