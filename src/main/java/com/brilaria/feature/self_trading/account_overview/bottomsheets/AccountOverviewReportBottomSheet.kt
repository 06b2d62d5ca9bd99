/*
 * Shows a bottom sheet with a financial report for a selectable date period, backed by
 * AccountOverviewReportViewModel. The sheet composable owns the ViewModel: it clears the previous
 * report and requests one for the current period, then hands the state to the stateless
 * AccountOverviewReport for drawing. Tapping the period row asks the ViewModel to show a date
 * range picker. The picker's selection goes back through onDateChange, and the picker stays on
 * screen while showDatePicker is true.
 */
package com.brilaria.feature.self_trading.account_overview.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quararo.common.date_picker.model.DatePickerDate
import com.quararo.common.date_picker.utils.formatDatesToString
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.date_picker.ForexDateRangePicker
import com.brilaria.designsystem.component.list.ForexListIconItem
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.self_trading.account_overview.components.AccountOverviewReportDateContent
import com.brilaria.feature.self_trading.account_overview.components.OverviewReportMainCard

@Composable
fun AccountOverviewReportBottomSheet(
    onDismiss: () -> Unit = {},
    modalSheetState: SheetState,
    vm: AccountOverviewReportViewModel = hiltViewModel()
) {
    val state = vm.uiState

    // Keyed on Unit, so this runs once each time the sheet enters composition and not on
    // recomposition. The reset is always called before the request.
    LaunchedEffect(Unit) {
        vm.resetReportState()
        vm.getOverviewReportForPeriod(
            fromDate = state.dateParams.fromDate,
            toDate = state.dateParams.toDate
        )
    }
    ForexBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        modalSheetState = modalSheetState,
        onHide = onDismiss,
    ) {
        AccountOverviewReport(
            uiState = state,
            onDatePickerClicked = { vm.showDatePicker(true) }
        )
    }

    // The picker is drawn beside the bottom sheet rather than inside it. Dismissing it sets
    // showDatePicker back to false.
    if (state.showDatePicker) {
        // Either end of the picked range may be null, and a null end keeps the current date. For
        // example, picking only a start date keeps the existing toDate as the end.
        ForexDateRangePicker(
            onSelected = {
                vm.onDateChange(
                    dates = DatePickerDate(
                        startDate = it.first ?: state.dateParams.fromDate,
                        endDate = it.second ?: state.dateParams.toDate
                    )
                )
            },
            initSelection = Pair(state.dateParams.fromDate, state.dateParams.toDate),
            title = stringResource("account_report_select_period_title").asUiText,
            onDismissRequest = { vm.showDatePicker(false) }
        )
    }
}

/**
 * Draws the report from the given state alone and holds no state of its own. A click on the date
 * row is the only event it passes out.
 */
@Composable
fun AccountOverviewReport(
    modifier: Modifier = Modifier,
    uiState: AccountOverviewReportViewModel.AccountOverviewReportState,
    onDatePickerClicked: () -> Unit
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource("account_overview_financial_repport"),
            style = ForexTheme.typography.title3SemiBold16.copy(color = ForexTheme.colors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The period row shows the current range as one formatted string and also acts as the
        // button that opens the picker.
        ForexListIconItem(
            modifier = Modifier.height(56.dp),
            resId = R.drawable.ic_calendar,
            title = UiText.DynamicString(
                value = formatDatesToString(
                    startDate = uiState.dateParams.fromDate,
                    endDate = uiState.dateParams.toDate
                )
            ),
            onClick = onDatePickerClicked
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The list holds the period total first, then one row per entry in dateReportResult.
        // An empty result still shows the total.
        LazyColumn {
            item {
                OverviewReportMainCard(reportResultItem = uiState.reportResult)
            }
            // Rows are read from dateReportResult by index. No keys are given, so each row is
            // identified by its position.
            items(uiState.dateReportResult.size) {
                AccountOverviewReportDateContent(uiState.dateReportResult[it])
            }
        }
    }
}
