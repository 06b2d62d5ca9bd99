/*
 * Holds the state of an account report bottom sheet and loads the report for a chosen date range.
 * A date picker selection enters through onDateChange, which stores the range, clears the daily
 * rows and starts the fetch. Fetched items are split into per-day rows and one summary item. Every
 * change replaces the immutable state with a copy through setState.
 */
package com.brilaria.feature.self_trading.account_overview.bottomsheets

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.common.date_picker.model.DatePickerDate
import com.quararo.common.date_picker.utils.convertDateComponentsToLong
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.common.view_model.setState
import com.brilaria.core.domain.account_overview.model.AccountReportItem
import com.brilaria.core.domain.account_overview.model.DateParams
import com.brilaria.core.domain.account_overview.usecase.GetAccountOverviewReportUseCase
import com.brilaria.core.domain.balance.model.PlState
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountOverviewReportViewModel @Inject constructor(
    private val getAccountOverviewReportUseCase: GetAccountOverviewReportUseCase
) : StatefulViewModel<AccountOverviewReportViewModel.AccountOverviewReportState>(
    initialState = AccountOverviewReportViewModel.AccountOverviewReportState()
) {

    /**
     * Starts the fetch in viewModelScope, so it is cancelled with the ViewModel. A failed fetch
     * blanks the summary, so an earlier period's totals are not shown for this one.
     */
    fun getOverviewReportForPeriod(fromDate: Long, toDate: Long) {
        viewModelScope.launch {
            // The error branch ignores both of its parameters and only restores the default empty
            // summary.
            getAccountOverviewReportUseCase(DateParams(fromDate, toDate)).fold(
                onError = { _, _ ->
                    setState(state.copy(reportResult = AccountOverviewReportState().reportResult))
                },
                onSuccess = { reportResult ->
                    updateReportResult(reportResult)
                }
            )
        }
    }

    /**
     * Day items are appended in the order they arrive, and a summary item replaces the current
     * one, so if several summary items arrive the last one wins. setState is called once per item,
     * not once per list.
     */
    private fun updateReportResult(reportResult: List<AccountReportItem>) {
        reportResult.forEach { reportItem ->
            when (reportItem) {
                is AccountReportItem.ReportDayItem -> {
                    // Rows are appended, not replaced, so callers must clear them first. Otherwise
                    // two fetches of three days each would leave six rows.
                    setState(
                        state.copy(
                            dateReportResult = state.dateReportResult + reportItem
                        )
                    )
                }

                is AccountReportItem.ReportResultItem -> {
                    setState(
                        state.copy(
                            reportResult = reportItem
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the day rows are cleared. The summary stays until the next fetch replaces or blanks it.
     */
    fun resetReportState() {
        setState(
            state.copy(
                dateReportResult = listOf()
            )
        )
    }

    fun showDatePicker(show: Boolean) {
        setState(
            state.copy(showDatePicker = show)
        )
    }

    fun onDateChange(dates: DatePickerDate) {
        // Nothing happens until an end date is set, so picking only a start date leaves the range
        // and report unchanged.
        dates.endDate?.let {
            setState(
                state.copy(
                    dateParams = DateParams(
                        fromDate = dates.startDate,
                        toDate = it
                    )
                )
            )
            // This has to run before the fetch because updateReportResult appends to the day rows.
            resetReportState()
            getOverviewReportForPeriod(
                fromDate = dates.startDate,
                toDate = it
            )
        }
    }

    /**
     * By default the range runs from today to today, and the summary is all empty strings with a
     * POSITIVE colour. The error branch restores that same default summary.
     */
    data class AccountOverviewReportState(
        val dateParams: DateParams = DateParams(
            fromDate = convertDateComponentsToLong(LocalDate.now()),
            toDate = convertDateComponentsToLong(LocalDate.now())
        ),
        val reportResult: AccountReportItem.ReportResultItem = AccountReportItem.ReportResultItem(
            startBalance = "",
            deposit = "",
            corrections = "",
            internalTransfers = "",
            mt4SyncedBalance = "",
            withdrawal = "",
            dividends = "",
            closedPl = "",
            commission = "",
            swaps = "",
            endBalance = "",
            result = "",
            resultColor = PlState.POSITIVE
        ),
        val dateReportResult: List<AccountReportItem.ReportDayItem> = listOf(),
        val showDatePicker: Boolean = false
    )
}
