/*
 * Manages the signed-in session: login, logout, and checking or renewing the marketplace and
 * trader-room sessions, with progress published through a shared state stream. The three check and
 * renew methods first push InProgress into a behavior relay, then post an Action to a serialized
 * publish relay. A pipeline built in init turns each Action into a check or renew Flowable on the
 * io scheduler and maps its outcome to Success or Failed, storing or removing the session to
 * match. Login stores the new session and starts KYC loading in the background; logout clears
 * local credentials, caches and preferences whether or not the server call succeeds.
 */
package com.brilaria.data.session.service

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.brilaria.analytics.analytics.zalvivio.ZalviVioEventLogger
import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.authorization.service.AuthorizationService
import com.brilaria.core.domain.historical.service.HistoricalDataService
import com.brilaria.core.domain.instabug.provider.InstabugProvider
import com.brilaria.core.domain.investment.repository.InvestmentRepository
import com.brilaria.core.domain.messaging.MessagingHelper
import com.brilaria.core.domain.preferences.repository.PreferencesRepository
import com.brilaria.core.domain.profile.usecase.FetchKycAdditionalDocumentsUseCase
import com.brilaria.core.domain.profile.usecase.GetKycDataUseCase
import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.domain.session.model.Session
import com.brilaria.core.domain.session.model.SessionInfo
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.session.service.SessionService.RenewingResult
import com.brilaria.core.domain.session.service.SessionService.State
import com.brilaria.core.domain.statistics.repository.StatisticsRepository
import com.brilaria.core.domain.utils.ApiException
import com.brilaria.core.domain.utils.result.DelayedResult
import com.brilaria.core.domain.utils.result.toDelayed
import com.brilaria.core.network.rest.RestService
import com.brilaria.core.network.retrofit.ForexNetworkApi
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.core.util.Optional
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.auth.storage.AuthorizationStore
import com.brilaria.data.session.usecase.RenewMarketPlaceUseCase
import com.brilaria.deeplinking.DeepLinkingService
import hu.akarnokd.rxjava2.expr.StatementFlowable
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

class SessionServiceImpl(
    private val schedulers: Schedulers,
    private val sessionRepository: SessionRepository,
    private val renewMarketPlaceUseCase: RenewMarketPlaceUseCase,
    private val authorizationService: AuthorizationService,
    private val statistics: StatisticsRepository,
    private val instabugProvider: InstabugProvider,
    private val authorizationStore: AuthorizationStore,
    private val deepLinkingService: DeepLinkingService,
    private val accountRepository: AccountsRepository,
    private val historicalDataService: HistoricalDataService,
    private val messagingHelper: MessagingHelper,
	private val getKycDataUseCase: GetKycDataUseCase,
    private val zalviVioEventLogger: ZalviVioEventLogger,
	private val rateUsRepository: RateUsRepository,
    private val investmentRepository: InvestmentRepository,
    private val preferencesRepository: PreferencesRepository,
    @ApplicationScope private val coroutineScope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val fetchKycAdditionalDocumentsUseCase: FetchKycAdditionalDocumentsUseCase,
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val restService: RestService,
    private val socketRepository: SocketRepository,
    @LocaleQualifier private val locale: () -> String
) : SessionService {

    /**
     * Built from renewingResultProcessor; distinctUntilChanged drops repeats, so two quick renew
     * calls that each push InProgress give subscribers one InProgress, and share lets all
     * subscribers use one upstream subscription.
     */
    override val state: State
    /**
     * Holds the latest renewing outcome; it is created without a starting value, so nothing is
     * emitted until one of the public methods or the pipeline pushes one.
     */
    private val renewingResultProcessor: BehaviorRelay<RenewingResult> = BehaviorRelay.create()

    /**
     * toSerialized lets accept be called from several threads at once without overlapping
     * emissions reaching the pipeline.
     */
    private val actionRelay: Relay<Action> = PublishRelay.create<Action>().toSerialized()
    /**
     * BUFFER keeps every posted action queued rather than dropping any while downstream is busy.
     */
    private val actionRelayFlowable = actionRelay.toFlowable(BackpressureStrategy.BUFFER)

    init {
        state = State(renewingResultProcessor.toFlowable(BackpressureStrategy.BUFFER)
            .distinctUntilChanged()
            .share())
        // Listens to session changes for the life of this object and asks accountRepository for
        // the active account only when the status is Active; other statuses do nothing.
        observeSession().subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe(
                {
                    when (it.sessionStatus) {
                        is SessionStatus.Active -> {
                            accountRepository.getActiveAccount()
                        }
                        else -> {
                        }
                    }
                },
                {
                    // An error here ends this subscription for good; later session changes are no
                    // longer seen.
                    Timber.e(it, "Failed to observe session")
                }
            )

        // flatMap runs actions concurrently, so a check and a renewal may overlap and their
        // results arrive in completion order. The inner onErrorResumeNext turns one action's
        // failure into ActionResult.Failed so the stream stays alive for later actions; the outer
        // one only covers errors outside an inner Flowable.
        actionRelayFlowable
            .flatMap {
                // ifThen picks the branch at subscription: CheckSession runs checkSession(), and
                // either RenewSession kind runs renewSession. Both Flowables are built eagerly, so
                // locale() is read for every action, checks included.
                StatementFlowable.ifThen(
                    { it is Action.CheckSession },
                    checkSession(),
                    renewSession(locale(), it)
                ).onErrorResumeNext { throwable: Throwable ->
                    Flowable.just<ActionResult>(ActionResult.Failed(throwable))
                }
            }
            .onErrorResumeNext { throwable: Throwable ->
                Flowable.just(ActionResult.Failed(throwable))
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe(
                { result: ActionResult ->
                    when (result) {
                        is ActionResult.Check -> {
                            // A passed check reports Success without storing a session here, even
                            // when the check path had to renew the marketplace session.
                            renewingResultProcessor.accept(RenewingResult.Success)
                            Timber.i("SessionService MarketPlaces session checking is succeed")
                        }
                        is ActionResult.Renew.Success -> {
                            // The renewed session is stored before Success is published, so anyone
                            // reacting to Success reads the new session.
                            sessionRepository.renewSession(result.session)
                            renewingResultProcessor.accept(RenewingResult.Success)
                            Timber.i("SessionService session renewing result is succeed")
                        }
                        is ActionResult.Failed -> {
                            // Any failed check or renewal drops the stored session, so getSession
                            // returns null and isSessionValid is false afterwards.
                            sessionRepository.removeSession()
                            renewingResultProcessor.accept(RenewingResult.Failed)
                            Timber.e(result.throwable, "Failed to check or renew session")
                        }
                    }
                },
                { throwable ->
                    sessionRepository.removeSession()
                    // Also reached when the success handler above throws, which cancels the
                    // subscription; later actions are then no longer processed.
                    renewingResultProcessor.accept(RenewingResult.Failed)
                    Timber.e(throwable, "Failed to check or renew session")
                }
            )
    }

    /**
     * Emits Check.Success once the marketplace check completes; an error skips the emission and
     * becomes Failed in the init pipeline.
     */
    private fun checkSession(): Flowable<ActionResult> =
        checkMarketPlaceSessionMethod()
            .andThen(Flowable.just<ActionResult>(ActionResult.Check.Success))

    // Sockets are disconnected before the session is renewed.
    private fun renewSession(locale: String, action: Action): Flowable<ActionResult> =
        rxCompletable(dispatcher) { socketRepository.disconnect() }
            .andThen(
                StatementFlowable.ifThen(
                    { action is Action.RenewSession.TraderRoom },
                    renewTradeRoom(locale).toFlowable(),
                    renewMarketPlaceUseCase.execute().toFlowable()
                )
            )
            .map<ActionResult> { ActionResult.Renew.Success(it) }

    /**
     * The doOnSuccess work runs only after authorization succeeds, once per subscription. The two
     * KYC jobs are started but not awaited, so the returned Single can succeed before KYC data is
     * stored.
     */
    @SuppressLint("CheckResult")
    override fun login(
        locale: String,
        username: String,
        password: String
    ): Single<Session> {
        return authorizationService.login(locale, username, password)
            .subscribeOn(schedulers.io())
            .doOnSuccess { session ->
                statistics.recordLoginCount(username)
                sessionRepository.initSession(session)
                deepLinkingService.trackOneTimeEvent(event = "Login")
                fetchKycAdditionalDocuments(locale)
	            setKycStatus(locale)
            }
    }

	/**
	 * Runs in a new IO scope, not the injected application scope. Only DelayedResult.Success
	 * writes a status, and that status is null when the result value is null; failures leave the
	 * status untouched without logging.
	 */
	@SuppressLint("CheckResult")
	private fun setKycStatus(locale: String) {
		CoroutineScope(Dispatchers.IO).launch {
            val kycResult = getKycDataUseCase(locale).toDelayed()
			if (kycResult is DelayedResult.Success) {
                val kycDataModel = kycResult.value
                sessionRepository.setKycStatus(kycDataModel?.status)
            }
		}
    }

    /**
     * The returned Job is ignored by login, so failures and completion of this fetch are not
     * observed.
     */
    private fun fetchKycAdditionalDocuments(locale: String): Job = CoroutineScope(Dispatchers.IO).launch {
        fetchKycAdditionalDocumentsUseCase.invoke(locale)
    }

    /**
     * doOnEvent runs on both completion and error (throwable is null on success), so local cleanup
     * happens even when server logout fails.
     */
    override fun logout(force: Boolean) = authorizationService.logout()
        .doOnEvent { throwable ->
            if (force) {
                // A forced logout also forgets the saved password, the fingerprint flag, the
                // passcode and the authorization flag, then writes the edited auth data back.
                val data = authorizationStore.authData
                data.password = null
                data.useFingerprint = false
                authorizationStore.apply {
                    setPasscode("")
                    setAuthorizationStatus(false)
                    saveData(data)
                }
            }
            historicalDataService.stopCache(true)
            // These clears run asynchronously in the application scope; the returned Completable
            // does not wait for them.
            coroutineScope.launch {
				rateUsRepository.clearTrustpilot()
				rateUsRepository.clearInAppReview()
                preferencesRepository.clearPreferences()
                investmentRepository.clearInvestmentInput()
                forexNetworkApi.reset()
            }
            instabugProvider.logout()
            messagingHelper.onTokenRemoved()
            zalviVioEventLogger.logout()
            // Removing the session triggers observeSession subscribers, including the listener set
            // up in init.
            sessionRepository.removeSession()
            throwable?.let {
                Timber.w(it, "Failed to logout from marketplace")
            }
        }
        .onErrorComplete { throwable ->
            Timber.e(throwable, "Failed to logout")
            // Returning true for every error turns any failure, including one thrown by the
            // cleanup above, into normal completion on the ui scheduler.
            true
        }
        .observeOn(schedulers.ui())

    /**
     * InProgress is published before the action is posted, so state shows progress before the
     * pipeline can publish a result.
     */
    override fun checkMarketPlaceSession() {
        renewingResultProcessor.accept(RenewingResult.InProgress)
        actionRelay.accept(Action.CheckSession)
    }

    override fun renewMarketPlaceSession() {
        renewingResultProcessor.accept(RenewingResult.InProgress)
        actionRelay.accept(Action.RenewSession.MarketPlace)
    }

    override fun renewTraderRoomSession() {
        renewingResultProcessor.accept(RenewingResult.InProgress)
        actionRelay.accept(Action.RenewSession.TraderRoom)
    }

    /**
     * Only changes the published state; a check or renewal still running will later replace Idle
     * with its own result.
     */
    override fun resetRenewing() {
        renewingResultProcessor.accept(RenewingResult.Idle)
    }

    override fun getSession(): Session? = sessionRepository.getSession()

    override fun getSessionRx(): Single<Optional<Session>> = sessionRepository.getSessionRx()

    override fun observeSession(): Flowable<SessionInfo> = sessionRepository.observeSession()

    /**
     * Checks only that a session is stored locally; no server request is made.
     */
    override fun isSessionValid(): Boolean = sessionRepository.getSession() != null

    /**
     * On success, emits the same token that was passed in, not a value from the server.
     */
    override fun renewTraderroomToken(locale: String, token: String): Single<String> {
        return restService.renewTraderroomToken(locale, token)
            .toSingleDefault(token)
    }

    /**
     * Read from restService; returned as is with no conversion here.
     */
    override fun getLastMarketplaceRequestTime(): Long {
        return restService.getLastMarketplaceRequestTime()
    }

    override fun getLastTraderroomRequestTime(): Long {
        return restService.getLastTraderroomRequestTime()
    }

    override fun checkSession(sid: String, login: String): Completable {
        return restService.checkSession(sid, login)
    }

    /**
     * requireNotNull throws when no session is stored, and the pipeline turns that into Failed.
     * The copy keeps every field except traderroomToken and wraps accounts and servers in new
     * ArrayLists, so the new Session does not share those list instances. The copy is then passed
     * through marketplace renewal, and that result is the session emitted.
     */
    private fun renewTradeRoom(locale: String): Single<Session> {
        return sessionRepository.getSessionRx()
            .map { requireNotNull(it.get()) }
            .flatMap { currentSession ->
                renewTraderroomToken(locale, currentSession.traderroomToken)
                    .map { traderroomToken ->
                        Session(
                            currentSession.username,
                            currentSession.marketplaceToken,
                            traderroomToken,
                            currentSession.marketplaceSession,
                            ArrayList(currentSession.accounts),
                            ArrayList(currentSession.servers),
                            currentSession.active,
                            currentSession.user,
                            currentSession.kycStatus
                        )
                    }
                    .flatMap { newSession -> renewMarketPlaceUseCase.execute(newSession) }
            }
    }

    // An unauthorized marketplace session is renewed instead of failing the check.
    private fun checkMarketPlaceSessionMethod(): Completable {
        // The stored pair is destructured as ssid and token and sent as the sid and login
        // arguments of checkSession. Only ApiException.Server.Unauthorized triggers renewal; any
        // other error fails the check.
        return sessionRepository.marketPlaceToken()
            .flatMapCompletable { (ssid, token) ->
                checkSession(ssid, token)
            }
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is ApiException.Server.Unauthorized -> renewMarketPlace()
                    else -> return@onErrorResumeNext Completable.error(throwable)
                }
            }
    }

    /**
     * The renewed session value is discarded; only whether renewal completed matters to the check.
     */
    private fun renewMarketPlace(): Completable = renewMarketPlaceUseCase.execute().ignoreElement()

    /**
     * Actions posted to actionRelay; CheckSession selects the check branch, and the RenewSession
     * subtype selects which renewal runs.
     */
    private sealed class Action {
        object CheckSession : Action()

        sealed class RenewSession : Action() {
            object MarketPlace : RenewSession()
            object TraderRoom : RenewSession()
        }
    }

    /**
     * Outcomes of one action, matched in the init subscriber to decide what to store and which
     * RenewingResult to publish.
     */
    private sealed class ActionResult {
        sealed class Renew : ActionResult() {
            data class Success(val session: Session) : Renew()
        }

        sealed class Check : ActionResult() {
            object Success : Check()
        }

        data class Failed(
            val throwable: Throwable
        ) : ActionResult()
    }
}
