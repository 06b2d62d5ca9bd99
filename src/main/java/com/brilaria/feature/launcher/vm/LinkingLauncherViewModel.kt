/*
 * Decides when the launcher may leave its splash stage and how a returning user must
 * reauthenticate. Four gates (the update state, a consumed deeplink, a finished animation and
 * finished initial configuration) are combined into the progress and proceed flags. Once the gates
 * open, the stored passcode picks the protection type. Keypad actions are folded into a PIN that
 * is checked against that passcode, and wrong entries are counted and persisted. A matching PIN or
 * an explicit login call starts login, and a successful result plus an active session resolves the
 * navigation target from the trading method.
 */
package com.brilaria.feature.launcher.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.ResultObj
import com.brilaria.common.fold
import com.brilaria.common.getOrNull
import com.brilaria.core.domain.authorization.repository.AuthRepository
import com.brilaria.core.domain.authorization.usecase.GetPasscodeUseCase
import com.brilaria.core.domain.authorization.usecase.LogoutUseCase
import com.brilaria.core.domain.authorization.usecase.ReloginUseCase
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.core.domain.in_app_update.model.UpdateState
import com.brilaria.core.domain.preferences.model.TradingMethodModel
import com.brilaria.core.domain.preferences.usecase.GetCurrentTradingMethodUseCase
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.ssl_certificate.repository.SslCertificateRepository
import com.brilaria.core.domain.utils.result.DelayedResult
import com.brilaria.designsystem.localization.LocalizationRepository
import com.brilaria.feature.launcher.passcode.PinPasscodeAction
import com.brilaria.feature.launcher.vm.model.ReauthenticationNavigationState
import com.brilaria.feature.launcher.vm.model.ReauthenticationProtectionType
import com.brilaria.remote_config.FireBaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

/**
 * Hilt view model whose constructor dependencies are injected. The last five parameters are not
 * kept as fields; they are only used while `init` runs.
 */
@HiltViewModel
class LinkingLauncherViewModel @Inject constructor(
    private val reloginUseCase: ReloginUseCase,
    private val getPasscodeUseCase: GetPasscodeUseCase,
    private val authRepository: AuthRepository,
    private val getCurrentTradingMethod: GetCurrentTradingMethodUseCase,
    private val logoutUseCase: LogoutUseCase,
    internal val flavorProvider: FlavorProvider,
    inAppUpdateManager: InAppUpdateManager,
    sessionService: SessionService,
    fireBaseRemoteConfig: FireBaseRemoteConfig,
    sslCertificateAuthority: SslCertificateRepository,
    fetchLocalizationUseCase: LocalizationRepository,
) : ViewModel() {

    /**
     * Read-only bundle of every flow the UI observes. Members built with `SharingStarted.Lazily`
     * do no upstream work until something collects them.
     */
    data class State(
        val deeplinkConsumed: StateFlow<Boolean>,
        val animationFinished: StateFlow<Boolean>,
        val canProceed: Flow<Boolean>,
        val showProgress: Flow<Boolean>,
        val reauthenticationProtectionType: SharedFlow<ReauthenticationProtectionType>,
        val passcode: StateFlow<String>,
        val attemptsLeft: SharedFlow<Int>,
        val incorrectAttempts: SharedFlow<Int>,
        val isLoading: StateFlow<Boolean>,
        val reloginState: SharedFlow<ReauthenticationNavigationState>,
        val showPasscodeError: SharedFlow<Boolean>,
        val pinForgotten: StateFlow<Boolean>,
        val loginResult: SharedFlow<DelayedResult<Unit>>,
        val attemptErrorText: SharedFlow<Int?>,
        val isLogoutCompleted: StateFlow<Boolean>,
    )

    private val deeplinkConsumed = MutableStateFlow(value = false)
    private val animationFinished = MutableStateFlow(value = false)
    /**
     * Internal so code handed this view model can set it; nothing in this class sets it to true.
     * While it stays false, both `canProceed` and the protection-type decision stay closed.
     */
    internal val isInitialConfigFinished = MutableStateFlow(value = false)
    /**
     * Starts as null, and null is not in any of the accepted-state sets, so the launcher cannot
     * proceed until the `init` combine forwards a real update state.
     */
    internal val updateStatus = MutableStateFlow<UpdateState?>(value = null)

    /**
     * True only when all three flags are true and the update state is one of the five listed. For
     * example, with all flags true but `SHOW_UPDATE_DIALOG` or null, it is false.
     */
    private val canProceed = combine(
        updateStatus,
        deeplinkConsumed,
        animationFinished,
        isInitialConfigFinished,
    ) { updateState, isDeeplinkConsumed, isAnimationFinished, isDataLoaded ->
        isDataLoaded && isAnimationFinished && isDeeplinkConsumed && updateState in setOf(
            UpdateState.REQUIRE_MANUAL_UPDATE,
            UpdateState.MANUAL_OPTIONAL_UPDATE,
            UpdateState.FINISHED,
            UpdateState.SKIP,
            UpdateState.CANCELLED,
        )
    }

    /**
     * Unlike `canProceed`, this ignores the update state except for the two blocking states. With
     * all flags true and a null update state it is true while `canProceed` is false, so progress
     * shows while the update check is still pending.
     */
    private val showProgress = combine(
        updateStatus,
        deeplinkConsumed,
        animationFinished,
        isInitialConfigFinished,
    ) { updateState, isDeeplinkConsumed, isAnimationFinished, isDataLoaded ->
        if (updateState != UpdateState.REQUIRE_MANUAL_UPDATE && updateState != UpdateState.SHOW_UPDATE_DIALOG) {
            isDataLoaded && isDeeplinkConsumed && isAnimationFinished
        } else {
            false
        }
    }

    /**
     * Has no replay or buffer, so a result emitted while nothing collects is lost.
     */
    internal val loginResult = MutableSharedFlow<DelayedResult<Unit>>()

    private val reauthenticationProtectionType = MutableSharedFlow<ReauthenticationProtectionType>()

    // Resolves the navigation target once login succeeded and the session is active.
    private val reloginState = combine(
        reauthenticationProtectionType,
        loginResult,
        sessionService.observeSession()
            .filter { it.sessionStatus is SessionStatus.Active }
            .take(1)
            .asFlow(),
    ) { reauthenticationProtectionType, loginResult, _ ->
        if (loginResult is DelayedResult.Success) {
            // Runs only for a successful login. The stored incorrect-attempt count is reset to 0,
            // but the in-memory `incorrectAttempts` flow keeps its value. A failed trading-method
            // lookup yields null, which `filterNotNull` drops, so nothing is navigated. `replay =
            // 1` hands a late collector the last target.
            val tradingMethod = getCurrentTradingMethod(Unit)
            if (tradingMethod is ResultObj.Success) {
                authRepository.setIncorrectAttempts(0)
                when (tradingMethod.data) {
                    TradingMethodModel.SELF -> ReauthenticationNavigationState.SELF_METHOD
                    TradingMethodModel.COPY -> ReauthenticationNavigationState.COPY_METHOD
                }
            } else {
                null
            }
        } else {
            null
        }
    }
        .filterNotNull()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            replay = 1,
        )

    private val isLogoutCompleted = MutableStateFlow(false)

    /**
     * Has no replay, so keypad actions emitted before `passcode` is first collected are dropped.
     */
    private val passcodeInput = MutableSharedFlow<PinPasscodeAction>()
    /**
     * Holds the stored passcode, copied in `init` only once the launch gates open. While it is
     * empty, both PIN comparisons below yield false.
     */
    private val currentPasscode = MutableStateFlow("")
    private val pinForgotten = MutableStateFlow(false)

    /**
     * Reads the stored passcode once. A failed read becomes an empty string, which later selects
     * `NONE` protection.
     */
    private val currentPasscodeResponse = flow {
        emit(
            getPasscodeUseCase(Unit).getOrNull().orEmpty(),
        )
    }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
        )

    /**
     * Starts from "" and applies each action in turn. A digit is appended only below
     * `LoginPasscodeComponent.LEN`; for example, "12" plus 3 gives "123", and once the PIN is
     * full, further digits are ignored. `OnClearKey` removes one character, and on "" it stays "".
     * Both long-clear and buffer-clear reset to "".
     */
    private val passcode: StateFlow<String> = passcodeInput
        .runningFold(
            initial = "",
        ) { state, action ->
            when (action) {
                is PinPasscodeAction.OnKeypadDigit -> {
                    if (state.length < LoginPasscodeComponent.LEN) {
                        "$state${action.digit}"
                    } else {
                        state
                    }
                }
                PinPasscodeAction.OnClearKey -> {
                    state.dropLast(1)
                }
                PinPasscodeAction.OnClearLongKey -> {
                    ""
                }
                PinPasscodeAction.OnClearBuffer -> ""
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = "",
        )

    /**
     * Seeded synchronously from the repository at construction, so the count survives across
     * launches.
     */
    private val incorrectAttempts = MutableStateFlow(
        value = authRepository.getIncorrectAttempts(),
    )

    /**
     * For example, if `MAX_LOGIN_ATTEMPTS` were 5 with 2 incorrect attempts, this would emit 3. No
     * replay is kept.
     */
    private val attemptsLeft = incorrectAttempts
        .map {
            MAX_LOGIN_ATTEMPTS - it
        }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
        )

    /**
     * An error shows only when a stored passcode is known and the entered PIN is full length but
     * different. The `onEach` side effect increments and persists the count once per upstream
     * emission. `shareIn` keeps one upstream even though both the UI and `attemptErrorText`
     * subscribe, so a wrong PIN is not counted twice.
     */
    private val showPasscodeError = combine(
        currentPasscode,
        passcode,
    ) { currentPasscode, passcode ->
        if (currentPasscode.isNotEmpty() && passcode.length == LoginPasscodeComponent.LEN) {
            currentPasscode != passcode
        } else {
            false
        }
    }
        .onEach { hasError ->
            if (hasError) {
                incorrectAttempts.value++
                authRepository.setIncorrectAttempts(incorrectAttempts.value)
            }
        }.shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
        )

    /**
     * Mirror of the error check: true only for a full-length PIN equal to the stored passcode. It
     * is collected in `init` to trigger login.
     */
    private val canLoginWithPasscode = combine(
        currentPasscode,
        passcode,
    ) { currentPasscode, passcode ->
        if (currentPasscode.isNotEmpty() && passcode.length == LoginPasscodeComponent.LEN) {
            currentPasscode == passcode
        } else {
            false
        }
    }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
        )

    /**
     * Yields the text chosen by `getAttemptsErrorText` for the current remaining attempts while
     * the error is shown, and null otherwise. Nothing is emitted until both sources have emitted
     * once.
     */
    private val attemptErrorText = combine(
        attemptsLeft,
        showPasscodeError,
    ) { attemptsLeft, showPasscodeError ->
        if (showPasscodeError) {
            getAttemptsErrorText(
                attemptsLeft = attemptsLeft,
            )
        } else {
            null
        }
    }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
        )

    val state: State

    init {
        // Receives the view model itself so the setup work can reach its internal state.
        viewModelScope.launch {
            launcherSetup(
                fireBaseRemoteConfig = fireBaseRemoteConfig,
                sslCertificateAuthority = sslCertificateAuthority,
                fetchLocalizationUseCase = fetchLocalizationUseCase,
                viewModel = this@LinkingLauncherViewModel,
            )
        }

        inAppUpdateManager.updateStatus
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
            )

        // Acts only when configuration, animation and update are all done. The done set leaves out
        // `REQUIRE_MANUAL_UPDATE`, so a forced update never picks a protection type. A non-empty
        // stored passcode gives `PASSCODE`, with biometrics only if fingerprint is enabled and the
        // PIN is not forgotten; an empty one gives `NONE`. Every update state, even while the
        // gates are closed, is forwarded to `updateStatus`.
        combine(
            currentPasscodeResponse,
            animationFinished,
            isInitialConfigFinished,
            inAppUpdateManager.updateStatus,
        ) { passcode, animationFinished, fetchingFinished, update ->
            val isUpdateDone = update in setOf(
                UpdateState.FINISHED,
                UpdateState.SKIP,
                UpdateState.CANCELLED,
                UpdateState.MANUAL_OPTIONAL_UPDATE,
            )

            if (fetchingFinished && animationFinished && isUpdateDone) {
                val isFingerprintEnabled = authRepository.isFingerprintEnabled() && !pinForgotten.value
                val protectionType = if (passcode.isNotEmpty()) {
                    ReauthenticationProtectionType.PASSCODE(
                        withBiometrics = isFingerprintEnabled,
                    )
                } else {
                    ReauthenticationProtectionType.NONE
                }

                // With no replay, a collector that subscribes after this emission never sees the
                // chosen type.
                reauthenticationProtectionType
                    .emit(protectionType)
                // Set after the type is emitted, so the PIN comparisons start only once the
                // protection type is known.
                currentPasscode.value = passcode
            }

            updateStatus.emit(update)
        }
            .launchIn(scope = viewModelScope)

        // Runs for the life of `viewModelScope`; each emission of the match flag is handed to
        // `loginCollector`.
        viewModelScope.launch {
            canLoginWithPasscode.collect(
                loginCollector(
                    viewModel = this@LinkingLauncherViewModel,
                ),
            )
        }

        // The loading flag is true only while the latest login result is `Loading`, and it starts
        // false before any result.
        val state = State(
            deeplinkConsumed = deeplinkConsumed,
            animationFinished = animationFinished,
            canProceed = canProceed,
            showProgress = showProgress,
            reauthenticationProtectionType = reauthenticationProtectionType.asSharedFlow(),
            attemptsLeft = attemptsLeft,
            incorrectAttempts = incorrectAttempts,
            passcode = passcode,
            isLoading = loginResult
                .map {
                    it is DelayedResult.Loading
                }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Lazily,
                    initialValue = false,
                ),
            reloginState = reloginState,
            showPasscodeError = showPasscodeError,
            pinForgotten = pinForgotten.asStateFlow(),
            loginResult = loginResult.asSharedFlow(),
            attemptErrorText = attemptErrorText,
            isLogoutCompleted = isLogoutCompleted.asStateFlow(),
        )
        this.state = state
    }

    /**
     * `loginInitial` runs in its own coroutine so it does not wait for the relogin call. Errors go
     * to `loginErrorHandler`. On success, `loginSuccess` is launched separately. The returned job
     * covers only the outer coroutine body.
     */
    fun login() = viewModelScope.launch {
        viewModelScope.launch {
            loginInitial(this@LinkingLauncherViewModel)
        }

        reloginUseCase(Unit)
            .fold(
                onError = loginErrorHandler(
                    viewModel = this@LinkingLauncherViewModel,
                ),
                onSuccess = {
                    viewModelScope.launch {
                        loginSuccess(this@LinkingLauncherViewModel)
                    }
                },
            )
    }

    /**
     * `isLogoutCompleted` changes only on a successful logout, and it never returns to false.
     */
    fun logout() = viewModelScope.launch {
        logoutUseCase(Unit)
            .fold(
                onSuccess = {
                    isLogoutCompleted.update {
                        true
                    }
                },
            )
    }

    /**
     * Feeds one of the four launch gates; a false value closes the gate again.
     */
    fun setDeeplinkConsumed(consumed: Boolean) {
        deeplinkConsumed.value = consumed
    }

    fun setAnimationFinished(finished: Boolean) {
        animationFinished.value = finished
    }

    /**
     * Wrapped in `launch` because `emit` suspends, which lets callers that are not suspending send
     * keypad actions.
     */
    fun setPasscodeInput(value: PinPasscodeAction) = viewModelScope.launch {
        passcodeInput.emit(value)
    }
}
