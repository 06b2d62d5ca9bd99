/*
 * Keeps the current account state and answers account queries by combining socket messages, the
 * session repository and REST calls. A BehaviorRelay holds the latest AccountState. It starts with
 * a default and is then fed both by account-state socket messages and by the marketplace session's
 * active account whenever the session id changes. Account lists, the active account and demo
 * checks are read from the session repository. Archiving, fetching account data and creating the
 * default demo account call the REST service with a trader-room token and the locale supplier.
 */
package com.brilaria.data.account.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.account.model.Accounts
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.network.socket.model.TradeSocketData
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.utils.extension.toModel
import com.brilaria.remote_config.FireBaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await

class AccountsRepositoryImpl(
    schedulers: Schedulers,
    socketClient: SocketRepository,
    private val statistics: StatisticsRepository,
    private val sessionRepository: SessionRepository,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    private val api: RestService,
    @LocaleQualifier
    private val locale: () -> String
) : AccountsRepository {

    /**
     * Seeded with AccountState.DEFAULT_ACCOUNT_STATE so getAccountState returns at once even
     * before any socket or session update arrives.
     */
    private val accountStateRelay: BehaviorRelay<AccountState> = BehaviorRelay.createDefault(AccountState.DEFAULT_ACCOUNT_STATE)
    private val accountsFlowable: Flow<AccountState>

    init {
        // Keeps only AccountStateMessageData items from the socket stream and converts each
        // payload to the domain model.
        accountsFlowable = socketClient.observe()
            .filter { it is TradeSocketData.AccountStateMessageData }
            .map { (it as TradeSocketData.AccountStateMessageData).data.toModel() }
        // Must come after accountsFlowable is assigned, since accountStateData reads it; each
        // socket update is pushed into the relay on the io scheduler.
        accountStateData().observeOn(schedulers.io()).subscribe{ accountStateRelay.accept(it) }
        // Only react when the marketplace session id changes
        sessionRepository.observeSession()
                .distinctUntilChanged { old , info ->
                    old.session?.marketplaceSession?.sid == info.session?.marketplaceSession?.sid
                }
                .subscribe {
                    // An emission with a null session is skipped and leaves the relay unchanged.
                    val session = it.session ?: return@subscribe
                    // Uses the active account's stateUpdate when present; otherwise builds a state
                    // from its equity and balance, with the remaining numeric fields set to 0.0
                    // and one field null.
                    val accountState = session.marketplaceSession.active
                        .run { stateUpdate ?: AccountState("accountState",equity,balance,0.0,0.0,0.0,null,0.0) }
                    // hasRealDeposit is only ever set to true here, for a non-demo account with a
                    // positive balance; a balance of 0.0 leaves the flag as it was.
                    if (!TradeFormatter.isDemo(session.servers,session.active) && accountState.balance > 0) {
                        statistics.hasRealDeposit = true
                    }
                    accountStateRelay.accept(accountState)
                }
    }

    override fun addNewAccount(account: Account) {
        sessionRepository.addAccount(account)
    }

    override fun archiveAccount(accountId: String): Completable {
        // With no session or token this throws synchronously at call time, before any Completable
        // is returned.
        val token = sessionRepository.getSession()?.traderroomToken ?: throw IllegalArgumentException("No active session")
        return api
            .archive(locale.invoke(),token,accountId)
    }

    override fun removeAccount(id: String) {
        sessionRepository.removeAccount(id)
    }

    override fun updateUser(user: UserInfo) {
        sessionRepository.updateUser(user)
    }

    override fun updateName(id: String, name: String): Completable {
        // fromCallable defers the rename until the Completable is subscribed.
        return Completable.fromCallable{ sessionRepository.updateAccountName(id,name) }
    }

    override fun accountStateData(): Flowable<AccountState> =
        accountsFlowable.asFlowable()

    /**
     * On a BehaviorRelay, blockingFirst yields the latest stored value.
     */
    override fun getAccountState(): AccountState = accountStateRelay.blockingFirst()

    override fun getAvailableAccounts() : List<Account>? =
        sessionRepository.getSession()?.accounts

    override fun getActiveAccount(): Account? =
        sessionRepository.getSession()?.active

    override suspend fun getAccountData(accountId: String): Account {
        // Blocks the coroutine's thread until the token arrives.
        val token = sessionRepository.getTraderRoomToken().blockingGet().token

        // The awaited REST response for this account id, token and locale is mapped to the domain
        // Account.
        return api
            .getAccountData(locale.invoke(),accountId, token)
            .await()
            .toModel()
    }

    override suspend fun getActiveAccountReactive(): Account? =
        sessionRepository.getSessionRx().await().get()?.active

     override fun isCurrentAccountDemo() : Boolean =
        Accounts.isDemo(getTradeServers(),sessionRepository.getSession()?.active)

     /**
      * Emits true when any session account is a demo account for the current trade servers; a null
      * session gives an empty list and so false.
      */
     override fun observeHasDemoAccount(): Flow<Boolean> =
        sessionRepository.observeSessionFlow().map {
            (it.session?.accounts ?: emptyList()).any { a ->
                Accounts.isDemo(getTradeServers(),a)
            }
        }

     override fun isDemoAccount(account: Account) =
        Accounts.isDemo(getTradeServers(),account)


    /**
     * Null when there is no session or no account counts as demo.
     */
    override fun getDemoAccount(): Account? =
        getAvailableAccounts()
            ?.filter{ Accounts.isDemo(getTradeServers(),it)}
            ?.firstOrNull()

     override fun observeMarketplaceAccounts(): Flowable<List<Account>> {
        return observeAccounts()
            .map { it.filter { it.isFxPro } }
    }

     /**
      * The filter passes only Active sessions with a non-null session, which the map's !! relies
      * on.
      */
     override fun observeAccounts(): Flowable<List<Account>> {
        return sessionRepository
            .observeSession()
            .filter { it.sessionStatus is SessionStatus.Active && it.session != null }
            .map { it.session!!.accounts }
    }

    /**
     * The token check runs inside flatMap, so a missing session surfaces as an error on the
     * Single; a created account is also added to the session.
     */
    override fun createDefaultDemoAccount(): Single<Account> {
        return sessionRepository.getSessionRx()
            .flatMap { s ->
                val traderroomToken = s.get()?.traderroomToken ?: throw IllegalArgumentException("No active session")
                api.createDefaultDemoAccount(locale.invoke(),traderroomToken)
                    .map{ it.toModel() }
                    .doOnSuccess{
                        sessionRepository.addAccount(it)
                    }
            }
    }

    /**
     * Falls back to an empty list when there is no session, and the demo checks then receive no
     * servers.
     */
    private fun getTradeServers() =
        sessionRepository.getSession()?.servers ?: listOf()

}
