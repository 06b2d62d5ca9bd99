/*
 * Declares the account store contract, mixing RxJava Single, Flowable and Completable with
 * coroutine suspend functions and Flow. Plain getters return one-time snapshots, while the observe
 * members and accountStateData stream changes.
 */
package com.brilaria.core.domain.account.repository

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.user.model.UserInfo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface AccountsRepository {
    fun createDefaultDemoAccount(): Single<Account>
    /**
     * Non-null, unlike the account getters, so callers get a state without a null check.
     */
    fun getAccountState(): AccountState
    fun accountStateData(): Flowable<AccountState>
    fun updateUser(user: UserInfo)
    /**
     * Nullable list, so callers must tell null apart from an empty list; observeAccounts streams a
     * non-null list instead.
     */
    fun getAvailableAccounts(): List<Account>?
    fun observeAccounts(): Flowable<List<Account>>
    fun observeHasDemoAccount(): Flow<Boolean>
    fun observeMarketplaceAccounts(): Flowable<List<Account>>
    /**
     * Nullable, so there may be no active account. getActiveAccountReactive suspends instead.
     */
    fun getActiveAccount(): Account?
    suspend fun getActiveAccountReactive(): Account?
    fun getDemoAccount(): Account?
    fun isCurrentAccountDemo(): Boolean
    fun addNewAccount(account: Account)
    /**
     * Suspends and may return null, so an id with no match must be handled.
     */
    suspend fun getAccountData(accountId: String): Account?
    fun updateName(id: String, name: String): Completable
    fun archiveAccount(accountId: String): Completable
    fun removeAccount(id: String)
    fun isDemoAccount(account: Account): Boolean
}
