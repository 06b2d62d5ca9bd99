/*
 * Holds the state of the account overview screen in one immutable AccountOverviewState, which is
 * changed only through setState, and sends a single UiAction when a leverage change succeeds. The
 * init block subscribes to the header, stats, margin, open-instrument and pending-order streams,
 * and each of them writes its own part of the state. A sequential coroutine then resolves the MT5
 * and demo flags, the account type and the server data before it clears loading. The account id,
 * number and leverage list come from a separate coroutine, so they can arrive after loading is
 * already false. Live ticks are combined with the instrument set only while the job started by
 * startListeningToTicks runs, and stopTicksUpdate cancels that job.
 */
package com.brilaria.feature.self_trading.account_overview

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.account_overview.AccountOverviewAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.di.DefaultDispatcher
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.common.view_model.setState
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase
import com.brilaria.core.domain.account_overview.model.AccountLeverage
import com.brilaria.core.domain.account_overview.model.AccountOverviewHeaderData
import com.brilaria.core.domain.account_overview.model.AccountOverviewMarginData
import com.brilaria.core.domain.account_overview.model.AccountOverviewStatsData
import com.brilaria.core.domain.account_overview.model.ChangeLeverageWrapper
import com.brilaria.core.domain.account_overview.model.MarginWrapper
import com.brilaria.core.domain.account_overview.usecase.ChangeAccountLeverageUseCase
import com.brilaria.core.domain.account_overview.usecase.GetAccountNameUseCase
import com.brilaria.core.domain.account_overview.usecase.GetAccountOverviewBasicData
import com.brilaria.core.domain.account_overview.usecase.GetIsAccountMt5UseCase
import com.brilaria.core.domain.account_overview.usecase.GetIsDemoAccountUseCase
import com.brilaria.core.domain.account_overview.usecase.GetLeveragesUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountHeaderUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewInstrumentsUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewMarginsUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewStatsUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveHasPendingOrdersUseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.instruments.model.FavoriteCategory
import com.brilaria.core.domain.instruments.usecase.GetOrderMapUseCase
import com.brilaria.core.domain.orders.usecase.CloseAllOrdersUseCase
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUpdateUseCase
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountType
import com.brilaria.feature.self_trading.shared_data.components.instruments.mapper.InstrumentItemMapper
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update

/**
 * The constructor parameters marked internal rather than private can be reached from elsewhere in
 * the module, which includes the helper objects that this class constructs with itself as an
 * argument.
 */
@HiltViewModel
class AccountOverviewViewModel @Inject constructor(
    observeAccountHeaderUseCase: ObserveAccountHeaderUseCase,
    observeAccountOverviewStatsUseCase: ObserveAccountOverviewStatsUseCase,
    observeAccountOverviewMarginsUseCase: ObserveAccountOverviewMarginsUseCase,
    observeOpenOrdersUseCase: ObserveAccountOverviewInstrumentsUseCase,
    observeTicksUpdateUseCase: ObserveTicksUpdateUseCase,
    observeHasPendingOrdersUseCase: ObserveHasPendingOrdersUseCase,
    private val getAccountOverviewBasicData: GetAccountOverviewBasicData,
    internal val getDepositWithdrawalUseCase: GetTraderroomActionUrlUseCase,
    private val closeAllOrdersUseCase: CloseAllOrdersUseCase,
    internal val getLeveragesUseCase: GetLeveragesUseCase,
    internal val getOrderMapUseCase: GetOrderMapUseCase,
    private val getAccountNameUseCase: GetAccountNameUseCase,
    private val changeAccountLeverageUseCase: ChangeAccountLeverageUseCase,
    private val getIsDemoAccountUseCase: GetIsDemoAccountUseCase,
    private val getIsAccountMt5UseCase: GetIsAccountMt5UseCase,
    private val accountOverviewAnalyticsInteractor: AccountOverviewAnalyticsInteractor,

    @DefaultDispatcher
    private val defaultDispatcher: CoroutineDispatcher,
    internal val tickProvider: TickProvider,
    internal val instrumentMapper: InstrumentItemMapper,
) : InteractiveStatefulViewModel<AccountOverviewViewModel.AccountOverviewState, AccountOverviewViewModel.UiAction>(
    AccountOverviewViewModel.AccountOverviewState()
) {

    //ticks
    private var _tickUpdateJob: Job? = null
    // With WhileSubscribed(5000) the upstream tick source stays alive for five seconds after the
    // last collector leaves, so a stop followed by a restart within that window reuses the same
    // upstream. The default replay of zero means late subscribers get no earlier tick.
    private val _updateLatestTicks = observeTicksUpdateUseCase()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000))
    // This is the latest mapped instrument set, and it feeds the tick combine. Because it is a
    // StateFlow, a new set that equals the previous one is not emitted again.
    private val _allInstrumentsByCategory = MutableStateFlow<Set<InstrumentItem>>(emptySet())

    // Each stream below is collected in viewModelScope, so every subscription lasts until the view
    // model is cleared.
    init {
        observeAccountHeaderUseCase()
            .onEach { updateAccountOverviewHeaderState(it) }.launchIn(viewModelScope)
        observeAccountOverviewStatsUseCase()
            .onEach { updateAccountOverviewStatsState(it) }.launchIn(viewModelScope)
        observeAccountOverviewMarginsUseCase()
            .onEach { updateAccountOverviewMarginsState(it) }.launchIn(viewModelScope)
        observeOpenOrdersUseCase()
            .onEach { instruments ->
                _allInstrumentsByCategory.update {
                    // The previous set is ignored and replaced entirely by the newly mapped
                    // instruments. The flowOn below runs this mapping on the default dispatcher.
                    instrumentMapper.mapInstrumentAllItems(instruments, FavoriteCategory).toSet()
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(viewModelScope)

        // Until the first emission arrives, hasPendingOrders keeps its default of true.
        observeHasPendingOrdersUseCase()
            .onEach { hasPendingOrders ->
                setState {copy(hasPendingOrders = hasPendingOrders)}
            }
            .launchIn(viewModelScope)

        // These steps run one after another inside a single coroutine, and their order matters:
        // the account type computed further down reads the demo flag set here.
        viewModelScope.launch {
            // The lambda receives the use case's Boolean. If it does not run, isMt5Account keeps
            // its default of true.
            getIsAccountMt5UseCase(Unit).fold { isMt5Account ->
                updateIsMt5AccountState(isMt5Account)
            }
            getIsDemoAccountUseCase(Unit).fold { isDemoAccount ->
                updateIsDemoAccountState(isDemoAccount)
                // This starts its own coroutine and does not wait for it, so the account name, id
                // and leverage list load in parallel with the basic-data call below.
                getAccountId()
            }

            getAccountOverviewBasicData(Unit).fold {
                // The demo flag takes priority over every other check. Otherwise the partner flag
                // decides first: isPartner true gives PARTNER whatever the leader flag is, and a
                // leader that is not a partner gives LEADER. For example, isShare4YouLeader=true
                // with isPartner=false on a live account gives LEADER.
                val accountType = when {
                    state.isDemoAccount -> MyAccountType.DEMO
                    !it.isShare4YouLeader && !it.isPartner -> MyAccountType.TRADER
                    it.isShare4YouLeader && !it.isPartner -> MyAccountType.LEADER
                    else -> MyAccountType.PARTNER
                }

                setState {
                    copy(serverType = it.serverType, clientType = it.clientType, accountType = accountType)
                }
            }

            // This runs once the three lookups above have returned. It does not wait for the
            // account-id coroutine started by getAccountId.
            setState { copy(loading = false) }
        }
    }

    // Calling this repeatedly is harmless because the job reference is nulled after it is
    // cancelled.
    fun stopTicksUpdate() {
        _tickUpdateJob?.cancel()
        _tickUpdateJob = null
    }

    // Calling stop first keeps at most one tick collector alive, so a repeated start does not push
    // duplicate state updates. collectLatest drops an unfinished state update when a newer list
    // arrives.
    fun startListeningToTicks() {
        stopTicksUpdate()
        _tickUpdateJob = viewModelScope.launch {

            // combine emits nothing until both flows have emitted. Because ticks are not replayed,
            // the list appears only after the first tick following subscription. The tick value
            // itself is ignored, and each item takes its latest tick from tickProvider.
            // TickMappingFlow applies the latest tick to every instrument item and sorts them.
            TickMappingFlow(
                combine(
                    _allInstrumentsByCategory,
                    _updateLatestTicks,
                    InstrumentsPassThrough()::invoke
                ),
                this@AccountOverviewViewModel
            )
                .flowOn(defaultDispatcher)
                .collectLatest(OpenOrdersStateUpdater(this@AccountOverviewViewModel)::invoke)
        }
    }

    // The header stream owns the account name, equity and profit/loss. No other update in this
    // class writes these fields.
    private fun updateAccountOverviewHeaderState(data: AccountOverviewHeaderData) {
        setState {
            copy(
                accountName = data.accountName,
                equity = data.formattedEquity,
                profitLoss = data.formattedProfitLoss
            )
        }
    }

    // leverage is written only here, so the current leverage comes from the stats stream and
    // leverageDisplay is recomputed from it.
    private fun updateAccountOverviewStatsState(data: AccountOverviewStatsData) {
        setState {
            copy(
                availableFunds = data.availableFunds,
                usedInTrades = data.usedInTrades,
                balance = data.balance,
                balanceRaw = data.balanceRaw,
                credit = data.credit,
                equityStopLoss = data.equityStopLoss,
                initialEquityStopLossValue = data.equityStopLossValue,
                leverage = data.leverage,
                daysUntilArchived = data.daysUntilArchived
            )
        }
    }

    // This stores the three margin figures, each as a MarginWrapper, replacing the empty defaults.
    private fun updateAccountOverviewMarginsState(data: AccountOverviewMarginData) {
        setState {
            copy(
                marginLevel = data.marginLevel,
                marginCall = data.marginCall,
                marginStopOutLevel = data.stopOutLevel
            )
        }
    }

    // instruments keeps every item, while filteredInstruments keeps only items whose instrument
    // status is exactly "ALLOWED" or "CLOSE_ONLY". Any other status, and any difference in case,
    // drops the item from the filtered list.
    internal fun updateOpenOrdersState(data: Set<InstrumentItem>) {
        setState {
            copy(
                instruments = data.toList(),
                filteredInstruments = data.filter { it.instrument.status == "ALLOWED" || it.instrument.status == "CLOSE_ONLY" }
            )
        }
    }

    private fun updateAccountId(accountId: String) {
        setState { copy(accountId = accountId) }
    }

    private fun updateAccountNumber(accountNumber: String?) {
        setState { copy(accountNumber = accountNumber) }
    }

    private fun updateIsMt5AccountState(isMt5Account: Boolean) {
        setState { copy(isMt5Account = isMt5Account) }
    }

    private fun updateIsDemoAccountState(isDemoAccount: Boolean) {
        setState { copy(isDemoAccount = isDemoAccount) }
    }

    // The name is misleading, because this fetches the account record and then stores its number
    // and id before requesting leverages for that id.
    private fun getAccountId() {
        viewModelScope.launch {
            getAccountNameUseCase(Unit).fold {
                updateAccountNumber(it.number)
                updateAccountId(it.id)
                // The leverage list depends on the id, so it can only be requested inside this
                // success lambda.
                getAccountLeverageList(it.id)
            }
        }
    }

    // A new coroutine is launched for each call. Nothing here cancels an earlier load, so repeated
    // calls can overlap.
    private fun getAccountLeverageList(accountId: String) {
        viewModelScope.launch {
            AccountLeverageListLoader(accountId, this@AccountOverviewViewModel)()
        }
    }

    fun onBalanceOperation(type: BalanceOperationType) {
        // The id is read from state before launching, so a call made before getAccountId completes
        // requests nothing.
        val accountId = state.accountId
        viewModelScope.launch {
            BalanceOperationLoader(accountId, this@AccountOverviewViewModel, type)()
        }
    }

    // This resets the URL to null, which is the state's default.
    fun resetWebViewEncodedUrl() {
        setState { copy(webViewEncodedUrl = null) }
    }

    // On success this only emits ShowChangeLeverageSuccesses. Failures go to
    // LeverageChangeErrorHandler. This method itself does not write the new leverage into state.
    fun changeAccountLeverage(accountId: String, leverage: String) {
        viewModelScope.launch {
            changeAccountLeverageUseCase(ChangeLeverageWrapper(accountId = accountId, leverage = leverage)).fold(
                onError = LeverageChangeErrorHandler(this@AccountOverviewViewModel)
            ) {
                launchAction(UiAction.ShowChangeLeverageSuccesses)
            }
        }
    }

    // This flag only controls whether the dialog is shown, and the caller must pass false to hide
    // it again.
    fun showUnableToChangeLeverageDialog(show: Boolean) {
        setState { copy(showUnableToChangeLeverageDialog = show) }
    }

    // The use case result is discarded, so this method changes no state and sends no action.
    fun closeAllOrders() {
        viewModelScope.launch {
            closeAllOrdersUseCase(Unit)
        }
    }

    fun checkDemoLimit(): Boolean {
        // A missing raw balance counts as zero. For example, a balance of 999,950 leaves 50 and
        // returns false, 999,900 leaves exactly 100 and returns true, and any balance above
        // 1,000,000 gives a negative limit and returns false.
        val demoAccountLimit = DEMO_FUNDS_MAX_VALUE - (state.balanceRaw ?: 0.0)
        return demoAccountLimit >= 100
    }

    // Like the dialog flag, this stays set until the caller passes false.
    fun showSetLeverageBottomSheet(show: Boolean) {
        setState { copy(showSetLeverageBottomSheet = show) }
    }

    // The defaults apply until the streams and lookups fill them in. loading and hasPendingOrders
    // start as true and isMt5Account starts as true, so a failed lookup leaves those values as
    // they are.
    data class AccountOverviewState(
        val accountId: String? = null,
        val accountNumber: String? = null,
        val accountName: String = "",
        val serverType: String = "",
        val clientType: String = "",
        val accountType: MyAccountType = MyAccountType.DEMO,
        val isDemoAccount: Boolean = false,
        val isMt5Account: Boolean = true,
        val webViewEncodedUrl: String? = null,
        val loading: Boolean = true,
        val hasPendingOrders: Boolean = true,

        val equity: String = "",
        val profitLoss: ProfitLossResult = ProfitLossResult("0", PlState.NEUTRAL),
        val availableFunds: String = "",
        val usedInTrades: String = "",
        val balance: String = "",
        val balanceRaw: Double? = null,
        val credit: String = "",
        val equityStopLoss: String = "",
        val initialEquityStopLossValue: String = "",
        val leverage: String = "0",
        val leverageList: List<AccountLeverage> = emptyList(),
        val daysUntilArchived: String? = null,

        val marginLevel: MarginWrapper = MarginWrapper("", 0f),
        val marginCall: MarginWrapper = MarginWrapper("", 0f),
        val marginStopOutLevel: MarginWrapper = MarginWrapper("", 0f),

        val instruments: List<InstrumentItem> = emptyList(),
        val filteredInstruments: List<InstrumentItem> = emptyList(),
        val showUnableToChangeLeverageDialog: Boolean = false,

        val showSetLeverageBottomSheet: Boolean = false,
    ) {
        /**
         * This is computed when each state copy is built. It returns the displayValue of the entry
         * whose value equals leverage and otherwise falls back to the raw string. With the initial
         * empty list it yields "0".
         */
        val leverageDisplay = leverageList.find { it.value == leverage }?.displayValue ?: leverage
    }

    // This is a one-off event, separate from state, so the success message is not shown again when
    // state is re-read.
    sealed interface UiAction {
        data object ShowChangeLeverageSuccesses : UiAction
    }

    companion object {
        /**
         * This is the demo balance ceiling used by checkDemoLimit, which needs at least 100 of
         * headroom below it.
         */
        private const val DEMO_FUNDS_MAX_VALUE = 1_000_000.0
    }
}
