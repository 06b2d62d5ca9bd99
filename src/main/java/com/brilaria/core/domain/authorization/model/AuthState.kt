/*
 * Mutable holder of authorization progress: the current account, an account id to load, a
 * traderroom token, a marketplace token and session, and an old session, with every field starting
 * null.
 */
package com.brilaria.core.domain.authorization.model

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.marketplace.model.MarketplaceSession
import com.brilaria.core.domain.session.model.MarketplaceToken
import com.brilaria.core.domain.session.model.Session

data class AuthState constructor(
    var currentAccount: Account? = null,
    var toLoadAccountId: String? = null,
    var traderroomToken: String? = null,
    var marketplaceToken: MarketplaceToken? = null,
    var marketplaceSession: MarketplaceSession? = null,
    var oldSession: Session? = null
)
