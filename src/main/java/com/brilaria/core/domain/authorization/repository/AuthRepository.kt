/*
 * Declares the authorization store used by the use cases here. Saved credentials, passcode,
 * fingerprint flags and the incorrect-attempt count are read and written synchronously.
 * switchAccount, getJurisdictionCode and getMarketplaceToken return an RxJava Single, so their
 * results arrive asynchronously. ChangePasswordUseCase writes the new password here.
 */
package com.brilaria.core.domain.authorization.repository

import com.brilaria.core.domain.authorization.model.AuthData
import com.brilaria.core.domain.authorization.model.AuthState
import com.brilaria.core.domain.authorization.model.LatestCredentials
import com.brilaria.core.domain.country.model.Jurisdiction
import com.brilaria.core.domain.session.model.Session
import io.reactivex.Single

interface AuthRepository {
    fun isUserAuthorized(): Boolean
    fun saveCredentials(credentials: AuthData)
    fun getAuthData(): AuthData
    fun savePasscode(passcode: String)
    fun getPasscode(): String
    fun removePassword()
    fun isPasscodeActive(): Boolean
    fun isFingerprintEnabled(): Boolean
    fun getCanUseFingerprint(): Boolean
    fun setUseFingerprint(isUse: Boolean)
    fun setAuthorizationStatus(isAuthComplete: Boolean)
    fun getAuthorizationStatus(): Boolean
    fun changeStoredUserPassword(password: String)
    fun switchAccount(accountId: String): Single<Session>
    fun getJurisdictionCode(
        locale: String,
        countryCode: String,
        affid: String?,
    ): Single<Jurisdiction>

    /**
     * The counter has only a getter and a setter, so a caller recording one more failure reads the
     * value and writes back that value plus one.
     */
    fun getIncorrectAttempts(): Int
    fun setIncorrectAttempts(count: Int)
    fun getMarketplaceToken(state: AuthState): Single<AuthState>
    fun getLatestCredentials(): LatestCredentials
    fun getLogsEmailText(username: String, lastLoginError: String?): String
    fun clearTestAuthData()
}
