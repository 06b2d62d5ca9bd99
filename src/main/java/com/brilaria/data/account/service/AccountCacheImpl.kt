/*
 * Keeps account-related data as strings in one key-value storage, one key per item. The username
 * is stored as plain text, while the user, the account list, the server list and the selected
 * account are stored as Gson JSON. The cache methods write at once and log serialization errors
 * instead of throwing them. Each getter returns a Single that checks the key and parses the JSON
 * only when it is subscribed to. clear wipes every key at once.
 */
package com.brilaria.data.account.service

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brilaria.common.storage.KeyValueStorage
import com.brilaria.common.storage.PreferencesStorage
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.TradeServer
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.util.Optional
import com.brilaria.core.util.rx.Schedulers

import io.reactivex.Single

import timber.log.Timber

class AccountCacheImpl(
    mContext: Context,
    private val schedulers: Schedulers
) : AccountCache {

    companion object {
        private const val NAME_ACCOUNT_CACHE = "account_cache"
    }

    /**
     * All reads, writes and clear go through this single storage, so clear also removes the
     * username.
     */
    private val mStorage: KeyValueStorage = PreferencesStorage(mContext, NAME_ACCOUNT_CACHE)
    private val mGson = Gson()

    private object Key {
        const val USERNAME = "username"
        const val SELECTED_ACCOUNT = "selected_account"
        const val ACCOUNTS = "accounts"
        const val SERVERS = "servers"
        const val USER = "user"
    }

    override fun setUsername(username: String?) {
        mStorage.putString(Key.USERNAME, username)
    }

    override fun getUsername(): String? {
        return mStorage.getString(Key.USERNAME, null)
    }

    override fun cacheTradeServers(servers: List<TradeServer>) {
        try {
            // The list is serialized against raw ArrayList, and getTraderServers reads it back
            // through a TypeToken for ArrayList<TradeServer>.
            mStorage.putString(Key.SERVERS, mGson.toJson(servers, ArrayList::class.java))
        } catch (exc: Exception) {
            // The error is logged and not passed on to the caller.
            Timber.w(exc, "Error caching trade servers")
        }
    }

    override fun cacheAccounts(accounts: List<Account>) {
        try {
            mStorage.putString(Key.ACCOUNTS, mGson.toJson(accounts, ArrayList::class.java))
        } catch (exc: Exception) {
            Timber.w(exc, "Error caching accounts")
        }
    }

    override fun cacheUser(user: UserInfo) {
        try {
            mStorage.putString(Key.USER, mGson.toJson(user, UserInfo::class.java))
        } catch (exc: Exception) {
            Timber.w(exc, "Error caching user")
        }
    }

    override fun cacheSelectedAccount(account: Account) {
        try {
            mStorage.putString(Key.SELECTED_ACCOUNT, mGson.toJson(account, Account::class.java))
        } catch (exc: Exception) {
            Timber.w(exc, "Error caching selected account")
        }
    }

    override fun clear() {
        mStorage.clear()
    }

    override fun getUser(): Single<Optional<UserInfo>> {
        // Only this getter sets subscribeOn, so its read and parse run on the io scheduler; the
        // other getters run on whichever thread subscribes.
        return Single
            .fromCallable {
                // The contains check tells never-cached data apart from cached data; a stored
                // value that fails to parse makes the Single emit an error.
                if (mStorage.contains(Key.USER)) {
                    Optional.of(
                        mGson.fromJson(
                            mStorage.getString(Key.USER, null),
                            UserInfo::class.java
                        )
                    )
                } else {
                    Optional.none()
                }
            }
            .subscribeOn(schedulers.io())
    }

    override fun getSelectedAccount(): Single<Optional<Account>> {
        return Single.fromCallable {
            if (mStorage.contains(Key.SELECTED_ACCOUNT)) {
                val account = mGson.fromJson(
                    mStorage.getString(Key.SELECTED_ACCOUNT, null),
                    Account::class.java
                )
                // A stored account whose isAccountEmpty is true counts as absent, so callers get
                // none, just as for a missing key.
                if (account.isAccountEmpty()) {
                    Optional.none()
                } else {
                    Optional.of(account)
                }
            } else {
                Optional.none()
            }
        }
    }

    override fun getAccounts(): Single<Optional<ArrayList<Account>>> {
        return Single.fromCallable {
            // The TypeToken keeps the element type, so Gson builds Account objects rather than
            // generic maps.
            val type = object : TypeToken<ArrayList<Account>>() {}.type
            if (mStorage.contains(Key.ACCOUNTS)) {
                val accounts = mGson.fromJson<ArrayList<Account>>(
                    mStorage.getString(
                        Key.ACCOUNTS, null
                    ), type
                )
                // Only the first element is checked: [empty, valid] gives none, while an empty
                // list gives firstOrNull null, null == true is false, and the empty list is
                // returned as present.
                if (accounts.firstOrNull()?.isAccountEmpty() == true) {
                    Optional.none()
                } else {
                    Optional.of(accounts)
                }
            } else {
                Optional.none()
            }
        }
    }

    override fun getTraderServers(): Single<Optional<ArrayList<TradeServer>>> {
        return Single.fromCallable {
            val type = object : TypeToken<ArrayList<TradeServer>>() {}.type
            // Servers are returned without any emptiness check, unlike accounts.
            if (mStorage.contains(Key.SERVERS)) {
                Optional.of(
                    mGson.fromJson<ArrayList<TradeServer>>(
                        mStorage.getString(Key.SERVERS, null),
                        type
                    )
                )
            } else {
                Optional.none()
            }
        }
    }

}
