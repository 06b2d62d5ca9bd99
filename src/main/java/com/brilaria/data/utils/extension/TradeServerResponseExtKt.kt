/*
 * Maps trade server responses to domain trade servers, either singly or as a list that keeps its
 * order.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account.model.TradeServer
import com.brilaria.core.network.model.account.response.TradeServerResponse

/**
 * Every field is copied directly except client, where null becomes an empty string.
 */
fun TradeServerResponse.toModel(): TradeServer {
    return TradeServer(
        id = id,
        name = name,
        client = client ?: "",
        title = title,
        terminalTitle = terminalTitle,
        suffix = suffix,
        pubSuffix = pubSuffix,
        mpServerId = mpServerId,
        serverClass = serverClass,
        isAllowedRegistrationOnMarketPlace = isAllowedRegistrationOnMarketPlace,
        mul = mul,
    )
}

fun List<TradeServerResponse>.toModel(): List<TradeServer> = map { it.toModel() }
