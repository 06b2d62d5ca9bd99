/*
 * A screen model that loads a user's copy-trading accounts and archived accounts, and handles
 * archiving, unarchiving, favourites, renaming and deposit or withdrawal links for them. Each
 * action calls a use case, branches on its result with fold, and replaces the single
 * MyAccountsState with a modified copy through setState. The two account lists are loaded in
 * separate coroutines, and each load recomputes the available filter types from whatever both
 * lists hold at that moment. Renaming takes two steps: passRenameBottomSheetData stores the target
 * account, and onUpdateName later sends the edited input for it.
 */
package com.brilaria.feature.profile.accounts.copy_my_accounts

import com.brilaria.common.view_model.setState
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.my_accounts.MyAccountsAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.account.usecase.ArchiveAccountUseCase
import com.brilaria.core.domain.account.usecase.GetArchivedAccountsOverviewUseCase
import com.brilaria.core.domain.account.usecase.GetCopyTradingAccountsOverviewUseCase
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase
import com.brilaria.core.domain.account.usecase.LoadAccountOverviewUseCase
import com.brilaria.core.domain.account.usecase.RemoveAccountFromFavouritesUseCase
import com.brilaria.core.domain.account.usecase.SetAccountAsFavouriteUseCase
import com.brilaria.core.domain.account.usecase.SetAccountNameUseCase
import com.brilaria.core.domain.account.usecase.UnarchiveAccountUseCase
import com.brilaria.core.domain.account.usecase.UpdateAccountsUseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import com.brilaria.core.domain.profile.model.AccountNameParams
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.core.util.validation.TextInputState
import com.brilaria.core.util.validation.validateRuleName
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType
import com.brilaria.feature.profile.accounts.accounts_shared.model.CopyMyAccountItem
import com.brilaria.feature.profile.accounts.accounts_shared.model.toCopyTradingItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.comparisons.compareBy
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases, analytics and localization. The screen starts from the default
 * MyAccountsState, which has isLoading true and empty lists.
 */
@HiltViewModel
class CopyMyAccountsViewModel @Inject constructor(
    private val getArchivedAccountsOverviewUseCase: GetArchivedAccountsOverviewUseCase,
    private val getCopyTradingAccountsUseCase: GetCopyTradingAccountsOverviewUseCase,
    private val getDepositWithdrawalUseCase: GetTraderroomActionUrlUseCase,
    private val archiveMyAccountUseCase: ArchiveAccountUseCase,
    private val unarchiveMyAccountUseCase: UnarchiveAccountUseCase,
    private val updateMyAccountsUseCase: UpdateAccountsUseCase,
    private val setMyAccountNameUseCase: SetAccountNameUseCase,
    private val setAccountAsFavouriteUseCase: SetAccountAsFavouriteUseCase,
    private val removeAccountFromFavouritesUseCase: RemoveAccountFromFavouritesUseCase,
    private val myAccountsAnalyticsInteractor: MyAccountsAnalyticsInteractor,
    private val loadAccountOverviewUseCase: LoadAccountOverviewUseCase,
    private val localization: Localization,
) : StatefulViewModel<CopyMyAccountsViewModel.MyAccountsState>(
    MyAccountsState()
) {
    /**
     * The overview load and the accounts update are awaited in order before the lists are read, so
     * the first lists shown come after both refreshes.
     */
    init {
        viewModelScope.launch {
            loadAccountOverviewUseCase.invoke(Unit)
            updateMyAccountsUseCase.invoke(Unit)
            loadAllAccounts()
        }
    }

    /**
     * Holds the rename target between passRenameBottomSheetData and onUpdateName, outside the
     * observed state. It stays null until a rename sheet is opened, and onUpdateName then sends an
     * empty id.
     */
    private var accountId: String? = null
    private var accountName: String = ""

    /**
     * Clears the pending web view URL.
     */
    fun onPause() {
        setState(
            state.copy(webviewEncodedUrl = null)
        )
    }

    fun cleanError() {
        setState(state.copy(errorText = null))
    }

    /**
     * Only a successful result changes state, so a failed lookup leaves the screen as it was.
     * Uri.encode percent-encodes the whole URL, so ':' becomes %3A and '/' becomes %2F.
     */
    fun onBalanceOperation(accountId: String, type: BalanceOperationType) {
        viewModelScope.launch {
            val params = DepositWithdrawParams(
                accountId = accountId,
                type = type,
            )
            getDepositWithdrawalUseCase.invoke(params).fold(onSuccess = { resultUrl ->
                setState(
                    state.copy(webviewEncodedUrl = Uri.encode(resultUrl))
                )
            })
        }
    }

    fun archiveAccount(accountId: String) {
        viewModelScope.launch {
            archiveMyAccountUseCase.invoke(accountId).fold(
                onError = { ex, _ ->
                    setState(
                        state.copy(errorText = ex.toApiExceptionError().message)
                    )
                },
                onSuccess = {
                    setState(
                        state.copy(
                            copyAccountList = state.copyAccountList?.filter {
                                when {
                                    // This call is a side effect inside the filter. A favourite
                                    // account being archived is also removed from favourites on
                                    // the server, and updateState is false because the item is
                                    // dropped from the list anyway.
                                    it.id == accountId && it.isFavourite -> removeAccountFromFavourites(
                                        accountId = accountId, updateState = false
                                    )
                                }

                                // need to filter after div account
                                it.id != accountId
                            })
                    )
                })
            // Runs after both success and error, then reloads the archived list so the archived
            // account appears there.
            loadAccountOverviewUseCase.invoke(Unit)
            //Need to refresh archived list
            getArchivedAccounts()
        }
    }

    /**
     * Errors are ignored here. The overview and the copy list are reloaded whatever the outcome,
     * and that reload also recomputes the filter types.
     */
    fun unarchiveAccount(accountId: String) {
        viewModelScope.launch {
            unarchiveMyAccountUseCase.invoke(accountId).fold(
                onError = { _, _ ->
                },
                onSuccess = {
                    setState(
                        state.copy(
                            archivedAccountList = state.archivedAccountList?.filter { it.id != accountId })
                    )
                })
            loadAccountOverviewUseCase.invoke(Unit)
            getCopyTradingAccounts()
        }
    }

    /**
     * Resets only the screen-level favouriteLoading flag. The per-item flags set by
     * updateFavouriteLoadingState are not touched.
     */
    fun resetFavouriteLoadingState() {
        setState(
            state.copy(favouriteLoading = false)
        )
    }

    /**
     * The item's loading flag is set before the coroutine starts, so it shows at once. It is
     * cleared after the request whether it succeeded or failed.
     */
    fun addAccountToFavourites(accountId: String) {
        updateFavouriteLoadingState(accountId = accountId, loading = true)
        viewModelScope.launch {
            setAccountAsFavouriteUseCase.invoke(accountId).fold(
                onSuccess = {
                    setState(
                        state.copy(showFavouriteSnackbar = true)
                    )
                    updateAccountFavouriteState(accountId = accountId, isFavourite = true)
                }, onError = { ex, _ ->
                    setState(
                        state.copy(errorText = ex.toApiExceptionError().message)
                    )
                }
            )
            updateFavouriteLoadingState(accountId = accountId, loading = false)
        }
    }

    /**
     * updateState is false only when called from archiveAccount. In that case the snackbar flag is
     * still set, but the list is not re-sorted.
     */
    fun removeAccountFromFavourites(accountId: String, updateState: Boolean = true) {
        updateFavouriteLoadingState(accountId = accountId, loading = true)
        viewModelScope.launch {
            removeAccountFromFavouritesUseCase.invoke(accountId).fold(
                onSuccess = {
                    setState(
                        state.copy(showUnFavouriteSnackbar = true)
                    )
                    if (updateState) {
                        updateAccountFavouriteState(accountId = accountId, isFavourite = false)
                    }
                }, onError = { ex, _ ->
                    setState(
                        state.copy(errorText = ex.toApiExceptionError().message)
                    )
                }
            )
            updateFavouriteLoadingState(accountId = accountId, loading = false)
        }
    }

    /**
     * Applies the new flag, then re-sorts the list; false sorts before true under each key. The
     * resulting groups are: favourite non-leader (F,F,F), non-favourite non-leader (T,F,T),
     * favourite leader (T,T,F), then non-favourite leader (T,T,T). sortedWith is stable, so the
     * order within a group is kept. Lists from a load are not sorted this way.
     */
    private fun updateAccountFavouriteState(accountId: String, isFavourite: Boolean) {
        setState(
            state.copy(copyAccountList = state.copyAccountList?.map {
                if (it.id == accountId) {
                    it.copy(isFavourite = isFavourite)
                } else {
                    it
                }
            }?.sortedWith(compareBy(
                //Check favourite first for DIV account
                { !it.isFavourite || it.isShare4YouLeader },
                //Check DIV account if not a favourite
                { it.isShare4YouLeader },
                { !it.isFavourite })))
        )
    }

    /**
     * navigateBack is cleared first so an earlier true does not close the new sheet. The input is
     * prefilled with the current name and validated at once.
     */
    fun passRenameBottomSheetData(id: String, name: String) {
        setState(state.copy(navigateBack = false))
        accountId = id
        accountName = name
        setState(
            state.copy(initialName = accountName)
        )
        setState(
            state.copy(
                accountNameInput = state.accountNameInput.copy(
                    input = name, validationResult = name.validateRuleName(localization)
                )
            )
        )
    }

    /**
     * When the new value's length equals maxNameSize (30), the previous validation result is kept
     * instead of rerunning validation. For example, typing the 30th character keeps the result
     * computed for the 29-character text.
     */
    fun onAccountNameChange(value: String) {
        setState(
            state.copy(
                accountNameInput = state.accountNameInput.copy(
                    input = value, validationResult = when (value.length) {
                        state.maxNameSize -> state.accountNameInput.validationResult
                        else -> value.validateRuleName(localization)
                    }
                )
            )
        )
    }

    /**
     * Revalidates the given value without changing the stored input text.
     */
    fun onValueOverflow(value: String) {
        setState(
            state.copy(
                accountNameInput = state.accountNameInput.copy(
                    validationResult = value.validateRuleName(localization)
                )
            )
        )
    }

    /**
     * canUpdate is set to false before the request is sent.
     */
    fun onUpdateName() {
        setState(state.copy(canUpdate = false))
        viewModelScope.launch {
            setMyAccountNameUseCase.invoke(
                AccountNameParams(
                    id = accountId ?: "", name = state.accountNameInput.input
                )
            ).fold(
                onSuccess = {
                    viewModelScope.launch {
                        // These reloads run in their own coroutine, so navigateBack is set without
                        // waiting for them. On error the sheet also navigates back, with the error
                        // text set.
                        loadAccountOverviewUseCase.invoke(Unit)
                        loadAllAccounts()
                    }
                    setState(state.copy(navigateBack = true))
                }, onError = { ex, _ ->
                    setState(
                        state.copy(
                            navigateBack = true,
                            errorText = ex.toApiExceptionError().message
                        )
                    )
                }
            )
        }
    }

    /**
     * Choosing the filter that is already selected does nothing. Only ALL_ACCOUNTS sends an
     * analytics event.
     */
    fun changeAccountFilter(filter: AccountItemType) {
        when {
            filter != state.selectedAccountFilter -> {
                when (filter) {
                    AccountItemType.ALL_ACCOUNTS -> myAccountsAnalyticsInteractor.onPressAllAccounts()
                    else -> {}
                }
                setState(state.copy(selectedAccountFilter = filter))
            }
        }
    }

    private fun getCopyTradingAccounts() {
        viewModelScope.launch {
            // On error the current copy list is kept, the error is reported and loading still
            // ends.
            var accounts: List<AccountsOverview>? = null
            getCopyTradingAccountsUseCase.invoke(Unit).fold(
                onError = { ex, _ ->
                    setState(state.copy(errorText = ex.toApiExceptionError().message))
                },
                onSuccess = { accountOverviewList ->
                    accounts = accountOverviewList
                })
            // Falls back to the current list when the request failed, so isLoading becomes false
            // in both cases.
            val myAccountItems =
                accounts?.mapAccountOverviewListToMyAccountItemListWithStats()
                    ?: state.copyAccountList
            setState(state.copy(copyAccountList = myAccountItems, isLoading = false))
            getAvailableAccountTypes()
        }
    }

    /**
     * On error nothing changes, including the filter types. Every returned item is mapped with
     * isArchived set to true.
     */
    private fun getArchivedAccounts() {
        viewModelScope.launch {
            getArchivedAccountsOverviewUseCase.invoke(false)
                .fold(onSuccess = { accountOverviewList ->
                    setState(
                        state.copy(
                            archivedAccountList = accountOverviewList.map {
                                it.toCopyTradingItem(isArchived = true)
                            })
                    )
                    getAvailableAccountTypes()
                })
        }
    }

    private fun List<AccountsOverview>.mapAccountOverviewListToMyAccountItemListWithStats() =
        this.map { it.toCopyTradingItem() }

    /**
     * The two loads run concurrently, and their finishing order is not fixed. Because each one
     * recomputes the types from both lists, the load that ends last sees both results.
     */
    internal fun loadAllAccounts() {
        // copy  accounts
        getCopyTradingAccounts()

        // archived accounts
        getArchivedAccounts()
    }

    /**
     * A null or empty list adds nothing, and ALL_ACCOUNTS is never added here. For example, two
     * copy accounts and an empty archived list give [COPY].
     */
    private fun getAvailableAccountTypes() {
        val availableAccountItemType = mutableListOf<AccountItemType>()
        (state.copyAccountList?.let {
            if (it.isNotEmpty()) {
                availableAccountItemType.add(AccountItemType.COPY)
            }
        })
        (state.archivedAccountList?.let {
            if (it.isNotEmpty()) {
                availableAccountItemType.add(AccountItemType.ARCHIVED)
            }
        })
        setState(state.copy(availableAccountTypes = availableAccountItemType))
    }

    /**
     * Changes only the item whose id matches. If no item matches or the list is null, the state is
     * rebuilt with nothing changed.
     */
    private fun updateFavouriteLoadingState(accountId: String, loading: Boolean) {
        setState(
            state.copy(copyAccountList = state.copyAccountList?.map { item ->
                if (item.id == accountId) {
                    item.copy(favouriteLoading = loading)
                } else {
                    item
                }
            })
        )
    }

    /**
     * The lists are nullable but default to empty. maxNameSize is the length at which
     * onAccountNameChange stops revalidating. isLoading stays true until the first copy-list load
     * ends.
     */
    data class MyAccountsState(
        val isTraderAccountsSelected: Boolean = true,
        val selectedTabIndex: Int = 0,
        val copyAccountList: List<CopyMyAccountItem>? = listOf(),
        val archivedAccountList: List<CopyMyAccountItem>? = listOf(),
        val availableAccountTypes: List<AccountItemType> = listOf(),
        val favouriteLoading: Boolean = false,
        val showFavouriteSnackbar: Boolean = false,
        val showUnFavouriteSnackbar: Boolean = false,
        val webviewEncodedUrl: String? = null,
        val navigateBack: Boolean = false,
        val canUpdate: Boolean = false,
        val initialName: String = "",
        val accountNameInput: TextInputState = TextInputState(),
        val isLoading: Boolean = true,
        val errorText: String? = null,
        val maxNameSize: Int = 30,
        val selectedAccountFilter: AccountItemType = AccountItemType.ALL_ACCOUNTS,
    )
}
