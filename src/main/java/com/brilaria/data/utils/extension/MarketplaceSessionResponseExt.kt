/*
 * Builds the marketplace session and account models from their network responses. The session
 * keeps its sid and converts its account info, which in turn converts orders, instruments and
 * state through other toModel extensions; the jurisdiction converter sits alongside them.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.country.model.Jurisdiction
import com.brilaria.core.domain.marketplace.model.MarketplaceAccountInfo
import com.brilaria.core.domain.marketplace.model.MarketplaceSession
import com.brilaria.core.network.marketplace.model.MarketplaceAccountInfoResponse
import com.brilaria.core.network.marketplace.model.MarketplaceSessionResponse
import com.brilaria.core.network.model.auth.response.JurisdictionResponseEntity

/**
 * The converted account info becomes the session's active account.
 */
fun MarketplaceSessionResponse.toModel(): MarketplaceSession = MarketplaceSession(
    sid = sid,
    active = accountInfo.toModel(),
)

/**
 * The account's open orders and subscribed instruments as the session reports them; the balance
 * comes from the account state.
 */
fun MarketplaceAccountInfoResponse.toModel(): MarketplaceAccountInfo = MarketplaceAccountInfo(
    accno = null,
    type = null,
    ccy = currencyCode,
    status = status,
    commonName = listOfNotNull(firstName, lastName).joinToString(" "),
    balance = state?.balance ?: 0.0,
    equity = equity,
    product = null,
    orders = ArrayList(openOrders.orEmpty()).toModel(),
    subscribed = instruments.orEmpty().toModel(),
    stateUpdate = state?.toModel(),
    wl = null,
)

/**
 * A missing jurisdiction becomes an empty string; company passes through as given.
 */
fun JurisdictionResponseEntity.toModel(): Jurisdiction = Jurisdiction(
    jurisdiction = jurisdiction.orEmpty(),
    company = company,
)
