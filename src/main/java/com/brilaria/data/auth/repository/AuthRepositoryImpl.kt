/*
 * Implements the authorization repository on top of a local credentials store (AuthorizationStore)
 * and REST calls. Most members pass straight through to the store and turn a null flag into false.
 * The main flow is switchAccount, which threads an AuthState through three network steps in order:
 * checkAccount loads the target account, getMarketplaceToken fetches a marketplace token and URL,
 * and getMarketplaceSession logs in. Each step returns a copy of the state with one more field
 * filled. The account change is recorded and the socket is disconnected only after the login
 * succeeds, and the result is a Session that mixes the new tokens with data kept from the old
 * session.
 */
package com.brilaria.data.auth.repository

import androidx.biometric.BiometricManager
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.authorization.model.AuthData
import com.brilaria.core.domain.authorization.model.AuthState
import com.brilaria.core.domain.authorization.model.LatestCredentials
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.domain.country.model.Jurisdiction
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.utils.extension.canUseBiometrics
import com.brilaria.core.network.di.qualifier.ClientQualifier
import com.brilaria.core.network.di.qualifier.LoginLogsInterceptorQualifier
import com.brilaria.core.network.interceptors.LoginLogsInterceptor
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.core.util.dates.DatesHelper
import com.brilaria.data.auth.storage.AuthorizationStore
import com.brilaria.data.di.qualifiers.MarketplaceError
import com.brilaria.data.utils.extension.toModel
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthRepositoryImpl(
    @LocaleQualifier
    private val locale: () -> String,

    @MarketplaceError
    private val marketplaceError: String,

    private val authorizationStore: AuthorizationStore,
    private val api: RestService,
    private val accessManager: AccessManager,
    private val sessionRepository: SessionRepository,
    private val settings: Settings,
    private val accountCache: AccountCache,
    private val biometricManager: BiometricManager,
    private val datesHelper: DatesHelper,
    private val socketRepository: SocketRepository,

    @ClientQualifier
    private val client: String,

    @LoginLogsInterceptorQualifier
    private val loginLogsInterceptor: LoginLogsInterceptor,

    ) : AuthRepository {

    /**
     * A missing passcode comes back as an empty string instead of null.
     */
    override fun getPasscode(): String = authorizationStore.getPasscode().orEmpty()

    override fun savePasscode(passcode: String) {
        authorizationStore.setPasscode(passcode)
        // The failed-attempt counter is reset so that misses against the previous passcode do not
        // count against the new one.
        authorizationStore.setIncorrectAttempts(0)
    }

    /**
     * Switches to another account by reusing the current session's traderroom token. The Single
     * fails if there is no active session or if any network step fails.
     */
    override fun switchAccount(accountId: String): Single<Session> {

        // defer reads sessionRepository.getSession() at subscription rather than at call time, and
        // turns a missing session into an error emitted by the Single.
        return Single.defer {

            var state = AuthState()
            state.toLoadAccountId = accountId
            // requireNotNull throws IllegalArgumentException with the message "No active session".
            // Because this runs inside defer, the exception reaches subscribers as an error
            // instead of being thrown to the caller.
            state.traderroomToken = requireNotNull(sessionRepository.getSession()?.traderroomToken) { "No active session" }

            // The old session supplies the username, accounts, servers, user and kycStatus that
            // are copied into the new Session below.
            state.oldSession = sessionRepository.getSession() ?: throw IllegalArgumentException("Required value was null.")

            // The steps must run in this order: the marketplace token request needs the loaded
            // account's id, and the login needs both that token and the account's userAccountId.
            // singleOrError fails if the chain ends without exactly one item.
            checkAccount(state)
                .flatMap { getMarketplaceToken(it).toFlowable() }
                .flatMap { getMarketplaceSession(it) }
                .doOnNext(object : io.reactivex.functions.Consumer<AuthState> {
                    // These side effects run only after the marketplace login has succeeded, so a
                    // failed switch leaves the cached account and the preferred account unchanged.
                    override fun accept(newState: AuthState) {
                        newState.currentAccount?.let { accountCache.cacheSelectedAccount(it) }
                        val username = (newState.oldSession ?: throw IllegalArgumentException("Required value was null.")).username
                        val currentAccount = newState.currentAccount ?: throw IllegalArgumentException("Required value was null.")
                        settings.setPreferredAccount(username, currentAccount.id)
                        // The disconnect runs on a new IO coroutine that is not awaited, so the
                        // Session can be emitted before the socket has closed.
                        CoroutineScope(Dispatchers.IO).launch {
                            socketRepository.disconnect()
                        }
                    }
                })
                .map {

                    // Each required field is checked again here. A null value becomes an error in
                    // the Single with its own message instead of a crash.
                    val username = (it.oldSession ?: throw IllegalArgumentException("Username is null ! ")).username
                    val marketPlaceToken = it.marketplaceToken ?: throw IllegalArgumentException("MarketPlace token is null ! ")
                    val traderRoomToken = it.traderroomToken ?: throw IllegalArgumentException("TraderRoom is null ! ")
                    val marketplaceSession = it.marketplaceSession ?: throw IllegalArgumentException("MarketPlace session is null ! ")
                    val accounts = (it.oldSession ?: throw IllegalArgumentException("Old session for accounts is null ! ")).accounts
                    val servers = (it.oldSession ?: throw IllegalArgumentException("Old session for servers is null ! ")).servers
                    val currentAccount = it.currentAccount ?: throw IllegalArgumentException("Current accout null ! ")
                    val user = (it.oldSession ?: throw IllegalArgumentException("Old session for user is null ! ")).user

                     // kycStatus is the only field passed as nullable, so a session without it can
                     // still be switched.
                     Session(
                        username,
                        marketPlaceToken,
                        traderRoomToken,
                        marketplaceSession,
                        accounts,
                        servers,
                        currentAccount,
                        user,
                        it.oldSession?.kycStatus
                    )

                }.singleOrError()

        }

    }

    override fun getAuthorizationStatus(): Boolean = authorizationStore.getAuthorizationStatus() ?: false

    /**
     * Logs in to the marketplace with the token, a hash of it from accessManager, the account's
     * userAccountId and the client value.
     */
    private fun getMarketplaceSession(data: AuthState): Flowable<AuthState> =
        api.login(
            requireNotNull(data.marketplaceToken).token,
            requireNotNull(data.currentAccount).userAccountId,
            accessManager.hashMarketplaceData(requireNotNull(data.marketplaceToken).token),
            client

        ).onErrorResumeNext {
            // Any login failure is replaced by a generic exception that carries the injected
            // marketplaceError message. The original cause is dropped.
            Single.error(Exception(marketplaceError))
        }.map {
            data.copy(marketplaceSession = it.toModel())
        }.toFlowable()

    /**
     * Returns true only when the user has turned the option on and the device can currently use
     * biometrics.
     */
    override fun isFingerprintEnabled(): Boolean = authorizationStore.data.useFingerprint
            && biometricManager.canUseBiometrics()

    override fun getCanUseFingerprint(): Boolean = authorizationStore.getCanUseFingerprint() ?: false

    override fun setUseFingerprint(isUse: Boolean) {
        authorizationStore.setUseFingerprint(isUse)
    }

    override fun removePassword() {
        // Only the password is blanked and the other fields are kept. After this call,
        // isUserAuthorized returns false.
        authorizationStore.saveData(authorizationStore.data.copy(password = ""))
    }

    override fun changeStoredUserPassword(password: String) {
        authorizationStore.saveData(authorizationStore.authData.copy(password = password))
    }

    override fun saveCredentials(credentials: AuthData) {
        authorizationStore.saveData(credentials)
    }

    override fun getIncorrectAttempts(): Int = authorizationStore.getIncorrectAttempts()

    override fun setIncorrectAttempts(count: Int) {
        authorizationStore.setIncorrectAttempts(count)
    }

    /**
     * Loads the account with the id in toLoadAccountId, using the current locale and the
     * traderroom token, and stores it as currentAccount.
     */
    private fun checkAccount(state: AuthState): Flowable<AuthState> =
        api.account(
            locale(),
            requireNotNull(state.toLoadAccountId),
            requireNotNull(state.traderroomToken)
        ).map {
            state.copy(currentAccount = it.toModel())
        }.toFlowable()


    /**
     * Uses the loaded account's id when there is one and falls back to toLoadAccountId otherwise.
     * The marketplace URL is set on api before the state is passed on, so within switchAccount it
     * is set before the login call.
     */
    override fun getMarketplaceToken(state: AuthState): Single<AuthState> =
        api.getMarketPlaceToken(
            locale(),
            requireNotNull(state.currentAccount?.id ?: state.toLoadAccountId),
            requireNotNull(state.traderroomToken)
        ).map {
            api.setMarketplaceUrl(it.marketplaceUrl)
            state.copy(marketplaceToken = it.toModel())
        }

    /**
     * Builds a report from the username, the current ISO time, the last error ("none" when null)
     * and the last login log captured by the interceptor.
     */
    override fun getLogsEmailText(username: String, lastLoginError: String?): String {
        return "Login issue was detected for the following user: $username at ${datesHelper.currentInIso()}\n" +
                " Error: ${lastLoginError ?: "none"}" +
                "\n \n --> " +
                loginLogsInterceptor.lastLoginLog
    }

    override fun getAuthData(): AuthData = authorizationStore.data

    override fun isPasscodeActive(): Boolean = authorizationStore.isPasscodeActive()

    override fun setAuthorizationStatus(isAuthComplete: Boolean) {
        authorizationStore.setAuthorizationStatus(isAuthComplete)
    }

    override fun getJurisdictionCode(
        locale: String,
        countryCode: String,
        affid: String?,
    ): Single<Jurisdiction> {
        return api.getJurisdictionByCountry(
            locale,
            countryCode,
            affid
        ).map { it.toModel() }
    }

    override fun clearTestAuthData() {
        authorizationStore.clearTestAuthData()
    }

    override fun isUserAuthorized(): Boolean {
        // A null password and an empty password both count as not authorized.
        return authorizationStore.data.password?.isNotEmpty() ?: false
    }

    /**
     * Null fields are read as empty strings. Phone wins whenever both phone and countryId are set,
     * even if an email is stored. Every other non-empty case falls to Email. For example, a record
     * with only countryId "7" gives Email("").
     */
    override fun getLatestCredentials(): LatestCredentials {
        val email = authorizationStore.data.email ?: ""
        val phone = authorizationStore.data.phone ?: ""
        val countryId = authorizationStore.data.countryId ?: ""
        return if (email.isEmpty() && phone.isEmpty() && countryId.isEmpty()) {
            LatestCredentials.None
        } else if(phone.isNotEmpty() && countryId.isNotEmpty()) {
            LatestCredentials.Phone(countryId, phone)
        } else {
            LatestCredentials.Email(email)
        }
    }

}
