/*
 * Drives the home screen by keeping one HomeUiState, seeded with the current theme, and filling it
 * from coroutines started in init. Those coroutines load the deposit limit, KYC visibility,
 * account id and demo flag, and observe account header data, demo-funds capacity, personal data
 * and the double-deposit allowance. User actions read that state and either flip UI flags or call
 * use cases, with several failures shown through errorMessage. deposit() depends on accountId and
 * isDemoAccount having loaded, and createDemoAccount() depends on the accountHeaderData collector
 * to notice the account switch. Navigation is sent as a one-off UiAction.OpenWebView via
 * launchAction.
 */
package com.brilaria.feature.self_trading.home.screen

import com.brilaria.common.view_model.setState
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.account_overview.AccountOverviewAnalyticsInteractor
import com.brilaria.analytics.analytics.interactors.home.HomeAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.di.DefaultDispatcher
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.account.recheck.ObserveCanAddDemoFundsUseCase
import com.brilaria.core.domain.account.repository.AccountBannerObserver
import com.brilaria.core.domain.account.usecase.CreateDefaultDemoAccountUseCase
import com.brilaria.core.domain.account.usecase.GetCurrentAccountVerificationProviderUseCase
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase
import com.brilaria.core.domain.account.usecase.SwitchToAccountUseCase
import com.brilaria.core.domain.account_overview.usecase.GetAccountNameUseCase
import com.brilaria.core.domain.account_overview.usecase.GetIsDemoAccountUseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import com.brilaria.core.domain.deposit_limit.usecase.GetDepositLimitUseCase
import com.brilaria.core.domain.home.usecase.IsDoubleDepositAllowedUseCase
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase
import com.brilaria.core.domain.user.usecase.GetUserIsKycQuestionnaireUseCase
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.jvm.JvmInline
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    accountBannerObserver: AccountBannerObserver,
    themeManager: ThemeManager,
    observeCanAddDemoFundsUseCase: ObserveCanAddDemoFundsUseCase,
    private val getAccountNameUseCase: GetAccountNameUseCase,
    private val getIsDemoAccountUseCase: GetIsDemoAccountUseCase,
    internal val getTraderroomActionUrlUseCase: GetTraderroomActionUrlUseCase,
    private val homeAnalyticsInteractor: HomeAnalyticsInteractor,
    private val getPersonalDataStateUseCase: GetPersonalDataStateUseCase,
    private val createDefaultDemoAccountUseCase: CreateDefaultDemoAccountUseCase,
    internal val switchToAccountUseCase: SwitchToAccountUseCase,
    private val accountOverviewAnalyticsInteractor: AccountOverviewAnalyticsInteractor,
    private val isDoubleDepositAllowedUseCase: IsDoubleDepositAllowedUseCase,
    private val getDepositLimitUseCase: GetDepositLimitUseCase,
    private val getCurrentAccountVerificationProviderUseCase: GetCurrentAccountVerificationProviderUseCase,
    @DefaultDispatcher internal val defaultDispatcher: CoroutineDispatcher,
    getUserIsKycQuestionnaireUseCase: GetUserIsKycQuestionnaireUseCase
) : InteractiveStatefulViewModel<HomeUiState, HomeViewModel.UiAction>(
    HomeUiState(isDarkTheme = themeManager.isDarkTheme())
) {

    /**
     * Set to the inverse of each value from observeCanAddDemoFundsUseCase. It stays false until
     * the first emission, so until then a demo deposit opens the bottom sheet. Only deposit()
     * reads it, and it is not part of HomeUiState.
     */
    private var maxFundsReached = false

    init {
        accountBannerObserver.setupAccountBanner(viewModelScope)

        // Copies every header emission into accountInfo. Step 3 of createDemoAccount waits on
        // stateFlow for accountInfo.isDemo, so that flow only finishes through this collector.
        accountBannerObserver.accountHeaderData.onEach { accountInfo ->
            setState {
                copy(
                    accountInfo = accountInfo
                )
            }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            // On failure, loading is cleared and any earlier depositLimitData is kept. On
            // success, loading is cleared.
            getDepositLimitUseCase(Unit).fold(
                {
                    // The first, unnamed lambda passed to fold sets the loading flag, and the
                    // named success and error lambdas clear it.
                    setState {
                        copy(
                            isDepositLimitLoading = true
                        )
                    }
                },
                onSuccess = {
                    setState {
                        copy(
                            depositLimitData = it,
                            isDepositLimitLoading = false
                        )
                    }
                },
                onError = { _, _ ->
                    setState {
                        copy(
                            isDepositLimitLoading = false
                        )
                    }
                }
            )
        }

        viewModelScope.launch {
            // Falls back to DEFAULT if the provider lookup fails. Both calls run one after the
            // other in this coroutine, so the provider is settled before the KYC flag is written.
            var currentProvider = AccountVerificationProvider.DEFAULT
            getCurrentAccountVerificationProviderUseCase(Unit).fold(
                onSuccess = {
                    currentProvider = it
                }
            )

            getUserIsKycQuestionnaireUseCase(Unit).fold(
                onSuccess = {
                    setState {
                        // A SumSub provider hides KYC whatever the questionnaire says, and any
                        // other provider uses the questionnaire result. If the questionnaire call
                        // fails, isKycVisible keeps its earlier value.
                        if (currentProvider.isSumSub) {
                            copy(isKycVisible = false)
                        } else {
                            copy(isKycVisible = it)
                        }
                    }
                }
            )
        }

        viewModelScope.launch {
            // deposit() later reads the accountId set here. On failure accountId is left unchanged
            // and the API error text is shown.
            getAccountNameUseCase(Unit).fold(
                onSuccess = { account ->
                    setState { copy(accountId = account.id) }
                },
                onError = { error, _ ->
                    setState {
                        copy(
                            errorMessage = UiText.DynamicString(error.toApiExceptionError().message)
                        )
                    }
                }
            )
        }
        viewModelScope.launch {
            // A failure is ignored and isDemoAccount stays as it was. That flag decides whether
            // deposit() takes the demo path or the live path.
            getIsDemoAccountUseCase(Unit).fold(
                onSuccess = { isDemo ->
                    setState { copy(isDemoAccount = isDemo) }
                }
            )
        }

        // flowOn runs the use case and the onEach write on defaultDispatcher. For example,
        // canDepositMore = false makes maxFundsReached true, so deposit() on a demo account shows
        // the limit dialog.
        observeCanAddDemoFundsUseCase().onEach { canDepositMore ->
            maxFundsReached = !canDepositMore
        }.flowOn(defaultDispatcher).launchIn(viewModelScope)
        viewModelScope.launch {
            // collectLatest drops work on an older value when a newer one arrives, and each value
            // replaces personalDataState.
            getPersonalDataStateUseCase().collectLatest {
                setState { copy(personalDataState = it) }
            }
        }

        viewModelScope.launch {
            // showDepositBanner follows every emission, so the banner appears and disappears as
            // the allowance changes.
            isDoubleDepositAllowedUseCase().collectLatest { isAllowed ->
                setState { copy(showDepositBanner = isAllowed) }
            }
        }
    }

    fun hideErrorMessage() {
        // Every error path in this class writes a DynamicString into errorMessage, so this one
        // call dismisses whichever error is showing.
        setState { copy(errorMessage = UiText.Empty) }
    }

    fun deposit() {
        // Demo accounts only toggle local UI. Live accounts fetch a deposit URL from the server.
        if (state.isDemoAccount) {
            if (maxFundsReached) {
                setState { copy(showDemoFundsLimitDialog = true) }
            } else {
                setState { copy(showDepositBottomSheet = true) }
            }

        } else {
            // The id is read before launching, so the request uses the id present at tap time.
            val accountId = state.accountId

            viewModelScope.launch {
                // With an empty id, no request is made and no error is shown.
                if (accountId.isNotEmpty()) {
                    // On success the URL is percent-encoded with Uri.encode so it travels as one
                    // link value. On failure the error is logged and its API message is shown.
                    getTraderroomActionUrlUseCase(DepositWithdrawParams(accountId, BalanceOperationType.DEPOSIT)).fold(
                        onSuccess = { url ->
                            launchAction(UiAction.OpenWebView(link = Uri.encode(url)))
                        },
                        onError = { error, _ ->
                            Timber.e(error, "Failed to fetch deposit url")
                            setState { copy(errorMessage = UiText.DynamicString(error.toApiExceptionError().message)) }
                        }
                    )

                }
            }
        }
    }

    fun hideDepositBottomSheet() {
        setState { copy(showDepositBottomSheet = false) }
    }

    fun hideDemoFundsLimitDialog() {
        setState { copy(showDemoFundsLimitDialog = false) }
    }

    /**
     * This method and the other log* methods only forward to the analytics interactors and change
     * no state.
     */
    fun logBannerDepositPress() {
        homeAnalyticsInteractor.onPressDepositPromo()
    }


    fun logBannerTermsPress() {
        homeAnalyticsInteractor.onPressTermsPromo()
    }

    fun logInstrumentPressed() {
        homeAnalyticsInteractor.onOpenInstrumentHome()
    }



    fun showCreateDemoAccountBottomSheet(show: Boolean){
        setState { copy(showCreateDemoAccountBottomSheet = show) }
    }

    fun createDemoAccount() {
        // A tap while a creation is already in flight returns here, so it does not start a second
        // create-and-switch chain.
        if (state.createDemoAccountLoading) {
            return
        }

        // The flag is set before the coroutine launches, so the guard above sees it at once.
        setState { copy(createDemoAccountLoading = true) }

        // Runs three steps in order: create the default demo account, switch to its id, then wait
        // for the header state to report a demo account. If either call fails, the error is
        // logged, the API message is shown and the loading flag is cleared.
        viewModelScope.launch {
            // step 1: create demo account
            createDefaultDemoAccountUseCase(Unit)
                .fold(
                    onSuccess = { account ->
                        viewModelScope.launch {
                            // step 2: set new demo account as active
                            switchToAccountUseCase(account.id)
                                .fold(
                                    onSuccess = {
                                        viewModelScope.launch(defaultDispatcher) {
                                            // step 3: wait until the active account is the demo one
                                            stateFlow.first { it.accountInfo.isDemo }
                                            // step 4: stop loading and mark the account as demo
                                            setState {
                                                // Loading ends only after stateFlow shows
                                                // accountInfo.isDemo. isDemoAccount is set here
                                                // because the fetch in init ran only once.
                                                copy(
                                                    createDemoAccountLoading = false,
                                                    isDemoAccount = true
                                                )
                                            }
                                        }
                                    },
                                    onError = { error, _ ->
                                        // log error and present error message
                                        Timber.e(error, "Failed to switch active account")
                                        setState {
                                            // Clearing createDemoAccountLoading lets the guard in
                                            // createDemoAccount accept a retry.
                                            copy(
                                                errorMessage = UiText.DynamicString(error.toApiExceptionError().message),
                                                createDemoAccountLoading = false
                                            )
                                        }
                                    }
                                )
                        }
                    },
                    onError = { error, _ ->
                        Timber.e(error, "Failed to create default demo account")
                        setState {
                            // A failed create step ends the chain before any switch is attempted.
                            // The loading flag is cleared so the user can try again.
                            copy(
                                errorMessage = UiText.DynamicString(error.toApiExceptionError().message),
                                createDemoAccountLoading = false
                            )
                        }
                    }
                )
        }
    }


    /**
     * The count of scrolled items is passed on unchanged.
     */
    fun logHomeScreenScroll(scrolledItems: Int) {
        homeAnalyticsInteractor.onScrollHome(scrolledItems)
    }

    fun logPressAccountHeaderDeposit() {
        accountOverviewAnalyticsInteractor.onPressActiveAccountHeaderDeposit()
    }

    fun logOpenActiveAccountOverview() {
        accountOverviewAnalyticsInteractor.onOpenActiveAccountHeaderOverview()
    }

    /**
     * Holds one-off events sent through launchAction rather than through state. OpenWebView wraps
     * a single String, which from deposit() is the already-encoded URL.
     */
    sealed interface UiAction {
        @JvmInline
        value class OpenWebView(val link: String) : UiAction
    }

}
