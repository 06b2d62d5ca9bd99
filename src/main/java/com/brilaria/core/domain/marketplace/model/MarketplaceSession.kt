package com.brilaria.core.domain.marketplace.model

/**
 * A marketplace session: its id and the state of the account it is opened for.
 */
data class MarketplaceSession(
    val sid: String,
    val active: MarketplaceAccountInfo,
)
