/*
 * Copies a marketplace token response, both the token and the marketplace URL, into the domain
 * token unchanged.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.session.model.MarketplaceToken
import com.brilaria.core.network.model.auth.response.MarketplaceTokenResponse

fun MarketplaceTokenResponse.toModel(): MarketplaceToken = MarketplaceToken(
    token = token,
    marketplaceUrl = marketplaceUrl
)
