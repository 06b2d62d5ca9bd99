/*
 * Copies every field of a trade account response into the domain trade account unchanged,
 * including the enabled and read-only flags and openedOperations.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account.model.TradeAccount
import com.brilaria.core.network.model.account.response.TradeAccountResponse

fun TradeAccountResponse.toModel(): TradeAccount = TradeAccount(
    balance = balance,
    margin = margin,
    freemargin = freemargin,
    equity = equity,
    credit = credit,
    leverage = leverage,
    group = group,
    isEnabled = isEnabled,
    isReadOnly = isReadOnly,
    openedOperations = openedOperations
)
