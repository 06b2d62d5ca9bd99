/*
 * Keeps the editable state of a transaction-history filter screen and saves it back as stored
 * filters. On creation a coroutine reads the stored filters and the account list, merges them into
 * the state, then snapshots the result as initialState. Each selection callback updates the state
 * and then recomputes enableButtonState by comparing against that snapshot. onFiltersApplied
 * writes the current choices through the update use case, and onClear resets the selections while
 * keeping the accounts and tab.
 */
package com.brilaria.feature.profile.transaction_history.filters

import dagger.hilt.android.lifecycle.HiltViewModel
import com.brilaria.common.view_model.setState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quararo.common.date_picker.utils.formatDatesToString
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.transaction_history.model.TransactionHistoryFilters
import com.brilaria.core.domain.transaction_history.model.TransactionTab
import com.brilaria.core.domain.transaction_history.uscase.GetAccountsUseCase
import com.brilaria.core.domain.transaction_history.uscase.GetTransactionHistoryFiltersUseCase
import com.brilaria.core.domain.transaction_history.uscase.UpdateTransactionHistoryFiltersUseCase
import com.brilaria.designsystem.UiText
import com.brilaria.feature.profile.transaction_history.filters.model.DepositFilterStatus
import com.brilaria.feature.profile.transaction_history.filters.model.TransferFilterStatus
import com.brilaria.feature.profile.transaction_history.filters.model.TransferFilterType
import com.brilaria.feature.profile.transaction_history.filters.model.WithdrawalFilterStatus
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getFiltersUseCase: GetTransactionHistoryFiltersUseCase,
    private val updateFiltersUseCase: UpdateTransactionHistoryFiltersUseCase,
    private val getAccountsUseCase: GetAccountsUseCase,
) : StatefulViewModel<TransactionFilterViewModel.TransactionFilterState>(
    TransactionFilterState(
        selectedTab = savedStateHandle.get<TransactionTab>("selectedTab") ?: TransactionTab.TRANSFERS
    )
) {
    /**
     * This is the baseline the enable check compares against. It starts as the constructor state
     * and is replaced once loading finishes, so a change made before the coroutine completes is
     * compared with the defaults.
     */
    private var initialState = state

    init {
        viewModelScope.launch {
            var accounts = emptyList<Account>()
            val filters = getFiltersUseCase().value
            var period: UiText = UiText.Empty
            var datePickerStartDate = System.currentTimeMillis()
            var datePickerEndDate = System.currentTimeMillis()
            // An end date of 0L means no period is stored, matching what onFiltersApplied writes
            // when the period is empty. In that case the picker opens on the current time and the
            // period label stays empty.
            if (filters.datePickerEndDate != 0L) {
                datePickerStartDate = filters.datePickerStartDate
                datePickerEndDate = filters.datePickerEndDate
                period = UiText.DynamicString(
                    formatDatesToString(filters.datePickerStartDate, filters.datePickerEndDate)
                )
            }
            // Only success is handled, so a failed account lookup leaves the list empty and the
            // screen still loads.
            getAccountsUseCase(Unit).fold(onSuccess = { accounts = it })

            setState(
                state.copy(
                    selectedStatus = filters.selectedStatus,
                    selectedType = filters.selectedType,
                    accounts = accounts,
                    selectedAccountTitle = filters.selectedAccountTitle,
                    selectedAccountNumber = filters.selectedAccount,
                    datePickerStartDate = datePickerStartDate,
                    datePickerEndDate = datePickerEndDate,
                    period = period
                )
            )

            // The snapshot is retaken after loading so that the stored filters count as unchanged
            // and the button starts disabled.
            initialState = state
        }
    }

    /**
     * selectedStatus and selectedType hold the Int indices passed to the selection callbacks, and
     * 0 is the reset value. The two sheet flags only control sheet visibility.
     */
    data class TransactionFilterState(
        val transferStatuses: List<TransferFilterStatus> = TransferFilterStatus.entries.toList(),
        val depositStatuses: List<DepositFilterStatus> = DepositFilterStatus.entries.toList(),
        val withdrawalStatuses: List<WithdrawalFilterStatus> = WithdrawalFilterStatus.entries.toList(),
        val selectedStatus: Int = 0,
        val transferTypes: List<TransferFilterType> = TransferFilterType.entries.toList(),
        val selectedType: Int = 0,
        val selectedTab: TransactionTab = TransactionTab.entries.first(),
        val accounts: List<Account> = emptyList(),
        val selectedAccountTitle: UiText = UiText.Empty,
        val selectedAccountNumber: Int? = null,
        val showDateBottomSheet: Boolean = false,
        val showAccountBottomSheet: Boolean = false,
        val datePickerStartDate: Long = System.currentTimeMillis(),
        val datePickerEndDate: Long = System.currentTimeMillis(),
        val period: UiText = UiText.Empty,
        val enableButtonState: Boolean = false,
    )

    /**
     * The button is enabled when the period text, account number, status or type differs from the
     * snapshot. The account title and the raw dates are not compared, so a date change counts only
     * through its period text. For example, if the loaded status is 0, selecting 2 gives true, and
     * selecting 0 again gives false.
     */
    private fun updateEnableButtonState() {
        setState(
            state.copy(
                enableButtonState = initialState.period != state.period ||
                        initialState.selectedAccountNumber != state.selectedAccountNumber ||
                        initialState.selectedStatus != state.selectedStatus ||
                        initialState.selectedType != state.selectedType
            )
        )
    }

    fun onTransactionTypeSelected(index: Int) {
        setState(state.copy(selectedType = index))
        updateEnableButtonState()
    }

    fun onTransactionStatusSelected(index: Int) {
        setState(state.copy(selectedStatus = index))
        updateEnableButtonState()
    }

    fun openDateBottomSheet() {
        setState(state.copy(showDateBottomSheet = true))
    }

    fun hideDateBottomSheet() {
        setState(state.copy(showDateBottomSheet = false))
    }

    fun openAccountBottomSheet() {
        setState(state.copy(showAccountBottomSheet = true))
    }

    fun hideAccountBottomSheet() {
        setState(state.copy(showAccountBottomSheet = false))
    }

    /**
     * The title and number are set together, but only the number affects the enable check.
     */
    fun onAccountChange(title: UiText, selectedAccountNumber: Int?) {
        setState(
            state.copy(
                selectedAccountTitle = title,
                selectedAccountNumber = selectedAccountNumber
            )
        )
        updateEnableButtonState()
    }

    fun onDateChange(start: Long?, end: Long?) {
        // If either bound is null, the dates and period stay unchanged, yet the button state is
        // still recomputed below.
        if (start != null && end != null) {
            setState(
                state.copy(
                    datePickerStartDate = start,
                    datePickerEndDate = end,
                    period = UiText.DynamicString(formatDatesToString(start, end))
                )
            )
        }
        updateEnableButtonState()
    }

    /**
     * The save runs in viewModelScope, and its result is not read here.
     */
    fun onFiltersApplied() {
        viewModelScope.launch {
            updateFiltersUseCase(
                TransactionHistoryFilters(
                    datePickerStartDate = if (state.period.isNotEmpty) state.datePickerStartDate else 0L,
                    datePickerEndDate = if (state.period.isNotEmpty) state.datePickerEndDate else 0L,
                    selectedStatus = state.selectedStatus,
                    selectedType = state.selectedType,
                    selectedAccount = state.selectedAccountNumber,
                    selectedAccountTitle = state.selectedAccountTitle
                )
            )
        }
    }


    /**
     * Both dates reset to the same current instant, and the period becomes empty. If the loaded
     * filters were not the defaults, this makes the state differ from the snapshot, so the button
     * becomes enabled and the cleared filters can be applied.
     */
    fun onClear() {
        val date = System.currentTimeMillis()
        setState(
            state.copy(
                selectedStatus = 0,
                selectedType = 0,
                selectedAccountTitle = UiText.Empty,
                selectedAccountNumber = null,
                datePickerStartDate = date,
                datePickerEndDate = date,
                period = UiText.Empty,
            )
        )
        updateEnableButtonState()
    }
}
