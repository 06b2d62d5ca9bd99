/*
 * Contract for caching the username, the user, the accounts, the selected account and the trade
 * servers. The cache methods write and clear drops the data. Getters return RxJava Singles
 * wrapping Optional, so an empty cache comes back as an empty value rather than as an error.
 */
package com.brilaria.core.domain.account.repository

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.TradeServer
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.util.Optional
import io.reactivex.Single

interface AccountCache {
    fun setUsername(username: String?)

    fun getUsername(): String?

    fun cacheTradeServers(servers: List<TradeServer>)

    fun cacheAccounts(accounts: List<Account>)

    fun cacheUser(user: UserInfo)

    fun cacheSelectedAccount(account: Account)

    fun clear()

    fun getUser(): Single<Optional<UserInfo>>

    fun getSelectedAccount(): Single<Optional<Account>>

    fun getAccounts(): Single<Optional<ArrayList<Account>>>

    fun getTraderServers(): Single<Optional<ArrayList<TradeServer>>>

}
