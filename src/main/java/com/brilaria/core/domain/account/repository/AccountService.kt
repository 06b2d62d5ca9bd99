package com.brilaria.core.domain.account.repository

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.account.model.AccountTradeType
import com.brilaria.core.domain.account.model.AccountTypeParams
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.account_overview.model.AccountLeverage
import com.brilaria.core.domain.account_overview.model.report.AccountOverviewReport
import com.brilaria.core.domain.authorization.model.AccountTypeData
import io.reactivex.Completable
import io.reactivex.Single

/**
 * This interface mixes RxJava Single and Completable returns with coroutine suspend functions, so
 * callers must use whichever model each signature declares.
 */
interface AccountService {

    /**
     * Plain synchronous call that returns the current state without suspending or subscribing.
     */
    fun accountState(): AccountState?

    fun activeAccount(): Account?

    fun availableAccounts(): List<Account>

    /**
     * Signals only completion or an error. It carries no account data.
     */
    fun updateAccounts(): Completable

    /**
     * Suspends and returns nothing. Read the result through getAccountsOverview.
     */
    suspend fun loadAccountsOverview()

    fun getAccountsOverview(): List<AccountsOverview>

    /**
     * Leverages are fetched for one account id at a time, not only for the active account.
     */
    fun getAccountLeverages(accountId: String): Single<List<AccountLeverage>>

    fun getTitle(account: Account): String

    /**
     * Get account source
     */
    fun getSource(): String

    /**
     * Takes any account, not only the active one.
     */
    fun isActive(account: Account): Boolean

    fun isOnDemo(account: Account): Boolean

    /**
     * Get account type
     */
    fun getAccountType(account: Account): AccountTradeType?

    /**
     * Get account type from server type string
     */
    fun getAccountType(serverType: String): AccountTradeType?

    /**
     * Get text color for account
     */
    fun getTextColor(account: Account): Int

    /**
     * Get border color for account
     */
    fun getBorderColor(account: Account): Int

    /**
     * Set equity stop loss
     */
    fun setEquityStopLoss(amount: Double): Completable

    /**
     * Set account as favorite
     */
    fun setAccountAsFavourite(id: String): Completable

    /**
     * Remove account from favorites
     */
    fun removeAccountFromFavourites(id: String): Completable

    /**
     * Archive account
     */
    fun archiveAccount(id: String): Completable

    /**
     * Unarchive account
     */
    fun unarchiveAccount(id: String): Completable

    /**
     * Switch account (suspend version)
     */
    suspend fun switchAccount(accountId: String): Completable

    /**
     * Create new account with RxJava Single
     */
    fun createAccount(
        locale: String,
        type: String,
        client: String,
        currency: String?,
        leverage: String?,
        swap: String?
    ): Single<Account>

    /**
     * Create new account of a given type with RxJava Single
     */
    fun createTypeAccount(
        type: String,
        client: String,
        currency: String,
        leverage: String,
        swap: String?,
    ): Single<Account>

    /**
     * Create demo account with RxJava Completable
     */
    fun createDemoAccount(): Completable

    /**
     * Make a deposit to demo account
     */
    fun demoDeposit(amount: String?, accountId: String): Completable

    /**
     * Get account types with RxJava Single
     */
    fun getClasses(): Single<List<AccountTypeData>>

    /**
     * Get parameters for creating an account of the given type
     */
    fun getCreateTypeAccountParams(
        type: String,
        client: String
    ): Single<AccountTypeParams>

    /**
     * Set account name
     */
    fun setAccountName(id: String, name: String): Completable

    /**
     * Change account leverage
     * @param accountId The account ID
     * @param leverage The new leverage value as string
     */
    fun changeAccountLeverage(accountId: String, leverage: String): Completable

    /**
     * Statement report for account accno. offset and count page through the results, and fromDate
     * to toDate bound the query. The result arrives as a Single.
     */
    fun getAccountStatementReport(
        offset: Int,
        count: Int,
        accno: String?,
        symbol: String?,
        fromDate: Long,
        toDate: Long,
        closed: Boolean,
        asc: Boolean,
        ops: Array<String>
    ): Single<AccountOverviewReport>
}
