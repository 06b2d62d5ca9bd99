/*
 * Keeps three separately paged transaction lists (transfers, deposits and withdrawals) and
 * publishes them through one immutable state object. Each list has its own Paginator: onRequest
 * builds the request from the current filter value and the size of the list gathered so far, and
 * onSuccess appends the page, groups it by year-month and writes it into state. Construction
 * starts the first load of all three lists, watches the filters for the date-range title and fires
 * the account overview load. The UI then drives tab changes, pull-to-refresh, end-of-list paging
 * and the bottom sheet and error dialog. The gathered lists, end-reached flags and refresh job
 * live outside the state and are cleared before each fresh load.
 */
package com.brilaria.feature.profile.transaction_history

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.getState
import com.brilaria.common.view_model.setState
import androidx.lifecycle.viewModelScope
import com.quararo.common.date_picker.utils.formatDatesToString
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account.usecase.LoadAccountOverviewUseCase
import com.brilaria.core.domain.pagination.Paginator
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.model.TransactionParams
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.core.domain.transaction_history.model.toQuery
import com.brilaria.core.domain.transaction_history.uscase.GetBalanceHistoryUseCase
import com.brilaria.core.domain.transaction_history.uscase.GetTransactionHistoryFiltersUseCase
import com.brilaria.core.domain.transaction_history.uscase.GetTransferTransactionUseCase
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.UiText
import com.brilaria.feature.profile.transaction_history.model.TransactionBottomSheetItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every state change goes through getState().copy(...) followed by setState, so each change
 * replaces the whole TransactionState and leaves the fields it does not name as they were.
 */
@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    private val getTransferTransactionUseCase: GetTransferTransactionUseCase,
    private val getFiltersUseCase: GetTransactionHistoryFiltersUseCase,
    private val getBalanceHistoryUseCase: GetBalanceHistoryUseCase,
    private val loadAccountOverviewUseCase: LoadAccountOverviewUseCase,
) : StatefulViewModel<TransactionHistoryViewModel.TransactionState>(TransactionState()) {
    /**
     * Holds the single pull-to-refresh coroutine shared by all tabs, so starting a refresh or
     * switching tabs cancels whichever refresh is still running.
     */
    private var refreshJob: Job? = null
    /**
     * Set from meta.canLoadMore in each paginator's onSuccess and read by loadTransactions to skip
     * paging once the server reports no further pages.
     */
    private var transfersEndReached: Boolean = false
    private var depositsEndReached: Boolean = false
    private var withdrawalsEndReached: Boolean = false

    /**
     * collectLatest drops unfinished work for an old filter value when a new one arrives. A start
     * date of 0L is treated as no date range, so the title becomes empty; any other start date is
     * formatted together with the end date into the title.
     */
    private fun observeFilterTitle() {
        viewModelScope.launch {
            getFiltersUseCase().collectLatest { filters ->
                setState(
                    if (filters.datePickerStartDate == 0L) {
                        getState().copy(filterTitle = UiText.Empty)
                    } else {
                        getState().copy(
                            filterTitle = UiText.DynamicString(
                                formatDatesToString(
                                    startDate = filters.datePickerStartDate,
                                    endDate = filters.datePickerEndDate
                                )
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Reselecting the current tab does nothing. The index is used directly on
     * TransactionTab.entries, so an index outside that range throws. Cancelling the refresh also
     * clears the spinner, which would otherwise stay on after leaving the tab.
     */
    fun onTabChange(index: Int) {
        if (index != getState().selectedTab.ordinal) {
            setState(
                getState().copy(selectedTab = TransactionTab.entries[index])
            )
            cancelRefresh()
        }
    }

    /**
     * Accumulated transfer pages; its size is sent as currentListSize, so it must be emptied
     * before a reset or the first page would be counted and appended on top of old items.
     */
    private var currentTransferList = listOf<Transaction>()

    /**
     * Fresh first-page load: the list is cleared and the paginator reset before loading.
     * isTransfersLoading is cleared in the same coroutine after loadNextItems returns, whether
     * that page succeeded or failed.
     */
    private fun getTransfers() {
        viewModelScope.launch {
            currentTransferList = emptyList()
            setState(getState().copy(isTransfersLoading = true))
            transfersPaginator.reset()
            transfersPaginator.loadNextItems()
            setState(getState().copy(isTransfersLoading = false))
        }

    }

    /**
     * Accumulated withdrawal pages; cleared before every reset, like the transfer list.
     */
    private var currentWithdrawalsList = listOf<Transaction>()

    /**
     * Same sequence as getTransfers, applied to the withdrawal list, paginator and loading flag.
     */
    private fun getWithdrawals() {
        viewModelScope.launch {
            currentWithdrawalsList = emptyList()
            setState(getState().copy(isWithdrawalsLoading = true))
            withdrawalsPaginator.reset()
            withdrawalsPaginator.loadNextItems()
            setState(getState().copy(isWithdrawalsLoading = false))
        }
    }

    /**
     * Accumulated deposit pages; cleared before every reset, like the transfer list.
     */
    private var currentDepositsList = listOf<Transaction>()

    /**
     * Same sequence as getTransfers, applied to the deposit list, paginator and loading flag.
     */
    private fun getDeposits() {
        viewModelScope.launch {
            currentDepositsList = emptyList()
            setState(getState().copy(isDepositsLoading = true))
            depositsPaginator.reset()
            depositsPaginator.loadNextItems()
            setState(getState().copy(isDepositsLoading = false))
        }
    }

    /**
     * A cancelled job never reaches onSuccess or onError, which are the callbacks that normally
     * clear isRefreshing, so the flag is cleared here instead.
     */
    private fun cancelRefresh() {
        refreshJob?.cancel()
        setState(getState().copy(isRefreshing = false))
    }

    /**
     * Starts at page 1. getNextKey moves one page forward while the server reports more pages and
     * returns 0 otherwise: after page 1 with canLoadMore the next key is 2. The filter value is
     * read when each request is made, so a filter change applies to the next page fetched.
     * isAppendLoading is written by all three paginators, so it reflects whichever one reported
     * last. onError always stops the refresh spinner but sets an error message only for a non-null
     * throwable. groupBy keeps the order in which each year-month key first appears in the list.
     */
    private val transfersPaginator = Paginator(
        initialKey = 1,
        onLoadUpdated = { loadState ->
            setState(getState().copy(isAppendLoading = loadState.isAppendLoading))
        },
        onRequest = { nextPage ->
            getTransferTransactionUseCase(
                TransactionParams(
                    currentListSize = currentTransferList.size,
                    page = nextPage,
                    perPage = TRANSACTION_LIMIT,
                    query = getFiltersUseCase().value
                        .toQuery(TransactionTab.TRANSFERS)
                )
            )
        },
        getNextKey = { currentKey, meta ->
            if (meta.canLoadMore) currentKey + 1 else 0
        },
        onError = { throwable ->
            Timber.e(throwable, "Failed to get transfers")
            setState(getState().copy(isRefreshing = false))
            throwable?.let { error ->
                setState(
                    getState().copy(
                        errorMessage = UiText.DynamicString(error.toApiExceptionError().message)
                    )
                )
            }
        },
        onSuccess = { response, meta ->
            currentTransferList = currentTransferList + response
            val isTransfersEmpty = currentTransferList.isEmpty()
            transfersEndReached = !meta.canLoadMore
            setState(
                getState().copy(
                    transfers = currentTransferList.groupBy { transaction ->
                        transaction.transactionDateYearMonth
                    },
                    isTransfersEmpty = isTransfersEmpty,
                    isRefreshing = false
                )
            )
        }
    )

    /**
     * Works like the transfer paginator but calls the balance history use case, replacing the tab
     * query's filterByType with DEPOSIT so only deposits come back.
     */
    private val depositsPaginator = Paginator(
        initialKey = 1,
        onLoadUpdated = { loadState ->
            setState(getState().copy(isAppendLoading = loadState.isAppendLoading))
        },
        onRequest = { nextPage ->
            getBalanceHistoryUseCase(
                TransactionParams(
                    currentListSize = currentDepositsList.size,
                    page = nextPage,
                    perPage = TRANSACTION_LIMIT,
                    query = getFiltersUseCase().value
                        .toQuery(TransactionTab.DEPOSITS)
                        .copy(filterByType = DEPOSIT)
                )
            )
        },
        getNextKey = { currentKey, meta ->
            if (meta.canLoadMore) currentKey + 1 else 0
        },
        onError = { throwable ->
            Timber.e(throwable, "Failed to get deposits")
            setState(getState().copy(isRefreshing = false))
            throwable?.let { error ->
                setState(
                    getState().copy(
                        errorMessage = UiText.DynamicString(error.toApiExceptionError().message)
                    )
                )
            }
        },
        onSuccess = { response, meta ->
            currentDepositsList = currentDepositsList + response
            val isDepositsEmpty = currentDepositsList.isEmpty()
            depositsEndReached = !meta.canLoadMore
            setState(
                getState().copy(
                    deposits = currentDepositsList.groupBy { transaction ->
                        transaction.transactionDateYearMonth
                    },
                    isDepositsEmpty = isDepositsEmpty,
                    isRefreshing = false
                )
            )
        }
    )

    /**
     * Works like the deposit paginator, sharing the balance history use case but with filterByType
     * set to WITHDRAWAL.
     */
    private val withdrawalsPaginator = Paginator(
        initialKey = 1,
        onLoadUpdated = { loadState ->
            setState(getState().copy(isAppendLoading = loadState.isAppendLoading))
        },
        onRequest = { nextPage ->
            getBalanceHistoryUseCase(
                TransactionParams(
                    currentListSize = currentWithdrawalsList.size,
                    page = nextPage,
                    perPage = TRANSACTION_LIMIT,
                    query = getFiltersUseCase().value
                        .toQuery(TransactionTab.WITHDRAWALS)
                        .copy(filterByType = WITHDRAWAL)
                )
            )
        },
        getNextKey = { currentKey, meta ->
            if (meta.canLoadMore) currentKey + 1 else 0
        },
        onError = { throwable ->
            Timber.e(throwable, "Failed to get withdrawals")
            setState(getState().copy(isRefreshing = false))
            throwable?.let { error ->
                setState(
                    getState().copy(
                        errorMessage = UiText.DynamicString(error.toApiExceptionError().message)
                    )
                )
            }
        },
        onSuccess = { response, meta ->
            currentWithdrawalsList = currentWithdrawalsList + response
            val isWithdrawalsEmpty = currentWithdrawalsList.isEmpty()
            withdrawalsEndReached = !meta.canLoadMore
            setState(
                getState().copy(
                    withdrawals = currentWithdrawalsList.groupBy { transaction ->
                        transaction.transactionDateYearMonth
                    },
                    isWithdrawalsEmpty = isWithdrawalsEmpty,
                    isRefreshing = false
                )
            )
        }
    )

    // Runs after the lists and paginators above are initialized
    init {
        getTransfers()
        getWithdrawals()
        getDeposits()
        observeFilterTitle()
        // Launched in its own coroutine so the transaction loads do not wait on it; its result is
        // not used here.
        viewModelScope.launch {
            loadAccountOverviewUseCase(Unit)
        }
    }

    /**
     * Unlike the get* loaders this sets isRefreshing instead of a per-list loading flag. The flag
     * is cleared later by the paginator's onSuccess or onError, or by cancelRefresh.
     */
    fun refresh(transactionTab: TransactionTab) {
        refreshJob?.cancel()
        when (transactionTab) {
            TransactionTab.TRANSFERS -> {
                refreshJob = viewModelScope.launch {
                    currentTransferList = emptyList()
                    setState(getState().copy(isRefreshing = true))
                    transfersPaginator.reset()
                    transfersPaginator.loadNextItems()
                }
            }

            TransactionTab.DEPOSITS -> {
                refreshJob = viewModelScope.launch {
                    currentDepositsList = emptyList()
                    setState(getState().copy(isRefreshing = true))
                    depositsPaginator.reset()
                    depositsPaginator.loadNextItems()
                }
            }

            TransactionTab.WITHDRAWALS -> {
                refreshJob = viewModelScope.launch {
                    currentWithdrawalsList = emptyList()
                    setState(getState().copy(isRefreshing = true))
                    withdrawalsPaginator.reset()
                    withdrawalsPaginator.loadNextItems()
                }
            }

        }
    }

    /**
     * With no tab every list is reloaded, each in its own coroutine, so the three requests run at
     * the same time and in no fixed order.
     */
    fun loadInitialTransactions(
        transactionTab: TransactionTab? = null
    ) {
        when (transactionTab) {
            null -> {
                getDeposits()
                getWithdrawals()
                getTransfers()
            }

            TransactionTab.TRANSFERS -> getTransfers()
            TransactionTab.DEPOSITS -> getDeposits()
            TransactionTab.WITHDRAWALS -> getWithdrawals()
        }
    }

    /**
     * Appends the next page without resetting. It returns early once that list's end-reached flag
     * is set, so scrolling past the last page sends no request.
     */
    fun loadTransactions(
        transactionTab: TransactionTab
    ) {
        when (transactionTab) {
            TransactionTab.TRANSFERS -> {
                if (transfersEndReached) return
                viewModelScope.launch {
                    transfersPaginator.loadNextItems()
                }
            }

            TransactionTab.DEPOSITS -> {
                if (depositsEndReached) return
                viewModelScope.launch {
                    depositsPaginator.loadNextItems()
                }
            }

            TransactionTab.WITHDRAWALS -> {
                if (withdrawalsEndReached) return
                viewModelScope.launch {
                    withdrawalsPaginator.loadNextItems()
                }
            }
        }

    }

    /**
     * Hides the sheet and keeps the last item, so reopening it always supplies a new item anyway.
     */
    fun hideTransactionBottomSheet() {
        setState(
            getState().copy(
                showTransactionBottomSheet = false
            )
        )
    }

    /**
     * A null errorMessage means no error dialog is shown.
     */
    fun hideErrorDialog() {
        setState(
            getState().copy(
                errorMessage = null
            )
        )
    }

    /**
     * Sets the item and shows the sheet in a single state change, so the sheet never appears with
     * an old item.
     */
    fun openTransactionBottomSheet(transactionBottomSheetItem: TransactionBottomSheetItem) {
        setState(
            getState().copy(
                showTransactionBottomSheet = true,
                transactionBottomSheetItem = transactionBottomSheetItem
            )
        )
    }

    /**
     * The per-list loading flags default to true, so the first frame shows loaders before the init
     * loads start. Each list map is keyed by a transaction's year-month value, and the empty flags
     * stay true until a successful page arrives.
     */
    data class TransactionState(
        val tabs: List<TransactionTab> = TransactionTab.entries.toList(),
        val selectedTab: TransactionTab = TransactionTab.entries.first(),
        val transfers: Map<String, List<Transaction>> = emptyMap(),
        val deposits: Map<String, List<Transaction>> = emptyMap(),
        val withdrawals: Map<String, List<Transaction>> = emptyMap(),
        val isTransfersEmpty: Boolean = true,
        val isDepositsEmpty: Boolean = true,
        val isWithdrawalsEmpty: Boolean = true,
        val isTransfersLoading: Boolean = true,
        val isDepositsLoading: Boolean = true,
        val isWithdrawalsLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val showTransactionBottomSheet: Boolean = false,
        val transactionBottomSheetItem: TransactionBottomSheetItem = TransactionBottomSheetItem.empty(),
        val isAppendLoading: Boolean = false,
        val filterTitle: UiText = UiText.Empty,
        val errorMessage: UiText? = null
    )

    /**
     * DEPOSIT and WITHDRAWAL are sent as filterByType to separate the two kinds within the balance
     * history. TRANSACTION_LIMIT is the page size for every request.
     */
    companion object {
        const val DEPOSIT = "deposit"
        const val WITHDRAWAL = "withdrawal"
        const val TRANSACTION_LIMIT = 20
    }

}
