/*
 * Keeps the signed-in session as one state value built by folding actions into it. Each public
 * mutator pushes an Action into a relay, and a scan turns it into the next SessionInfo, starting
 * from an inactive state with no session. The stream is connected at once and replays its latest
 * value, so readers that take the first item get the current state without waiting. Account
 * changes are also written to the AccountCache as they are folded in. Suspending readers that go
 * through getUserInfo wait until a session with a user exists.
 */
package com.brilaria.data.session.repository

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.model.SessionInfo
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.model.TokenInfo
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.verification.model.address.Country
import com.brilaria.core.util.Optional
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirstOrNull
import timber.log.Timber

/**
 * The only mutable state is the replayed SessionInfo; callers change it only by sending actions
 * through the public methods.
 */
class SessionRepositoryImpl(
    private val accountCache: AccountCache
) : SessionRepository {

    /**
     * Commands folded by the scan in sessionInfo, one per public mutator; every branch returns a
     * new or unchanged SessionInfo and never throws for a missing session.
     */
    sealed class Action {
        data class UpdateUser(val user: UserInfo) : Action()

        /**
         * The three kinds of active session differ only in the renewal flag they set on
         * SessionStatus.Active.
         */
        sealed class ActiveSession(open val session: Session) : Action() {
            data class InitSession(override val session: Session) : ActiveSession(session)
            data class SwapSession(override val session: Session) : ActiveSession(session)
            data class RenewSession(override val session: Session) : ActiveSession(session)
        }

        sealed class Accounts : Action() {
            data class AddAccount(val account: Account) : Accounts()
            data class RemoveAccount(val id: String) : Accounts()
            data class UpdateName(val id: String, val name: String) : Accounts()
            data class UpdateAccounts(val accounts: List<Account>) : Accounts()
        }

        data class AddKycData(val kycStatus: String?) : Action()
        data class AddTradingCentralToken(val token: String) : Action()
        object RemoveSession : Action()
    }

    /**
     * Serialized so actions accepted from several threads reach scan one at a time. PublishRelay
     * keeps nothing, but sessionInfo stays subscribed to it, so every action reaches scan.
     */
    private val actionRelay: Relay<Action> = PublishRelay.create<Action>().toSerialized()

    /**
     * Connected to the relay at construction by autoConnect(0), so actions sent before any
     * subscriber are still folded. replay(1) then hands every new subscriber the latest state,
     * which is the inactive seed if nothing has been sent. distinctUntilChanged drops a state
     * equal to the previous one, such as an account update folded while no session exists.
     */
    private val sessionInfo = actionRelay
        .scan(
            SessionInfo(
                sessionStatus = SessionStatus.Inactive,
                session = null
            )
        ) { sessionInfo, action ->
            return@scan when (action) {
                is Action.ActiveSession -> {
                    // Init, swap and renew each replace the whole session with the one given, so
                    // any user, accounts, KYC status or token held before is discarded.
                    SessionInfo(
                        sessionStatus = when(action) {
                            is Action.ActiveSession.InitSession,
                            is Action.ActiveSession.SwapSession -> SessionStatus.Active(isRenewal = false)
                            is Action.ActiveSession.RenewSession -> SessionStatus.Active(isRenewal = true)
                        },
                        session = action.session
                    ).also {
                        // Only logs the marketplace URL of the new session; the state does not
                        // depend on it.
                        Timber.d("[RxSocket] SessionRepository url: ${action.session.marketplaceToken.marketplaceUrl}")
                    }
                }

                is Action.RemoveSession -> {
                    // Same value as the seed, so removing an already inactive session emits
                    // nothing after distinctUntilChanged.
                    SessionInfo(
                        sessionStatus = SessionStatus.Inactive,
                        session = null
                    )
                }
                is Action.UpdateUser -> {
                    // With no session the copy keeps session null, so the state is unchanged and
                    // the user is dropped rather than stored for later.
                    val session = sessionInfo.session
                    sessionInfo.copy(
                        session = session?.copy(
                            user = action.user
                        )
                    )
                }
                is Action.Accounts.AddAccount -> {
                    // Without a session the action is ignored and the cache is not touched.
                    val session = sessionInfo.session ?: return@scan sessionInfo
                    val accounts = session.accounts.toMutableList()
                    // Appended with no check for an existing account with the same id, so adding
                    // twice leaves a duplicate.
                    accounts.add(action.account)
                    // update cached accounts
                    accountCache.cacheAccounts(accounts)
                    // update state
                    sessionInfo.copy(
                        session = session.copy(
                            accounts = accounts
                        )
                    )
                }
                is Action.Accounts.RemoveAccount -> {
                    val session = sessionInfo.session ?: return@scan sessionInfo
                    val accounts = session.accounts
                    var active = session.active
                    // A lone account is never removed: with [A], removing A keeps [A]. With [A, B]
                    // and A active, removing A gives [B] and B becomes active.
                    val accountsList = if (accounts.size > 1) {
                        accounts.asSequence()
                            .filter { it.id != action.id }
                            .toList()
                    } else {
                        accounts.toList()
                    }

                    // if the selected account was the one removed, switch it to the first remaining account
                    if (accountsList.isNotEmpty() && session.active.id == action.id) {
                        // Runs only when the removed id was the active one; removing an inactive
                        // account keeps the current active account.
                        active = accountsList.first()
                    }

                    // update cached accounts
                    accountCache.cacheAccounts(accountsList)

                    // update state
                    sessionInfo.copy(
                        session = session.copy(
                            accounts = accountsList,
                            active = active
                        )
                    )
                }
                is Action.Accounts.UpdateName -> {
                    // Ignored without a session; an unknown id is ignored too, through the elvis
                    // on the let below.
                    val session = sessionInfo.session ?: return@scan sessionInfo
                    val accounts = session.accounts.toMutableList()
                    val account = accounts.firstOrNull { it.id == action.id }
                    account?.let {
                        // Removed and later re-added, so the renamed account moves to the end of
                        // the list. The replacement below recomputes mCurrencySymbol from
                        // getCurrency instead of copying the old value.
                        accounts.remove(account)
                        // copy with new name
                        val accountWithNewName = Account(
                            id = account.id,
                            name = action.name,
                            userAccountId = account.userAccountId,
                            type = account.type,
                            shareStatus = account.shareStatus,
                            currency = account.currency,
                            group = account.group,
                            insertDate = account.insertDate,
                            isFxPro = account.isFxPro,
                            tradeAccount = account.tradeAccount,
                            mLeverage = account.mLeverage,
                            mTradeServer = account.mTradeServer,
                            mIsCent = account.mIsCent,
                            mIsSwapFree = account.mIsSwapFree,
                            mCurrencySymbol = getCurrency(account.currency, account.serverType),
                            serverType = account.serverType
                        )
                        // The cache gets the new list only when the id was found.
                        accounts.add(accountWithNewName)
                        // update cached account
                        accountCache.cacheAccounts(accounts)

                        // check if we need to update the selected account
                        val newSession = if (session.active.id == action.id) {
                            // The selected account is re-cached only when the renamed account is
                            // the active one, so the cache keeps the new name.
                            accountCache.cacheSelectedAccount(accountWithNewName)
                            session.copy(
                                accounts = accounts,
                                active = accountWithNewName
                            )
                        } else session.copy(
                            accounts = accounts
                        )
                        sessionInfo.copy(session = newSession)
                    } ?: sessionInfo
                }
                is Action.Accounts.UpdateAccounts -> {
                    // Replaces the list as given, without writing it to the cache and without
                    // changing the active account. With no session the update is lost.
                    val session = sessionInfo.session
                    sessionInfo.copy(
                        session = session?.copy(
                            accounts = action.accounts
                        )
                    )
                }
                is Action.AddKycData -> {
                    // Ignored without a session; the value may be null, which clears a stored
                    // status.
                    val session = sessionInfo.session ?: return@scan sessionInfo
                    sessionInfo.copy(
                        session = session.copy(
                            kycStatus = action.kycStatus
                        )
                    )
                }
                is Action.AddTradingCentralToken -> {
                    val session = sessionInfo.session ?: return@scan sessionInfo
                    sessionInfo.copy(
                        session = session.copy(
                            tradingCentralToken = action.token
                        )
                    )
                }
            }
        }
        .distinctUntilChanged()
        .replay(1)
        .autoConnect(0)
        .toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Same stream as observeSessionFlow; it emits inactive states too, so callers must check
     * sessionStatus themselves.
     */
    override fun isSessionActive(): Flow<SessionInfo> {
        return sessionInfo.asFlow()
    }

    /**
     * Like the other mutators it only queues an action; the serialized relay may deliver it on
     * another thread that is emitting at the time.
     */
    override fun initSession(session: Session) {
        actionRelay.accept(Action.ActiveSession.InitSession(session))
    }

    override fun renewSession(session: Session) {
        actionRelay.accept(Action.ActiveSession.RenewSession(session))
    }

    override fun swapSession(session: Session) {
        actionRelay.accept(Action.ActiveSession.SwapSession(session))
    }

    override fun removeSession() {
        actionRelay.accept(Action.RemoveSession)
    }

    // <editor-fold defaultstate="collapsed" desc="Accounts">

    override fun addAccount(account: Account) {
        actionRelay.accept(Action.Accounts.AddAccount(account))
    }

    override fun removeAccount(id: String) {
        actionRelay.accept(Action.Accounts.RemoveAccount(id))
    }

    override fun updateAccountName(id: String, name: String) {
        actionRelay.accept(Action.Accounts.UpdateName(id, name))
    }

    override fun updateAccounts(accounts: List<Account>) {
        actionRelay.accept(Action.Accounts.UpdateAccounts(accounts))
    }

    // </editor-fold>

    override fun setKycStatus(kycData: String?) {
        actionRelay.accept(Action.AddKycData(kycData))
    }

    override fun setTradingCentralToken(token: String) {
        actionRelay.accept(Action.AddTradingCentralToken(token))
    }

    override fun updateUser(user: UserInfo) {
        actionRelay.accept(Action.UpdateUser(user))
    }
    /**
     * Blocks the caller, but the replayed value is always present, so it returns the current
     * session, or null when inactive.
     */
    override fun getSession(): Session? {
        return observeSession().firstOrError().blockingGet().session
    }

    /**
     * Same current value as getSession without blocking; a missing session becomes
     * Optional.none().
     */
    override fun getSessionRx(): Single<Optional<Session>> {
        return observeSession().firstOrError().map {
            it.session?.let { session -> Optional.of(session) } ?: Optional.none()
        }
    }

    override fun observeSession(): Flowable<SessionInfo> {
        return sessionInfo
    }

    override fun observeSessionFlow(): Flow<SessionInfo> {
        return observeSession().asFlow()
    }

    /**
     * Suspends until a session with a user exists, because getUserInfo skips states without one;
     * this holds for every first() reader below.
     */
    override suspend fun getUserId(): Int? {
        return getUserInfo().first()?.id
    }

    override suspend fun getUserJurisdiction(): String? {
        return getUserInfo().first()?.jurisdiction
    }

    override suspend fun getUserIsVerified(): Boolean? {
        return getUserInfo().first()?.isVerified
    }

    override suspend fun getUserIsReverificationNeeded(): Boolean? {
        return getUserInfo().first()?.isReverification
    }

    override suspend fun getUserIsKycQuestionnaire(): Boolean? {
         return getUserInfo().first()?.isKycQuestionnaire
    }

    override suspend fun getUserIsKycDocuments(): Boolean? {
        return getUserInfo().first()?.isKycDocuments
    }

    /**
     * Takes the replayed state at once, so it returns null instead of waiting when no session
     * exists.
     */
    override suspend fun getUserAccounts(): List<Account>? {
        return observeSession().awaitFirstOrNull()?.session?.accounts
    }

    override suspend fun getUserKycStatus(): String? {
        return observeSession().awaitFirstOrNull()?.session?.kycStatus
    }

    /**
     * Emits an empty string, not nothing, while no session or user exists.
     */
    override fun getUserName(): Flow<String> {
        return observeSession().asFlow().map { it.session?.user?.name ?: "" }
    }

    override fun getUserInfo(): Flow<UserInfo> {
        return observeSession()
            .asFlow()
            .mapNotNull { it.session?.user }
    }

    /**
     * Waits for a user like getUserId, then maps a missing email to an empty string.
     */
    override suspend fun getUserEmail(): String {
        return getUserInfo().first()?.email ?: ""
    }

    override suspend fun getUserPhone(): String {
        return getUserInfo().first()?.phone ?: ""
    }

    override suspend fun getUserCountryOfResidence(): Country? {
        return getUserInfo().first()?.country
    }

    /**
     * True when first and last name are both non-empty and at least one of phone or email is. For
     * example, names with only an email give true, and a missing last name gives false. No value
     * is emitted while no user exists.
     */
    override fun hasPersonalData(): Flow<Boolean> {
        return observeSession()
            .asFlow()
            .mapNotNull { it.session?.user }
            .map {
                !it.firstName.isNullOrEmpty()
                        && !it.lastName.isNullOrEmpty()
                        && (!it.phone.isNullOrEmpty()
                        || !it.email.isNullOrEmpty())
            }
    }

    /**
     * Reads the replayed state, so with no session it yields the INVALID placeholder rather than
     * an error; the default given to first() would cover a stream that completed empty.
     */
    override fun getTraderRoomToken(): Single<TokenInfo.TraderRoom> {
        return sessionInfo.map {
            it.session?.let { info ->
                TokenInfo.TraderRoom(info.traderroomToken)
            } ?: DEFAULT_TRADERROM_INFO
        }.first(DEFAULT_TRADERROM_INFO)
    }

    /**
     * Blocks until marketPlaceToken yields, which is immediate because of the replay.
     */
    override fun getMarketPlaceToken(): TokenInfo.MarketPlace {
        return marketPlaceToken().blockingGet()
    }

    /**
     * Builds the token from the session's marketplace session id and marketplace token; without a
     * session every field is INVALID.
     */
    override fun marketPlaceToken(): Single<TokenInfo.MarketPlace> {
        return sessionInfo.map {
            it.session?.let { info ->
                TokenInfo.MarketPlace(
                    sid = info.marketplaceSession.sid,
                    token = info.marketplaceToken.token,
                    url = info.marketplaceToken.marketplaceUrl
                )
            } ?: DEFAULT_MARKETPLACE_INFO
        }.first(DEFAULT_MARKETPLACE_INFO)
    }

    /**
     * Returns a display prefix that ends in a space. ("EUR", "mt4-Cent") gives "EUR cents ". A
     * null or unknown code makes Currency.getInstance throw, which is caught, so ("XYZ", "real")
     * gives "USD ". A code such as "EURcent" is also rejected by Currency, yet it still marks a
     * cent account, so it gives "USD cents ".
     */
    override fun getCurrency(currencyCode: String?, serverType: String): String {
        val isCentAccount = serverType.contains("cent", true) || currencyCode?.contains("cent", true) == true
        val currency = try {
            Currency.getInstance(currencyCode)
        } catch (t: Throwable) {
            null
        }?.currencyCode ?: "USD"
        return if (isCentAccount) "$currency cents " else "$currency "
    }

    /**
     * Fixed placeholder tokens returned when no session exists; callers can compare against them
     * to see that no session was available.
     */
    companion object {
        private val DEFAULT_TRADERROM_INFO = TokenInfo.TraderRoom("INVALID")
        private val DEFAULT_MARKETPLACE_INFO = TokenInfo.MarketPlace("INVALID", "INVALID", "INVALID")
    }
}
