/*
 * Carries out account operations against a REST service: each request gets the injected locale and
 * a token or sid taken from the stored session, and the network response is mapped to a domain
 * model. After some remote steps succeed, local repositories, analytics and notifications are
 * updated. Some methods read the session inside defer, so a missing session arrives as onError.
 * Others read it while building the stream, so the call itself throws. The accounts overview is
 * cached in memory: getAccountsOverview returns an empty list until loadAccountsOverview has
 * completed at least once.
 */
package com.brilaria.data.account.service

import android.content.Context

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.account.model.AccountTradeType
import com.brilaria.core.domain.account.model.AccountTypeParams
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account.usecase.CreateDemoAccountUseCase
import com.brilaria.core.domain.account.usecase.SwitchAccountUseCase
import com.brilaria.core.domain.account_overview.model.AccountLeverage
import com.brilaria.core.domain.account_overview.model.report.AccountOverviewReport
import com.brilaria.core.domain.authorization.model.AccountTypeData
import com.brilaria.core.domain.notificator.Notificator
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.utils.extension.getAccountType
import com.brilaria.core.domain.utils.extension.getBorderColor
import com.brilaria.core.domain.utils.extension.getSource
import com.brilaria.core.domain.utils.extension.getTextColor
import com.brilaria.core.domain.utils.extension.getTitle
import com.brilaria.core.domain.utils.extension.isActive
import com.brilaria.core.domain.utils.extension.isOnDemo
import com.brilaria.core.network.model.account.response.AccountResponse
import com.brilaria.core.network.model.account.response.AccountTypeParamsResponse
import com.brilaria.core.network.model.account.response.AccountsOverviewResponse
import com.brilaria.core.network.model.account.response.LeverageResponse
import com.brilaria.core.network.model.account_overview.AccountOverviewReportResponse
import com.brilaria.core.network.model.balance.request.LeverageRequestBody
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.utils.extension.toAccountModel
import com.brilaria.data.utils.extension.toModel
import com.brilaria.deeplinking.DeepLinkingService
import com.brilaria.designsystem.localization.Localization

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.rx2.await

class AccountServiceImpl(
    @LocaleQualifier private val locale: () -> String,
    private val context: Context,
    private val schedulers: Schedulers,
    private val api: RestService,
    private val sessionRepository: SessionRepository,
    private val accountsRepository: AccountsRepository,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val createDemoAccountUseCase: CreateDemoAccountUseCase,
    private val deepLinkingService: DeepLinkingService,
    private val statistics: StatisticsRepository,
    private val notificator: Notificator,
    private val localization: Localization,
) : AccountService {
    /**
     * Replaced as a whole on each successful loadAccountsOverview. A failed load leaves the
     * previous list in place.
     */
    private var accountList: List<AccountsOverview> = listOf()

    override fun getCreateTypeAccountParams(
        type: String,
        client: String,
    ): Single<AccountTypeParams> = Single.defer {
        api.getCreateTypeAccountParams(
            locale = locale(),
            token = getToken(),
            type = type,
            client = client,
        )
    }.map(AccountTypeParamsResponse::toModel)

    override fun setAccountName(id: String, name: String): Completable = Completable.defer {
        // The local name changes only after the API call completes. If the API call fails, andThen
        // is skipped and the repository keeps the old name.
        api.setAccountName(
            locale = locale(),
            token = getToken(),
            id = id,
            name = name
        ).andThen(
            accountsRepository.updateName(
                id = id,
                name = name
            )
        )
    }

    /**
     * getToken runs as soon as this method is called, not on subscription. With no session it
     * throws IllegalArgumentException directly from the call.
     */
    override fun getClasses(): Single<List<AccountTypeData>> =
        api.classes(getToken(), locale()).map { it.map { item -> item.toModel() } }

    override suspend fun switchAccount(accountId: String): Completable {
        // The sid is captured before the switch use case runs, so the logout below targets the old
        // marketplace session and not the new one. If there is no session, requireNotNull throws
        // IllegalArgumentException.
        val currentSessionSid = requireNotNull(sessionRepository.getSessionRx().await().get()).marketplaceSession.sid
        // Steps run in order: switch, logout of the old sid, then session replacement. A failed
        // logout stops the chain before the stored session is replaced.
        return switchAccountUseCase.execute(accountId)
            // Log out of the previous marketplace session before switching to the new one
            .flatMap { session ->
                api.logout(currentSessionSid).andThen(Single.just(session))
            }
            .flatMapCompletable(::switchToSession)
            .subscribeOn(schedulers.io())
    }

    /**
     * The old session is removed before the new one is stored, so the new one is never written
     * next to the old.
     */
    private fun switchToSession(session: Session): Completable = Completable.fromAction {
        sessionRepository.removeSession()
        sessionRepository.initSession(session)
    }

    /**
     * Each step runs only after the previous one succeeds: remote archive, local removal, then the
     * notification. An archive error skips both local steps.
     */
    override fun archiveAccount(id: String): Completable = accountsRepository
        .archiveAccount(id)
        .andThen(Completable.fromAction { accountsRepository.removeAccount(id) })
        .andThen(Completable.fromAction { notificator.notifyAccountArchived() })
        .subscribeOn(schedulers.io())

    override fun setAccountAsFavourite(id: String): Completable = Completable.defer {
        api.setAccountAsFavourite(
            locale = locale(),
            token = getToken(),
            id = id
        )
    }

    override fun removeAccountFromFavourites(id: String): Completable = Completable.defer {
        api.removeAccountFromFavourite(
            locale = locale(),
            token = getToken(),
            id = id
        )
    }

    /**
     * The token is read when this method is called, and the side effects in doOnSuccess run only
     * after a successful create.
     */
    override fun createTypeAccount(
        type: String,
        client: String,
        currency: String,
        leverage: String,
        swap: String?
    ): Single<Account> = api
        .createAccount(
            locale = locale(),
            token = getToken(),
            type = type,
            client = client,
            currency = currency,
            leverage = leverage,
            swap = swap
        )
        .map(AccountResponse::toModel)
        .doOnSuccess {
            accountsRepository.addNewAccount(it)
            deepLinkingService.trackOneTimeEvent("Real_account_created")
            // The real-account statistic is recorded only while the counter is below 1. For
            // example, 0 records it and 1 skips it.
            if (statistics.realAccountCreatedLaunch < 1) {
                statistics.recordRealAccountCreated()
            }
        }
        .subscribeOn(schedulers.io())

    override fun createDemoAccount(): Completable = createDemoAccountUseCase
        .execute()
        .subscribeOn(schedulers.io())

    /**
     * The amount defaults to "10000" when null, and ",00" is always appended. So null becomes
     * "10000,00" and "500" becomes "500,00". The token is read eagerly. doOnError shows the error
     * notification, and the error still propagates.
     */
    override fun demoDeposit(
        amount: String?,
        accountId: String
    ): Completable = api.depositDemo(locale(), accountId, getToken(), (amount ?: "10000")+",00")
        .doOnError { notificator.notifyDemoFundsError() }
        .flatMapCompletable {
            // The API's success value is ignored. The notification repeats the same formatted
            // amount that was sent in the request.
            return@flatMapCompletable Completable.fromAction { notificator.notifyDemoFundsAdded((amount ?: "10000")+",00") }
        }

    override fun getAccountStatementReport(
        offset: Int,
        count: Int,
        accno: String?,
        symbol: String?,
        fromDate: Long,
        toDate: Long,
        closed: Boolean,
        asc: Boolean,
        ops: Array<String>
    ): Single<AccountOverviewReport> = Single.defer {
        // Validation runs inside defer, so count 0 or less surfaces as onError. This request
        // authenticates with the marketplace sid, not the traderroom token.
        if (count <= 0) throw IllegalArgumentException("Count must be > 0")
        val sid = requireNotNull(sessionRepository.getSession()).marketplaceSession.sid

        // ops is sent as one comma-joined string, so ["a","b"] becomes "a,b".
        api.getAccountStatementReport(
            sid,
            offset,
            count,
            accno,
            symbol,
            fromDate,
            toDate,
            closed,
            asc,
            ops.joinToString(",")
        ).map(AccountOverviewReportResponse::toModel)
    }

    /**
     * Returns an empty list when there is no stored session, instead of failing.
     */
    override fun availableAccounts(): List<Account> =
        sessionRepository.getSession()?.accounts ?: emptyList()

    override fun isActive(account: Account): Boolean = account.isActive(accountsRepository)

    override fun getTitle(account: Account): String = account.getTitle(context, localization)

    override fun getTextColor(account: Account): Int = account.getTextColor(context, sessionRepository)

    override fun getBorderColor(account: Account): Int = account.getBorderColor(context, sessionRepository)

    /**
     * servers is null when there is no session, and that null is passed straight to isOnDemo.
     */
    override fun isOnDemo(account: Account): Boolean =
        account.isOnDemo(sessionRepository.getSession()?.servers)

    override fun activeAccount(): Account? =
        accountsRepository.getActiveAccount()

    override fun accountState(): AccountState? =
        accountsRepository.getAccountState()

    /**
     * Both !! operators throw NullPointerException when there is no session. The session is read
     * twice.
     */
    override fun getSource(): String =
        sessionRepository.getSession()!!.active.getSource(sessionRepository.getSession()!!.marketplaceSession.active)

    override fun setEquityStopLoss(amount: Double): Completable = Completable.defer {
        // A missing session or sid is raised inside defer, so it becomes onError at subscription.
        val sid = sessionRepository.getSession()?.marketplaceSession?.sid
            ?: throw IllegalArgumentException("No active session")
        api.setEquityStopLoss(sid, amount)
    }


    override fun getAccountType(account: Account): AccountTradeType? =
        account.getAccountType(sessionRepository,context, localization)

    /**
     * Resolves the type from a raw server type string, through the top-level helper instead of an
     * Account extension.
     */
    override fun getAccountType(serverType: String): AccountTradeType? =
        getAccountType(sessionRepository,context, serverType, localization)

    /**
     * Reads only the cache and performs no network call.
     */
    override fun getAccountsOverview(): List<AccountsOverview> {
        return accountList
    }

    /**
     * Suspends until the request finishes. On failure the exception propagates to the caller and
     * accountList keeps its earlier value.
     */
    override suspend fun loadAccountsOverview() {
        accountList = api
            .getAccountsOverview(locale(), getToken())
            .map { it.map(AccountsOverviewResponse::toModel) }
            .await()
    }

    /**
     * Every traderroom call depends on this token. It throws IllegalArgumentException when the
     * session or its token is null.
     */
    private fun getToken(): String =
        sessionRepository.getSession()?.traderroomToken
            ?: throw IllegalArgumentException("No active session")

    override fun getAccountLeverages(
        accountId: String,
    ): Single<List<AccountLeverage>> {
        return api
            .getAccountLeverages(
                locale = locale(),
                token = getToken(),
                accountId = accountId
            )
            .map { it.map(LeverageResponse::toAccountModel) }
    }

    /**
     * leverage.toInt() and getToken run as soon as this method is called. "100" becomes 100, while
     * a non-numeric value throws NumberFormatException from the call itself.
     */
    override fun changeAccountLeverage(
        accountId: String,
        leverage: String
    ): Completable = api
        .changeAccountLeverage(
            locale = locale(),
            token = getToken(),
            accountId = accountId,
            leverage = LeverageRequestBody(leverage.toInt())
        )

    override fun unarchiveAccount(id: String): Completable =
        api.unarchive(locale(), getToken(), id)

    /**
     * The token comes from the session stream, so a missing session becomes an onError emission
     * instead of a thrown exception.
     */
    override fun updateAccounts(): Completable = sessionRepository.getSessionRx()
        .flatMapCompletable { sessionOpt ->
            val token = (sessionOpt.get()
                ?: throw IllegalArgumentException("No active session")).traderroomToken

            api.accounts(locale(), token)
                .flatMapCompletable { traderroomAccounts ->
                    Completable.fromAction {
                        // The fetched list is mapped and then passed whole to
                        // sessionRepository.updateAccounts.
                        val accounts = traderroomAccounts.map { it.toModel() }
                        sessionRepository.updateAccounts(accounts)
                    }
                }
        }


    /**
     * The request locale comes from the injected provider through this.locale(). Unlike
     * createTypeAccount, currency and leverage may be null here and no subscribeOn is applied. The
     * token is read eagerly.
     */
    override fun createAccount(
        locale: String,
        type: String,
        client: String,
        currency: String?,
        leverage: String?,
        swap: String?
    ): Single<Account> = api
        .createAccount(
            locale = this.locale(),
            token = getToken(),
            type = type,
            client = client,
            currency = currency,
            leverage = leverage,
            swap = swap
        )
        .map(AccountResponse::toModel)
        .doOnSuccess {
            accountsRepository.addNewAccount(it)
            deepLinkingService.trackOneTimeEvent("Real_account_created")
            // Same one-time statistic rule as createTypeAccount: it is recorded only while
            // realAccountCreatedLaunch is below 1.
            if (statistics.realAccountCreatedLaunch < 1) {
                statistics.recordRealAccountCreated()
            }
        }
}
