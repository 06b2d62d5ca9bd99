/*
 * Runs the "my accounts" profile screen. It loads the active account, the self-trading accounts
 * and the archived accounts into one immutable MyAccountsState, and exposes actions to switch,
 * archive, unarchive, rename, favourite, change leverage, deposit or withdraw, and create
 * accounts. Each state change reads the current state and writes back a copy through
 * setState(getState().copy(...)). One-shot events go out through launchAction as UiAction values.
 * Raw account data sits in the private accounts flow; updateAccounts splits it into the trader,
 * leader and partner lists, checks trading availability and then recomputes the filter chips, so
 * any change to accounts must be followed by updateAccounts to reach the UI.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import com.brilaria.common.view_model.setState
import com.brilaria.common.view_model.getState
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.my_accounts.MyAccountsAnalyticsInteractor
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.common.fold
import com.brilaria.common.foldSuspend
import com.brilaria.common.view_model.InteractiveStatefulViewModel
import com.brilaria.core.domain.account.model.AccountCreationParams
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account.usecase.ArchiveAccountUseCase
import com.brilaria.core.domain.account.usecase.CreateDefaultDemoAccountUseCase
import com.brilaria.core.domain.account.usecase.CreateTypeAccountUseCase
import com.brilaria.core.domain.account.usecase.GetActiveAccountOverviewUseCase
import com.brilaria.core.domain.account.usecase.GetArchivedAccountsOverviewUseCase
import com.brilaria.core.domain.account.usecase.GetSelfTradingAccountsOverviewUseCase
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase
import com.brilaria.core.domain.account.usecase.LoadAccountOverviewUseCase
import com.brilaria.core.domain.account.usecase.RemoveAccountFromFavouritesUseCase
import com.brilaria.core.domain.account.usecase.SetAccountAsFavouriteUseCase
import com.brilaria.core.domain.account.usecase.SetAccountNameUseCase
import com.brilaria.core.domain.account.usecase.SwitchToAccountUseCase
import com.brilaria.core.domain.account.usecase.UnarchiveAccountUseCase
import com.brilaria.core.domain.account.usecase.UpdateAccountsUseCase
import com.brilaria.core.domain.account_overview.model.AccountLeverage
import com.brilaria.core.domain.account_overview.model.ChangeLeverageWrapper
import com.brilaria.core.domain.account_overview.usecase.ChangeAccountLeverageUseCase
import com.brilaria.core.domain.account_overview.usecase.GetLeveragesUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewInstrumentsUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveAccountOverviewStatsUseCase
import com.brilaria.core.domain.account_overview.usecase.ObserveHasPendingOrdersUseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import com.brilaria.core.domain.balance.usecase.ObserveAccountBalanceEquityUseCase
import com.brilaria.core.domain.profile.model.AccountNameParams
import com.brilaria.core.domain.user.model.AccountData
import com.brilaria.core.util.validation.TextInputState
import com.brilaria.core.util.validation.validateRuleName
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType
import com.brilaria.feature.profile.accounts.accounts_shared.model.MyAccountItem
import com.brilaria.feature.profile.accounts.accounts_shared.model.toArchiveTradingItem
import com.brilaria.feature.profile.accounts.accounts_shared.model.toSelfTradingAccount
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes
import com.brilaria.feature.profile.accounts.my_accounts.model.AccountDynamicStats
import com.brilaria.feature.profile.accounts.my_accounts.utils.MyAccountsMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Members marked internal, together with loadAllAccounts, can be reached by same-module code such
 * as the UpdateNameRefreshHandler, which receives this instance in onUpdateName. The three
 * observe* use cases are not stored; they are only collected in init.
 */
@HiltViewModel
class SelfMyAccountsViewModel @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val getArchivedAccountsOverviewUseCase: GetArchivedAccountsOverviewUseCase,
    private val getSelfTradingAccountsOverviewUseCase: GetSelfTradingAccountsOverviewUseCase,
    private val getActiveAccountOverviewUseCase: GetActiveAccountOverviewUseCase,
    private val getDepositWithdrawalUseCase: GetTraderroomActionUrlUseCase,
    private val archiveMyAccountUseCase: ArchiveAccountUseCase,
    private val unarchiveMyAccountUseCase: UnarchiveAccountUseCase,
    internal val updateMyAccountsUseCase: UpdateAccountsUseCase,
    private val setMyAccountNameUseCase: SetAccountNameUseCase,
    private val setAccountAsFavouriteUseCase: SetAccountAsFavouriteUseCase,
    private val removeAccountFromFavouritesUseCase: RemoveAccountFromFavouritesUseCase,
    internal val switchToAccountUseCase: SwitchToAccountUseCase,
    private val observeAccountBalanceEquityUseCase: ObserveAccountBalanceEquityUseCase,
    private val getLeveragesUseCase: GetLeveragesUseCase,
    private val changeAccountLeverageUseCase: ChangeAccountLeverageUseCase,
    internal val loadAccountOverviewUseCase: LoadAccountOverviewUseCase,
    //mapper
    private val myAccountsMapper: MyAccountsMapper,
    private val myAccountsAnalyticsInteractor: MyAccountsAnalyticsInteractor,
    private val createDefaultDemoAccountUseCase: CreateDefaultDemoAccountUseCase,
    private val localization: Localization,
    private val createTypeAccountUseCase: CreateTypeAccountUseCase,
    internal val eventSender: AnalyticsEventSender,
    observeOpenOrdersUseCase: ObserveAccountOverviewInstrumentsUseCase,
    observeHasPendingOrdersUseCase: ObserveHasPendingOrdersUseCase,
    observeAccountOverviewStatsUseCase: ObserveAccountOverviewStatsUseCase,
    @CurrencySymbol private val currencySymbol: String
) : InteractiveStatefulViewModel<SelfMyAccountsViewModel.MyAccountsState, SelfMyAccountsViewModel.UiAction>(
    initialState = SelfMyAccountsViewModel.MyAccountsState()
) {
    // Set only by passRenameBottomSheetData and read by onUpdateName, so the rename sheet must
    // pass its data before the name is saved.
    private var accountId: String? = null
    private var accountName = ""
    // Raw self-trading account data that updateAccounts maps into UI items. archiveAccount filters
    // entries out of it, and updateAccountFavouriteState rewrites and re-sorts it.
    private val accounts = MutableStateFlow<List<AccountData>>(emptyList())

    // Kept so observeStats can cancel the previous balance collector before it starts a new one;
    // without this, each relaunch would leave one more collector writing dynamicStats.
    private var statsFlowJob: Job? = null
    // Serialises favourite add and remove so two quick taps cannot interleave their use-case calls
    // and the state updates that follow.
    private var changeFavouriteStateMutex = Mutex()

    init {
        // Runs synchronously before any coroutine, so the symbol is already in state when the
        // first account data arrives.
        setState(getState().copy(currencySymbol = currencySymbol))

        // The order matters: the overview load and the account refresh finish before
        // loadAllAccounts reads the use cases. isLoading starts true by default and is cleared
        // only after the whole chain returns.
        viewModelScope.launch {
            loadAccountOverviewUseCase(Unit)
            updateMyAccountsUseCase(Unit)
            loadAllAccounts()
            setState(getState().copy(isLoading = false))
        }
        // These three collectors live for as long as viewModelScope and update leverage,
        // open-order and pending-order flags independently of the loading chain above.
        observeAccountOverviewStatsUseCase()
            .onEach {
                updateLeverageStats(it.leverage)
            }.launchIn(viewModelScope)
        observeOpenOrdersUseCase()
            .onEach {
                // Only emptiness is used: any open order sets the flag true, and an empty list
                // sets it false.
                setState(getState().copy(hasOpenedOrders = it.isNotEmpty()))
            }.launchIn(viewModelScope)
        observeHasPendingOrdersUseCase().onEach {
            setState(getState().copy(hasPendingOrders = it))
        }.launchIn(viewModelScope)
    }

    fun onPause() {
        // Clears the encoded URL on pause, so a URL already handled is not still in state when the
        // screen comes back.
        setState(getState().copy(webviewEncodedUrl = null))
    }

    fun cleanError() {
        setState(getState().copy(errorText = null))
    }

    // True only for an account other than the active one that is not a demo and has the isFxPro
    // flag. Example: the active account is "A" and the row is non-demo "B" with the flag set, so
    // the result is true; the row "A" gives false. With no active account, null never equals the
    // row id, so only the other two checks decide.
    fun isTransferOptionVisible(currentAccount: MyAccountItem): Boolean {
        val activeAccount = getState().activeAccount

        return activeAccount?.id != currentAccount.id && !currentAccount.isDemo && currentAccount.isFxPro
    }

    // updates equity and balance numbers on the UI on screen renter
    fun relaunchStatsObserver() {
        observeStats()
    }

    // Only success is handled; on failure the state is left as it is. The URL is stored encoded
    // with Uri.encode rather than raw.
    fun onBalanceOperation(accountId: String, type: BalanceOperationType) {
        viewModelScope.launch {
            getDepositWithdrawalUseCase(
                DepositWithdrawParams(accountId, type)
            ).fold(
                onSuccess = { url ->
                    setState(getState().copy(webviewEncodedUrl = Uri.encode(url)))
                }
            )
        }
    }

    // Success is reported as a one-shot UiAction instead of a state flag, so it is not replayed
    // when the state is collected again. A failure message goes to errorText.
    fun changeAccountLeverage(accountId: String, leverage: String) {
        viewModelScope.launch {
            changeAccountLeverageUseCase(
                ChangeLeverageWrapper(
                    accountId = accountId,
                    leverage = leverage
                )
            ).fold(
                onSuccess = {
                    launchAction(UiAction.ShowChangeLeverageSuccesses)
                },
                onError = { _, message ->
                    setState(getState().copy(errorText = message))
                }
            )
        }
    }

    fun passRenameBottomSheetData(id: String, name: String) {
        // navigateBack is reset first, so a true left over from the last rename does not close the
        // newly opened sheet at once.
        setState(getState().copy(navigateBack = false))
        accountId = id
        accountName = name
        // The sheet opens with the current name already validated, so its validation result shows
        // before the user types.
        setState(getState().copy(initialName = name))
        setState(
            getState().copy(
                accountNameInput = getState().accountNameInput.copy(
                    input = name,
                    validationResult = name.validateRuleName(localization)
                )
            )
        )
    }

    fun onAccountNameChange(value: String) {
        setState(
            getState().copy(
                accountNameInput = getState().accountNameInput.copy(
                    input = value,
                    validationResult = when {
                        // Once the input reaches maxNameSize (30 by default), the previous
                        // validation result is kept instead of checking again, and onValueOverflow
                        // decides it. Example: typing the 30th character leaves an earlier error
                        // or success as it was.
                        value.length == getState().maxNameSize -> {
                            getState().accountNameInput.validationResult
                        }

                        else -> {
                            value.validateRuleName(localization)
                        }
                    }
                )
            )
        )
    }

    // Validates the given value without touching the input text, so the message can reflect text
    // longer than the field accepts.
    fun onValueOverflow(value: String) {
        setState(
            getState().copy(
                accountNameInput = getState().accountNameInput.copy(
                    validationResult = value.validateRuleName(localization)
                )
            )
        )
    }

    fun onSwitchAccount(accountId: String) {
        // isLoading goes up before the switch. On success it stays true while openMainScreen
        // navigates away; only an error clears it and sets errorText.
        viewModelScope.launch {
            setState(
                getState().copy(
                    isLoading = true
                )
            )
            switchToAccountUseCase(accountId).fold(
                onSuccess = {
                    setState(
                        getState().copy(
                            openMainScreen = true
                        )
                    )
                },
                onError = { _, message ->
                    setState(getState().copy(isLoading = false, errorText = message))
                }
            )
        }
    }

    fun resetFavouriteLoadingState() {
        setState(
            getState().copy(
                showFavouriteSnackbar = false,
                showUnFavouriteSnackbar = false
            )
        )
    }

    fun archiveAccount(accountId: String) {
        viewModelScope.launch {
            // On success the account is removed from the raw flow and from all three UI lists. If
            // it was a favourite, a separate favourite removal is also started.
            archiveMyAccountUseCase(accountId).apply {
                fold(
                    onSuccess = {
                        accounts.value = accounts.value.filter { it.account.id != accountId }
                        setState(
                            getState().copy(
                                traderAccountList = getState().traderAccountList?.filter {
                                    // This side effect runs inside the filter predicate and
                                    // launches its own coroutine, so the removal finishes later,
                                    // under the mutex. updateState is false because this filter
                                    // already drops the item, and the unfavourite snackbar flag is
                                    // still set on success.
                                    if (it.id == accountId && it.isFavourite) {
                                        removeAccountFromFavourites(
                                            accountId,
                                            updateState = false
                                        )
                                    }
                                    it.id != accountId
                                },
                                leaderAccountList = getState().leaderAccountList?.filter {
                                    if (it.id == accountId && it.isFavourite) {
                                        removeAccountFromFavourites(
                                            accountId,
                                            updateState = false
                                        )
                                    }
                                    it.id != accountId
                                },
                                partnerAccountList = getState().partnerAccountList?.filter {
                                    if (it.id == accountId && it.isFavourite) {
                                        removeAccountFromFavourites(
                                            accountId,
                                            updateState = false
                                        )
                                    }
                                    it.id != accountId
                                }
                            )
                        )
                    },
                    onError = { _, message ->
                        setState(getState().copy(errorText = message))
                    }
                )
            }
            // These steps run whether the archive succeeded or failed. They refresh the overview
            // and the archived list, and that refresh recomputes the filter chips.
            loadAccountOverviewUseCase(Unit)
            getArchivedAccounts()
        }
    }

    fun unarchiveAccount(accountId: String) {
        viewModelScope.launch {
            unarchiveMyAccountUseCase(accountId).apply {
                fold(
                    onSuccess = {
                        setState(
                            getState().copy(
                                archivedAccountList = getState().archivedAccountList?.filter {
                                    it.id != accountId
                                }
                            )
                        )


                    },
                    onError = { _, message ->
                        setState(getState().copy(errorText = message))
                    }
                )
            }
            loadAccountOverviewUseCase(Unit)
            getAccounts()
        }
    }

    fun addAccountToFavourites(accountId: String) {
        viewModelScope.launch {
            // If a removal holds the lock, this add waits until it finishes; the same applies the
            // other way round.
            changeFavouriteStateMutex.withLock {
                setAccountAsFavouriteUseCase(accountId).fold(
                    onSuccess = {
                        updateAccountFavouriteState(accountId = accountId, isFavourite = true)
                        setState(
                            getState().copy(
                                showFavouriteSnackbar = true
                            )
                        )
                    },
                    onError = { _, message ->
                        setState(getState().copy(errorText = message))
                    }
                )
            }
        }
    }

    // updateState defaults to true. archiveAccount passes false because it has already removed the
    // item from the lists.
    fun removeAccountFromFavourites(accountId: String, updateState: Boolean = true) {
        viewModelScope.launch {
            changeFavouriteStateMutex.withLock {
                removeAccountFromFavouritesUseCase(accountId).fold(
                    onSuccess = {
                        setState(
                            getState().copy(
                                showUnFavouriteSnackbar = true
                            )
                        )
                        if (updateState)
                            updateAccountFavouriteState(accountId = accountId, isFavourite = false)
                    },
                    onError = { _, message ->
                        setState(getState().copy(errorText = message))
                    }
                )
            }
        }
    }

    fun onUpdateName() {
        // canUpdate is turned off before the request, so the save control is disabled while it
        // runs.
        setState(
            getState().copy(
                canUpdate = false
            )
        )

        viewModelScope.launch {
            setMyAccountNameUseCase(
                parameters = AccountNameParams(
                    id = accountId ?: "",
                    name = getState().accountNameInput.input
                )
            ).fold(
                onSuccess = {
                    viewModelScope.launch {
                        updateMyAccountsUseCase(Unit)
                        UpdateNameRefreshHandler(this@SelfMyAccountsViewModel)()
                    }

                    setState(
                        getState().copy(navigateBack = true)
                    )
                },
                onError = { _, message ->
                    setState(getState().copy(errorText = message))
                }
            )
        }
    }

    fun changeAccountFilter(filter: AccountItemType) {
        // Choosing the filter that is already selected does nothing, so the analytics event fires
        // only on a real change to ALL_ACCOUNTS.
        if (filter != getState().selectedAccountFilter) {
            if (filter == AccountItemType.ALL_ACCOUNTS) {
                myAccountsAnalyticsInteractor.onPressAllAccounts()
            }

            setState(getState().copy(selectedAccountFilter = filter))
        }
    }

    private suspend fun getMyAccounts() {
        // The active account is loaded first, so updateAccounts, called from getAccounts, finds
        // activeAccount set and can run the trading availability check.
        getActiveAccount()
        getAccounts()
    }

    private fun observeStats() {
        // Cancels the old job before storing the new one, so only one balance collector writes
        // dynamicStats.
        statsFlowJob?.cancel()
        statsFlowJob = observeAccountBalanceEquityUseCase()
            .onEach { value ->
                setState(
                    getState().copy(
                        dynamicStats = myAccountsMapper.getFormatedStats(
                            equity = value.valueOrNull()?.equity ?: 0.0,
                            balance = value.valueOrNull()?.balance ?: 0.0,
                            stopLoss = value.valueOrNull()?.sll ?: 0.0
                        )
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    private suspend fun getAccounts() {
        // On failure, accounts keeps its previous value, and updateAccounts still rebuilds the
        // lists from it.
        getSelfTradingAccountsOverviewUseCase(Unit).fold(
            onSuccess = {
                accounts.value = it
            }
        )

        updateAccounts()
    }

    private fun updateAccounts() {
        val items = accounts.value.map {
            val isDemoAccount = accountsRepository.isDemoAccount(it.account)
            // Only demo accounts get a countdown in days; non-demo items get null.
            val insertDate = if (isDemoAccount) {
                getDemoArchiveTime(it.account.insertDate)
            } else {
                null
            }
            it.toSelfTradingAccount(false, isDemoAccount, insertDate)
        }

        setState(
            getState().copy(
                traderAccountList = items.filterNot { it.isShare4YouLeader || it.isPartner },
                leaderAccountList = items.filter { it.isShare4YouLeader && !it.isPartner },
                partnerAccountList = items.filter { it.isPartner },
                isLoading = false
            )
        )

        // The availability check is launched so that this method stays non-suspending. It runs
        // again on every updateAccounts call, including those made after a favourite change.
        getState().activeAccount?.let {
            viewModelScope.launch {
                invalidateTradingAvailability(it, items)
            }
        }

        // Runs after the lists are written, because the chips are derived from them.
        invalidateAvailableAccountTypes()
    }

    // Without a tradable active account, switch to another one or create a default demo account
    private suspend fun invalidateTradingAvailability(
        item: MyAccountItem,
        otherAccounts: List<MyAccountItem>
    ) {
        setState(getState().copy(isLoading = true))
        // The isFxPro flag is treated as "trading is available". The fallback is the first item in
        // otherAccounts that has this flag.
        val isTradingAvailable = item.isFxPro
        val accountWithAvailableTrading = otherAccounts.firstOrNull { it.isFxPro }

        if (!isTradingAvailable) {
            if (accountWithAvailableTrading == null) {
                // After a demo account is created, loadAllAccounts reaches updateAccounts again,
                // which repeats this check with the refreshed list.
                createDefaultDemoAccountUseCase(Unit).foldSuspend(
                    onSuccess = {
                        updateMyAccountsUseCase(Unit)
                        loadAllAccounts()
                    }
                )
            } else {
                // The switch result is not inspected; the state is not reloaded here.
                switchToAccountUseCase(accountWithAvailableTrading.id)
            }
        }

        // Cleared on every path, including when the active account already allowed trading.
        setState(getState().copy(isLoading = false))
    }

    private suspend fun getActiveAccount() {
        // On success the active item is built with isActive set to true and a demo countdown if it
        // is a demo account. Then its leverage options are loaded. On failure the active account
        // in state is left unchanged.
        getActiveAccountOverviewUseCase(Unit).fold(
            onSuccess = { activeAccountData ->
                val isDemoAccount = accountsRepository.isDemoAccount(activeAccountData.account)
                val insertDate = if (isDemoAccount) {
                    getDemoArchiveTime(activeAccountData.account.insertDate)
                } else {
                    null
                }
                val activeAccount = activeAccountData.toSelfTradingAccount(
                    isActive = true,
                    isDemo = isDemoAccount,
                    daysUntilDemoArchive = insertDate
                )

                setState(getState().copy(activeAccount = activeAccount))
                getAccountLeverageList()
            }
        )
    }

    private fun updateLeverageStats(leverage: String) {
        setState(
            getState().copy(
                leverage = leverage
            )
        )
    }

    // Days left until a demo account is archived, 90 days after its creation
    private fun getDemoArchiveTime(insertDate: String): Int {
        // ISO_OFFSET_DATE_TIME needs an offset in the string; any other format makes parse throw a
        // DateTimeParseException.
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val targetDate = OffsetDateTime.parse(insertDate, formatter).plusDays(90)
        val today = OffsetDateTime.now()

        // The difference counts calendar dates, so the time of day does not matter. Example: an
        // account created 10 days ago gives 90 − 10 = 80.
        val days = ChronoUnit.DAYS.between(today.toLocalDate(), targetDate.toLocalDate()).toInt()
        // Past the deadline the difference is negative and is clamped. Example: created 100 days
        // ago gives −10, which becomes 0.
        return days.coerceAtLeast(0)
    }

    private suspend fun getArchivedAccounts() {
        // Every archived item is mapped with isArchived set to true.
        getArchivedAccountsOverviewUseCase(true).fold(
            onSuccess = { accountOverviewList ->
                setState(
                    getState().copy(
                        archivedAccountList = accountOverviewList.map { it ->
                            it.toArchiveTradingItem(
                                isArchived = true
                            )
                        }
                    )
                )
            }
        )

        // The archived list may have changed, so the ARCHIVED chip and the selected filter are
        // checked again.
        invalidateAvailableAccountTypes()
    }

    private fun invalidateAvailableAccountTypes() {
        val accountState = getState()
        // The chips keep a fixed order (TRADER, LEADER, PARTNER, ARCHIVED) and include only the
        // lists that are non-empty.
        val availableTypes = listOfNotNull(
            AccountItemType.TRADER.takeIf { accountState.traderAccountList.isNullOrEmpty().not() },
            AccountItemType.LEADER.takeIf { accountState.leaderAccountList.isNullOrEmpty().not() },
            AccountItemType.PARTNER.takeIf {
                accountState.partnerAccountList.isNullOrEmpty().not()
            },
            AccountItemType.ARCHIVED.takeIf {
                accountState.archivedAccountList.isNullOrEmpty().not()
            }
        )

        var newFilter = getState().selectedAccountFilter
        // Only the ARCHIVED filter falls back to ALL_ACCOUNTS when its list becomes empty.
        // Example: after the last archived account is unarchived, the screen returns to all
        // accounts; an empty trader filter stays selected.
        if (newFilter == AccountItemType.ARCHIVED && !availableTypes.contains(newFilter)) {
            newFilter = AccountItemType.ALL_ACCOUNTS
        }

        setState(
            getState().copy(availableAccountTypes = availableTypes, selectedAccountFilter = newFilter)
        )
    }

    // Active and self-trading accounts load before archived ones, so the chips are computed again
    // once the archived list is in.
    internal suspend fun loadAllAccounts() {
        getMyAccounts()
        getArchivedAccounts()
    }

    private fun getAccountLeverageList() {
        // Without an active account nothing is requested and the old leverageList stays.
        val accountId = getState().activeAccount?.id ?: return
        viewModelScope.launch {
            getLeveragesUseCase(accountId).fold(
                onSuccess = { leverageList ->
                    setState(
                        getState().copy(
                            leverageList = leverageList
                        )
                    )
                },
                onError = { _, message ->
                    setState(getState().copy(errorText = message))
                }
            )
        }
    }

    private fun updateAccountFavouriteState(accountId: String, isFavourite: Boolean) {
                // The sort orders favourites that are not leaders first, then other non-leaders,
                // then favourite leaders, then other leaders. Example: keys (false) for a
                // favourite trader, (true,false) for a plain trader, (true,true,false) for a
                // favourite leader. sortedWith is stable, so ties keep their earlier order.
                accounts.value = accounts.value
                    .map { account ->
                        if (account.account.id == accountId) {
                            account.copy(
                                isFavourite = isFavourite
                            )
                        } else account
                    }.sortedWith(
                        compareBy(
                            { !it.isFavourite || it.isShare4YouLeader },
                            { it.isShare4YouLeader },
                            { !it.isFavourite }
                        )
                    )

                val activeAccount = getState().activeAccount
                // The active item is a separate copy in state, so its favourite flag must be
                // synced here as well.
                if (activeAccount?.id == accountId) {
                    setState(
                        getState().copy(
                            activeAccount = activeAccount.copy(
                                isFavourite = isFavourite
                            )
                        )
                    )
                }

                // Rebuilds the UI lists from the re-sorted data, which also reruns the
                // availability check and the chip calculation.
                updateAccounts()
    }

    fun showUnableToChangeLeverageDialog(show: Boolean) {
        setState(getState().copy(showUnableToChangeLeverageDialog = show))
    }

    fun showChangeLeverageBottomSheet(show: Boolean) {
        setState(getState().copy(showChangeLeverageBottomSheet = show))
    }

    fun getAccountSuccessMessage(action: AccountCreationTypes): UiText {
        // The toast text inserts the localized title of the chosen account type into the success
        // template.
        return localization.get(
            "create_account_success_toast_message_android",
            localization[action.titleKey]
        ).asUiText
    }

    fun createAccount(
        accountType: AccountCreationTypes,
        platformType: String,
        currency: String,
        leverage: String,
        swap: String?
    ) {
        viewModelScope.launch {
            setState(getState().copy(isLoading = true))
            // A creation counts as a demo only for AccountCreationTypes.DEMO. The other fields are
            // passed through as given.
            createTypeAccountUseCase(
                parameters = AccountCreationParams(
                    type = accountType.type,
                    isDemoAccount = accountType == AccountCreationTypes.DEMO,
                    client = platformType,
                    leverage = leverage,
                    swap = swap,
                    currency = currency
                )
            ).fold(
                onSuccess = {
                    viewModelScope.launch {
                        loadAccountOverviewUseCase(Unit)
                        updateMyAccountsUseCase(Unit)
                        loadAllAccounts()
                        launchAction(UiAction.ShowAccountCreationSuccess(accountType))
                    }
                },
                onError = { _, message ->
                    setState(getState().copy(isLoading = false, errorText = message))
                }
            )
        }
    }

    // isLoading starts true until the init chain finishes. hasPendingOrders starts true until its
    // flow emits. The list fields are nullable, so readers use ?. or isNullOrEmpty.
    data class MyAccountsState(
        val activeAccount: MyAccountItem? = null,
        val traderAccountList: List<MyAccountItem>? = emptyList(),
        val leaderAccountList: List<MyAccountItem>? = emptyList(),
        val partnerAccountList: List<MyAccountItem>? = emptyList(),
        val archivedAccountList: List<MyAccountItem>? = emptyList(),
        val availableAccountTypes: List<AccountItemType> = emptyList(),
        val webviewEncodedUrl: String? = null,
        val navigateBack: Boolean = false,
        val showFavouriteSnackbar: Boolean = false,
        val showUnFavouriteSnackbar: Boolean = false,
        val canUpdate: Boolean = false,
        val initialName: String = "",
        val accountNameInput: TextInputState = TextInputState(),
        val isLoading: Boolean = true,
        val currencySymbol: String = "",
        val openMainScreen: Boolean = false,
        val errorText: String? = null,
        val dynamicStats: AccountDynamicStats = AccountDynamicStats(),
        val leverage: String = "0",
        val stopLoss: String = "Set",
        val leverageList: List<AccountLeverage> = emptyList(),
        val maxNameSize: Int = 30,
        val selectedAccountFilter: AccountItemType = AccountItemType.ALL_ACCOUNTS,
        val showUnableToChangeLeverageDialog: Boolean = false,
        val hasOpenedOrders: Boolean = false,
        val showChangeLeverageBottomSheet: Boolean = false,
        val hasPendingOrders: Boolean = true,
    ) {
        /**
         * Computed when each copy is built, so it follows every change to leverage or
         * leverageList. If no option matches the current value, the raw leverage string is shown.
         */
        val leverageDisplay: String = leverageList.firstOrNull { it.value == leverage }?.displayValue ?: leverage
    }

    // One-shot events sent with launchAction rather than kept in state. The value class adds no
    // wrapper object around the account type.
    sealed interface UiAction {
        data object ShowChangeLeverageSuccesses: UiAction
        @JvmInline
        value class ShowAccountCreationSuccess(val accountType: AccountCreationTypes): UiAction
    }
}
