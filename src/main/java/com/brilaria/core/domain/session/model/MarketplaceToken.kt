/*
 * A marketplace token paired with the marketplace URL it belongs to.
 */
package com.brilaria.core.domain.session.model

data class MarketplaceToken(
    val token: String,
    val marketplaceUrl: String,
)
