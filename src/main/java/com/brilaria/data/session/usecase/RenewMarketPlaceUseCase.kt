/*
 * Renews a marketplace session: it logs out the current marketplace sid, then fetches a new
 * marketplace token, points the API at that token's marketplace URL, logs in, and builds a Session
 * that keeps every other field of the old one. The steps are chained Rx Singles, each passing
 * partial results in the private State holder, so a failure at any step ends the chain with an
 * error.
 */
package com.brilaria.data.session.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.FlowUseCase
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.authorization.model.AuthState
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.domain.marketplace.model.MarketplaceSession
import com.brilaria.core.domain.session.model.MarketplaceToken
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.di.qualifier.ClientQualifier
import com.brilaria.core.network.rest.RestService
import com.brilaria.data.di.qualifiers.MarketplaceError
import com.brilaria.data.utils.extension.toModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class RenewMarketPlaceUseCase
@Inject
constructor(
        private val authRepository: AuthRepository,
        private val accessManager: AccessManager,
        private val sessionRepository: SessionRepository,
        @ClientQualifier private val client: String,
        @MarketplaceError private val marketplaceError: String,
        private val api: RestService,
        @IoDispatcher dispatcher: CoroutineDispatcher,
) : FlowUseCase<Single<Session>>(dispatcher) {
    fun execute(): Single<Session> {
        // requireNotNull inside map turns an empty stored session into an error of the returned
        // Single rather than a thrown exception.
        return sessionRepository.getSessionRx().map { requireNotNull(it.get()) }.flatMap { execute(it) }
    }

    fun execute(currentSession: Session): Single<Session> {
        // getMarketplaceToken runs as soon as execute is called, so its stored-session check can
        // throw at once; the Single it returns is only subscribed after logout completes. The new
        // Session gets fresh ArrayList copies of accounts and servers.
        return api.logout(currentSession.marketplaceSession.sid).andThen(
                getMarketplaceToken(currentSession.active.id, currentSession.traderroomToken)
                        .flatMap { setMarketplaceUrl(it.marketplaceToken) }
                        .flatMap { getMarketplaceSession(it, currentSession.active) }
                        .map { state ->
                            Session(
                                    currentSession.username,
                                    requireNotNull(state.marketplaceToken) { "MarketPlace token is null" },
                                    currentSession.traderroomToken,
                                    requireNotNull(state.marketplaceSession) { "MarketPlace session is null" },
                                    ArrayList(currentSession.accounts),
                                    ArrayList(currentSession.servers),
                                    currentSession.active,
                                    currentSession.user,
                                    currentSession.kycStatus
                            )
                        }
        )
    }

    private fun getMarketplaceToken(
            accountId: String,
            traderroomTokenParam: String
    ): Single<AuthState> {
        val currentState = AuthState()
        with(currentState) {
            toLoadAccountId = accountId
            traderroomToken = traderroomTokenParam
            // A null stored session throws IllegalArgumentException here, outside any Rx chain.
            oldSession = requireNotNull(sessionRepository.getSession())
        }

        return authRepository.getMarketplaceToken(currentState)
    }

    private fun setMarketplaceUrl(token: MarketplaceToken?): Single<State> {
        // fromAction delays setting the URL until subscription, so it happens after the token
        // arrives and before login. A null token becomes an error of the Single.
        return Completable.fromAction { api.setMarketplaceUrl(requireNotNull(token).marketplaceUrl) }.andThen(
                Single.just(State(marketplaceToken = token))
        )
    }

    private fun getMarketplaceSession(state: State, account: Account): Single<State> {
        // Any login error is replaced by an Exception carrying only the injected marketplaceError
        // message, so the original cause is lost.
        return api.login(
                        marketplaceToken = requireNotNull(state.marketplaceToken).token,
                        userAccountId = account.userAccountId,
                        marketsCredentials =
                                accessManager.hashMarketplaceData(requireNotNull(state.marketplaceToken).token),
                        clientVersion = client
                )
                .onErrorResumeNext { Single.error(Exception(marketplaceError)) }
                .map { state.copy(marketplaceSession = it.toModel()) }
    }

    // Both fields start null and are filled in order: the token after setMarketplaceUrl, then the
    // session after login.
    private data class State(
            val marketplaceToken: MarketplaceToken? = null,
            val marketplaceSession: MarketplaceSession? = null,
    )
}
