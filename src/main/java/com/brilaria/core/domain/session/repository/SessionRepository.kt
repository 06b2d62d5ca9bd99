/*
 * Declares where the signed-in session, the user profile and the account list are kept and read.
 * Session changes come in through initSession, renewSession, swapSession and removeSession, and
 * readers observe SessionInfo streams or fetch tokens. Most user fields come back from suspend
 * functions with nullable results, so every caller must handle null.
 */
package com.brilaria.core.domain.session.repository

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.model.SessionInfo
import com.brilaria.core.domain.session.model.TokenInfo
import com.brilaria.core.domain.user.model.UserInfo
import com.brilaria.core.domain.verification.model.address.Country
import com.brilaria.core.util.Optional

import io.reactivex.Flowable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

/**
 * Session state comes both as coroutine Flows and as RxJava Single or Flowable. The deprecated
 * getters are plain synchronous reads.
 */
interface SessionRepository {
    fun removeSession()
    fun isSessionActive(): Flow<SessionInfo>
    fun observeSessionFlow(): Flow<SessionInfo>
    fun renewSession(session: Session)
    fun swapSession(session: Session)
    fun initSession(session: Session)
    /**
     * Deprecated in favour of getSessionRx, which gives the same session asynchronously instead of
     * as a nullable synchronous read.
     */
    @Deprecated("Use, if possible, RX option for session getting from repo")
    fun getSession(): Session?

    suspend fun getUserIsVerified(): Boolean?
    suspend fun getUserIsReverificationNeeded(): Boolean?
    suspend fun getUserCountryOfResidence(): Country?
    suspend fun getUserKycStatus(): String?
    fun getUserName(): Flow<String?>
    suspend fun getUserEmail(): String?
    suspend fun getUserPhone(): String?
    fun hasPersonalData(): Flow<Boolean>
    fun getUserInfo(): Flow<UserInfo?>
    suspend fun getUserId(): Int?

    fun removeAccount(id: String)
    fun addAccount(account: Account)
    fun updateAccounts(accounts: List<Account>)
    fun updateAccountName(id: String, name: String)
    suspend fun getUserAccounts(): List<Account>?
    fun updateUser(user: UserInfo)
    fun setKycStatus(kycData: String?)
    /**
     * Always returns a non-null String, even when currencyCode is null.
     */
    fun getCurrency(currencyCode: String?, serverType: String): String
    /**
     * Deprecated in favour of marketPlaceToken, which delivers the same TokenInfo.MarketPlace as a
     * Single.
     */
    @Deprecated("Use, if possible, RX option for marketplace token getting from repo")
    fun getMarketPlaceToken(): TokenInfo.MarketPlace

    fun marketPlaceToken(): Single<TokenInfo.MarketPlace>
    /**
     * The session is wrapped in Optional because an RxJava 2 Single cannot emit null, so an absent
     * session must still arrive as a value.
     */
    fun getSessionRx(): Single<Optional<Session>>
    fun getTraderRoomToken(): Single<TokenInfo.TraderRoom>
    fun setTradingCentralToken(token: String)
    fun observeSession(): Flowable<SessionInfo>
    suspend fun getUserJurisdiction(): String?
    suspend fun getUserIsKycQuestionnaire(): Boolean?
    suspend fun getUserIsKycDocuments(): Boolean?
}
