/*
 * Contract of the user session: login and logout, checking and renewing the marketplace and
 * TraderRoom sessions, and reading the current session directly, as an RxJava Single or as a
 * stream. It also gives the time of the last request to each backend. The progress of a renewal is
 * published through State.renewingResult.
 */
package com.brilaria.core.domain.session.service

import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.model.SessionInfo
import com.brilaria.core.util.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface SessionService {
    val state: State

    fun login(locale: String, username: String, password: String): Single<Session>

    fun logout(force: Boolean): Completable

    fun checkMarketPlaceSession()

    fun renewMarketPlaceSession()

    fun renewTraderRoomSession()

    fun resetRenewing()

    /**
     * Nullable, so callers must handle having no session.
     */
    fun getSession(): Session?

    fun getSessionRx(): Single<Optional<Session>>

    fun observeSession(): Flowable<SessionInfo>

    fun isSessionValid(): Boolean

    fun renewTraderroomToken(locale: String, token: String): Single<String>

    fun getLastMarketplaceRequestTime(): Long

    fun getLastTraderroomRequestTime(): Long

    fun checkSession(sid: String, login: String): Completable

    class State(val renewingResult: Flowable<RenewingResult>)

    enum class RenewingResult {
        Idle,
        InProgress,
        Success,
        Failed,
    }
}
