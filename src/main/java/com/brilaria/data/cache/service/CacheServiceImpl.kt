/*
 * Refreshes cached authorization data in the background. Each recacheAuthorizationData call
 * becomes an action on a processor that is subscribed once at construction. Each action loads
 * servers, the selected account and the user at the same time, stores every result in the cache,
 * and retries the whole batch on failure with growing delays. Callers get no result or error back.
 */
package com.brilaria.data.cache.service

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.cache.service.CacheService
import com.brilaria.core.domain.user.repository.UserRepository
import com.brilaria.core.network.rest.RestService
import com.brilaria.data.utils.extension.toModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class CacheServiceImpl(
    @LocaleQualifier private val locale: () -> String,
    private val api: RestService,
    private val cache: AccountCache,
    private val userRepository: UserRepository
) : CacheService {

    companion object {
        private const val MAX_RETRY = 3
    }

    /**
     * Has a subscriber from init onward, so each later onNext is handled; flatMap lets several
     * recache actions run at the same time.
     */
    private val cacheProcessor: PublishProcessor<Action> = PublishProcessor.create()

    init {
        cacheProcessor.flatMap { action ->
            when (action) {
                is Action.RecacheAuthorization -> recache(
                    action.traderroomToken,
                    action.selectedAccountId
                ).retryWhen { errors: Flowable<Throwable> ->
                    // Retry up to MAX_RETRY times, waiting 5^n seconds before the n-th retry
                    errors.zipWith(
                        Flowable.range(1, MAX_RETRY),
                        BiFunction { _: Throwable, i: Int -> i }
                    ).flatMap { retryCount ->
                        when {
                            // The else branch gives delays of 5, 25 and 125 seconds for retries 1
                            // to 3; each retry resubscribes the whole merged batch, so calls that
                            // already succeeded run and cache again.
                            retryCount > MAX_RETRY -> Flowable.just(Action.Idle)
                            else -> Flowable.timer(5.0.pow(retryCount).toLong(), TimeUnit.SECONDS)
                        }
                    }
                }
                is Action.Idle -> Flowable.empty<Any>()
            }
        }.subscribe()
    }

    private fun recache(
        traderroomToken: String,
        selectedAccountId: String
    ): Flowable<Any> {
        // locale() is read once when the batch is built, so retries reuse the same locale value.
        val loadServers = api.getServers(locale())
            .doOnSuccess { cache.cacheTradeServers(it.toModel()) }
        val loadSelectedAccount = api.account(locale(), selectedAccountId, traderroomToken)
            .doOnSuccess { cache.cacheSelectedAccount(it.toModel()) }
        val loadUser = api.user(locale(), traderroomToken).doOnSuccess {
            cache.cacheUser(it.toModel())
            userRepository.setUser(it.toModel())
        }

        // Emits the three responses as they arrive and fails if any one request fails, which sets
        // off the retry logic in init.
        return Single.merge(loadServers, loadSelectedAccount, loadUser)
    }

    override fun recacheAuthorizationData(traderroomToken: String, selectedAccountId: String) {
        cacheProcessor.onNext(Action.RecacheAuthorization(traderroomToken, selectedAccountId))
    }

    sealed class Action {
        object Idle : Action()
        data class RecacheAuthorization(val traderroomToken: String, val selectedAccountId: String) :
            Action()
    }
}
