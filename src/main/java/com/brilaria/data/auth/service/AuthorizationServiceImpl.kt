/*
 * Implements login as one RxJava Single pipeline that passes an immutable AuthorizationState
 * through successive steps, each returning a copy with more fields filled in: trader-room token,
 * trade servers, accounts, a selected account with its marketplace token, the user and finally a
 * marketplace session. Several steps read AccountCache first and call RestService only when
 * nothing is cached. Account selection tries the preferred account first and loops over account
 * ids until an account flagged isFxPro yields a marketplace token, creating default demo accounts
 * through the API where needed. The final state becomes a Session, and any still-missing required
 * field fails the Single.
 */
package com.brilaria.data.auth.service

import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.authorization.service.AuthorizationService
import com.brilaria.core.domain.cache.service.CacheService
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.network.di.qualifier.ClientQualifier
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.util.Optional
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.auth.model.AuthorizationState
import com.brilaria.data.di.qualifiers.MarketplaceError
import com.brilaria.data.utils.extension.toModel
import hu.akarnokd.rxjava2.expr.StatementFlowable
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BooleanSupplier
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The client string is passed to the marketplace login call, and marketplaceError becomes the
 * message of the exception that replaces any marketplace login failure.
 */
internal class AuthorizationServiceImpl(
    private val sessionRepository: SessionRepository,
    private val schedulers: Schedulers,
    private val api: RestService,
    private val cacheService: CacheService,
    private val cache: AccountCache,
    private val settings: Settings,
    private val accessManager: AccessManager,
    private val zalviVioEventLogger: ZalviVioEventLogger,
    private val userRepository: UserRepository,
    @ClientQualifier private val client: String,
    @MarketplaceError private val marketplaceError: String
) : AuthorizationService {
    /**
     * The steps must keep this order because each reads fields that earlier ones set:
     * requestAccounts needs traderroomToken, and setMarketplaceUrl and getMarketplaceSession need
     * marketplaceToken and selectedAccount. Unlike logout, no subscribeOn is applied, so the
     * subscriber's thread runs the work.
     */
    override fun login(
        locale: String,
        username: String,
        password: String
    ): Single<Session> {
        // clearCache runs before any cache read, so the later lookups see an emptied cache
        // whenever the username changed.
        return clearCache(username)
            .toSingleDefault(AuthorizationState(locale, username, password))
            .flatMap(::requestTraderroomToken)
            .flatMap(::checkCachedTraderServers)
            .flatMap(::requestAccounts)
            .flatMap(::getCachedSelectedAccount)
            .flatMap(::checkSelectedAccount)
            .doOnSuccess { cache.cacheAccounts(it.accounts) }
            .flatMap(::setMarketplaceUrl)
            .flatMap { state ->
                cache.getUser()
                    .flatMap {
                        // A cached user skips the API call and sets recache; otherwise the user is
                        // fetched and, when present, written to the cache.
                        if (it is Optional.None) getUser(state)
                            .doOnSuccess {
                                it.user?.let { user ->
                                    cache.cacheUser(user)
                                }
                            }
                        else Single.just(state.copy(user = requireNotNull(it.get()), recache = true))
                    }
            }
            .flatMap(::getMarketplaceSession)
            .doOnSuccess { state ->

                if (state.recache) cacheService.recacheAuthorizationData(
                    requireNotNull(state.traderroomToken),
                    requireNotNull(state.selectedAccount?.id)
                )

                // The recache branch above runs on every path that reaches this point, because
                // findSelectedAccount sets recache on each state it emits. The selected id is then
                // stored as preferred, so getPaId tries it first on the next login with this
                // username.
                settings.setPreferredAccount(state.username, state.selectedAccount?.id ?: "")

                // The login event receives the user id converted to a string.
                zalviVioEventLogger.login(state.user?.id?.toString() ?: "")
            }
            .map { state ->
                Session(
                    username = state.username,
                    marketplaceToken = requireNotNull(state.marketplaceToken) { "MarketPlace token is null" },
                    traderroomToken = requireNotNull(state.traderroomToken) { "TraderRoom token is null" },
                    marketplaceSession = requireNotNull(state.marketplaceSession) { "MarketPlace session is null" },
                    accounts = state.accounts,
                    servers = state.servers,
                    active = requireNotNull(state.selectedAccount) { "Selected account is null" },
                    user = requireNotNull(state.user) { "User is null" }
                )
            }
    }

    /**
     * Destructures the stored marketplace token and passes its first component to the API logout;
     * the work is subscribed on the io scheduler.
     */
    override fun logout(): Completable =
        sessionRepository.marketPlaceToken()
            .flatMapCompletable { (ssid) -> api.logout(ssid) }
            .subscribeOn(schedulers.io())

    /**
     * Runs lazily on subscription. The cache is wiped and re-tagged only when the cached username
     * differs, so logging in again as the same user keeps the cached data.
     */
    private fun clearCache(username: String) = Completable.fromAction {
        if (cache.getUsername() != username) {
            cache.clear()
            cache.setUsername(username)
        }
    }

    /**
     * A blank token is only logged, not rejected. Later steps call requireNotNull on
     * traderroomToken, so a null token fails there, while a blank one is passed on.
     */
    private fun requestTraderroomToken(state: AuthorizationState): Single<AuthorizationState> =
        api.authenticate(state.locale, state.username, state.password)
            .map {
                if (it.token.isNullOrBlank()) {
                    Timber.e("Received null / empty token")
                }
                state.copy(traderroomToken = it.token)
            }

    /**
     * Cached servers mark the state for recaching; otherwise the servers are fetched and cached.
     */
    private fun checkCachedTraderServers(state: AuthorizationState): Single<AuthorizationState> =
        cache.getTraderServers().flatMap {
            if (it is Optional.None) requestServers(state)
                else Single.just(state.copy(servers = requireNotNull(it.get()).toList(), recache = true))
        }

    private fun requestServers(state: AuthorizationState): Single<AuthorizationState> =
        api.getServers(state.locale)
            .map { state.copy(servers = it.toModel().toMutableList()) }
            .doOnSuccess { state ->
                cache.cacheTradeServers(state.servers)
            }

    /**
     * With an empty account list, a default demo account is created and becomes both defAccount
     * and selectedAccount; otherwise the first returned account becomes defAccount. ifThen
     * evaluates its condition at subscription, after the accounts are set, and singleOrError fails
     * unless the chosen branch emits exactly one item.
     */
    private fun requestAccounts(state: AuthorizationState): Single<AuthorizationState> =
        api.accounts(state.locale, requireNotNull(state.traderroomToken))
            .map { state.copy(accounts = it.toModel().toMutableList()) }
            .flatMap { state ->
                StatementFlowable.ifThen(
                    { state.accounts.isEmpty() },
                    createDefaultDemoAccountOrWaitAndUseExisting(state),
                    Flowable.fromCallable { state.copy(defAccount = state.accounts[0]) }
                )
                    .singleOrError()
            }

    // A freshly created default account that is not FxPro gets a short delay before it is used
    private fun createDefaultDemoAccountOrWaitAndUseExisting(state: AuthorizationState): Flowable<AuthorizationState> =
        createDefaultDemoAccount(state, true, shouldAccountSwitched = true).toFlowable().flatMap { lastState ->
            if (lastState.defAccount?.isFxPro == false) {
                Flowable.just(lastState).delay(3, TimeUnit.SECONDS)
            } else {
                Flowable.just(lastState)
            }
        }

    /**
     * A cached selected account is placed in the state before the search. The search loop still
     * runs while marketplaceToken is null.
     */
    private fun getCachedSelectedAccount(state: AuthorizationState): Single<AuthorizationState> {
        return cache.getSelectedAccount().flatMap { option ->
            val validState = if (option is Optional.None) {
                state
            } else {
                state.copy(selectedAccount = requireNotNull(option.get()), recache = true)
            }
            findSelectedAccount(validState)
        }
    }

    /**
     * The local vars are captured by the loop condition and refreshed in doOnNext after every
     * pass, so the BooleanSupplier sees the latest result. The loop stops once both an account and
     * a token are set, or when no ids remain.
     */
    private fun findSelectedAccount(state: AuthorizationState): Single<AuthorizationState> {
        var selectedAccount = state.selectedAccount
        var marketplaceToken = state.marketplaceToken
        //we need to check the preferred account first and if it is fxpro we will ignore other accounts
        val paId = getPaId(state.username, state.accounts, state.defAccount?.id ?: "")
        // Ids are de-duplicated, then paId is moved to the front so the first pass checks it.
        // Example: accounts a, b, c with preferred b give [b, a, c]. A paId not in the list, such
        // as an empty default id, is still inserted at index 0.
        val accountIds = state.accounts.asSequence().map { it.id }.toMutableSet().toMutableList().apply {
            remove(paId)
            add(0, paId)
        }
        // Each pass is marked recache, and lastOrError keeps only the state from the final pass;
        // it errors if no pass emits.
        return checkCurrentAccount(state, accountIds, BooleanSupplier { (selectedAccount == null || marketplaceToken == null) && accountIds.isNotEmpty() })
            .map { state ->
                state.copy(recache = true)
            }
            .doOnNext { state ->
                selectedAccount = state.selectedAccount
                marketplaceToken = state.marketplaceToken
            }
            .lastOrError()
            .doOnSuccess {
                // Only a non-null selection is written to the cache.
                it.selectedAccount?.let(cache::cacheSelectedAccount)
            }
    }

    /**
     * This is the fallback when the search left no account or no token. A new default demo account
     * is created without changing defAccount, then the account with defAccount's id is fetched as
     * the selection and its marketplace token requested. Otherwise the state passes through
     * unchanged.
     */
    private fun checkSelectedAccount(state: AuthorizationState): Single<AuthorizationState> {
        return StatementFlowable.ifThen(
                {
                    state.selectedAccount == null || state.marketplaceToken == null
                },

                createDefaultDemoAccount(state.copy(recache = true), false)
                    .flatMap { state ->
                        api.account(state.locale, requireNotNull(state.defAccount).id, requireNotNull(state.traderroomToken))
                            .map { state.copy(selectedAccount = it.toModel()) }
                    }
                    .flatMap { state ->
                        api.getMarketPlaceToken(state.locale, requireNotNull(state.selectedAccount).id, requireNotNull(state.traderroomToken))
                            .map { state.copy(marketplaceToken = it.toModel()) }
                    }
                    .toFlowable(),
                Flowable.just(state)
            )
            .singleOrError()
    }

    /**
     * Appends the new account to accounts and marks recache; the two flags decide whether it also
     * becomes defAccount and selectedAccount. With addDefaultAccount false and the default
     * shouldAccountSwitched, only the list grows.
     */
    private fun createDefaultDemoAccount(state: AuthorizationState, addDefaultAccount: Boolean, shouldAccountSwitched: Boolean = false): Single<AuthorizationState> {
        return api.createDefaultDemoAccount(state.locale, requireNotNull(state.traderroomToken))
            .map { account ->
                state.copy(
                    accounts = (state.accounts.toMutableList() + account.toModel()),
                    defAccount = if (addDefaultAccount) account.toModel() else state.defAccount,
                    selectedAccount = if (shouldAccountSwitched) account.toModel() else state.selectedAccount,
                    recache = true
                )
            }
    }

    // Re-runs the check on the first remaining id while the condition holds
    private fun checkCurrentAccount(state: AuthorizationState, ids: MutableList<String>, condition: BooleanSupplier): Flowable<AuthorizationState> {
        // Flowable.just holds the same mutable ids list that checkIfAccountIsFxPro shrinks, so
        // each repeat reads the new first id. Every pass starts from the same input state, not
        // from the previous pass's result.
        return StatementFlowable.whileDo(
            Flowable.just(ids)
                .switchMap { it ->
                    checkIfAccountIsFxPro(state, it[0], it).toFlowable()
                },
            condition
        )
    }

    /**
     * Sets the selection to the account with this id, or null if absent. checkAccountOnMarketplace
     * may then swap in an account flagged isFxPro or a new demo account. Any error there falls
     * back to the unchanged input state.
     */
    private fun checkIfAccountIsFxPro(state: AuthorizationState, id: String, ids: MutableList<String>): Single<AuthorizationState> {
        return checkAccountOnMarketplace(state.copy(selectedAccount = state.accounts.firstOrNull { it.id == id }))
            .singleOrError()
            .onErrorResumeNext(Single.just(state))
            .flatMap { lastState ->
                if (lastState.selectedAccount?.isFxPro == true) {
                    // Only a selection flagged isFxPro gets a marketplace token; a blank token is
                    // logged but kept, and the resulting non-null token ends the loop.
                    api.getMarketPlaceToken(state.locale, lastState.selectedAccount!!.id, requireNotNull(state.traderroomToken))
                        .map {
                            if (it.token.isBlank()) {
                                Timber.e("Received null / empty marketplace token")
                            }
                            lastState.copy(marketplaceToken = it.toModel())
                        }
                } else {
                    // Without any account flagged isFxPro, the id list is emptied, which ends the
                    // loop. Otherwise only this id is dropped, so the next pass tries the
                    // following one. The unchanged input state is emitted either way.
                    if (state.accounts.none { it.isFxPro }) ids.clear() else ids.remove(id)
                    Single.just(state)
                }
            }
    }

    /**
     * Keeps a selection already flagged isFxPro; otherwise looks for such an account or creates a
     * demo account.
     */
    private fun checkAccountOnMarketplace(state: AuthorizationState): Flowable<AuthorizationState> =
        StatementFlowable.ifThen({ state.selectedAccount?.isFxPro != true }, getTraderAccountOrCreateDemo(state), Flowable.just(state))

    /**
     * Picks the first account flagged isFxPro when one exists. Otherwise a default demo account is
     * created, made both default and selected, and emitted after a three-second delay. Both source
     * Flowables are built when this method runs, but ifThen subscribes only to the chosen one.
     */
    private fun getTraderAccountOrCreateDemo(state: AuthorizationState): Flowable<AuthorizationState> =
        StatementFlowable.ifThen(
            { state.accounts.any { it.isFxPro } },
            state.accounts.firstOrNull { it.isFxPro }.let { traderAccount -> Flowable.just(state.copy(selectedAccount = traderAccount)) },
            createDefaultDemoAccount(state, true, true).delay(3, TimeUnit.SECONDS).toFlowable()
        )

    /**
     * Returns the stored preferred id for this username only when it matches one of the accounts;
     * otherwise it returns defAccountId. Example: preferred x with accounts [a, b] and default a
     * gives a.
     */
    private fun getPaId(username: String, accounts: List<Account>, defAccountId: String): String {
        val preferredAccountId = settings.getPreferredAccount(username)
        return if (preferredAccountId.isNullOrBlank()) {
            defAccountId
        } else {
            val foundAccount = accounts.firstOrNull { account -> account.id == preferredAccountId }
            if (foundAccount != null) {
                foundAccount.id
            } else {
                defAccountId
            }
        }
    }

    /**
     * The action runs at subscription and hands the marketplace URL from the token to the API
     * client before the state continues. A missing token fails with IllegalArgumentException.
     */
    private fun setMarketplaceUrl(state: AuthorizationState) = Completable.fromAction {
        api.setMarketplaceUrl(requireNotNull(state.marketplaceToken).marketplaceUrl)
    }.andThen(Single.just(state))

    /**
     * The fetched user is stored in UserRepository before it is placed in the state.
     */
    private fun getUser(state: AuthorizationState): Single<AuthorizationState> {
        return api.user(state.locale, requireNotNull(state.traderroomToken))
            .doOnSuccess {
                userRepository.setUser(it.toModel())
            }
            .map { user -> state.copy(user = user.toModel()) }
    }

    /**
     * Logs in to the marketplace with the token, the selected account's userAccountId, an
     * AccessManager hash of the token and the client string. Every failure is replaced by a plain
     * Exception carrying marketplaceError, so the underlying error is not passed on.
     */
    private fun getMarketplaceSession(state: AuthorizationState): Single<AuthorizationState> {
        return api.login(requireNotNull(state.marketplaceToken).token, requireNotNull(state.selectedAccount).userAccountId,
            accessManager.hashMarketplaceData(requireNotNull(state.marketplaceToken).token), client)
            .onErrorResumeNext { Single.error(Exception(marketplaceError)) }
            .map { state.copy(marketplaceSession = it.toModel()) }
    }
}
