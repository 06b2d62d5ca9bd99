/*
 * Bundles a session's tokens, account and server lists, active account and user info; only
 * kycStatus and tradingCentralToken are nullable and default to null, so callers may omit them.
 */
package com.brilaria.core.domain.session.model

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.TradeServer
import com.brilaria.core.domain.marketplace.model.MarketplaceSession
import com.brilaria.core.domain.user.model.UserInfo

data class Session(
    val username: String,
    val marketplaceToken: MarketplaceToken,
    val traderroomToken: String,
    val marketplaceSession: MarketplaceSession,
    val accounts: List<Account>,
    val servers: List<TradeServer>,
    val active: Account,
    val user: UserInfo,
    val kycStatus: String? = null,
    val tradingCentralToken: String? = null,
)
