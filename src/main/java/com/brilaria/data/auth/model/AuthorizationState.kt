/*
 * Immutable data class whose fields all have defaults, so a state can start empty and be filled in
 * step by step through the generated copy.
 */
package com.brilaria.data.auth.model

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.TradeServer
import com.brilaria.core.domain.marketplace.model.MarketplaceSession
import com.brilaria.core.domain.session.model.MarketplaceToken
import com.brilaria.core.domain.user.model.UserInfo

/**
 * Strings default to empty, and each instance gets its own new empty ArrayList, so an unset list
 * is empty rather than null.
 */
data class AuthorizationState(
    val locale: String = "",
    val username: String = "",
    val password: String = "",
    val traderroomToken: String? = null,
    val marketplaceToken: MarketplaceToken? = null,
    val marketplaceSession: MarketplaceSession? = null,
    val accounts: List<Account> = arrayListOf(),
    val defAccount: Account? = null,
    val demoAccount: Account? = null,
    val selectedAccount: Account? = null,
    val servers: List<TradeServer> = arrayListOf(),
    val user: UserInfo? = null,
    val recache: Boolean = false
)
