/*
 * Shows a bottom sheet where the user picks a calendar date type, a start/end date range and
 * whether expired events are shown, all held in CalendarDatePickerViewModel. When show is true,
 * the composable gets the view model, collects its uiState with lifecycle awareness and calls
 * restore when the sheet enters composition. Each control passes user input to a view model update
 * method, and the new state flows back and recomposes the sheet. Apply either raises the
 * wrong-date dialog or hides the sheet, hands viewModel.filter to onSave and then calls save.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.date_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quararo.common.date_picker.ForexCircularDatePicker
import com.quararo.common.date_picker.ForexCircularDatePickerPadding
import com.brilaria.core.domain.calendar.model.CalendarType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.forexSwitchColors
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun CalendarDatePickerBottomSheet(
    show: Boolean,
    onSave: (CalendarDatePickerFilter) -> Unit,
    onHide: () -> Unit
) {
    // Returning early takes the LaunchedEffect below out of composition, so each time show goes
    // from false to true, restore runs again.
    if (!show) return

    val viewModel = viewModel<CalendarDatePickerViewModel>()
    // Reading value here makes the whole sheet recompose on every uiState emission.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on the view model instance, so restore runs once each time the sheet enters
    // composition, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.restore() }

    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = onHide,
    ) {
        Text(
            stringResource("chart_settings_timeframe"),
            style = forexTypography.title3SemiBold16,
            color = forexColors.primaryOnLight,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )

        CalendarDatePickerTypeChips(
            state.dateType,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onTypePicked = viewModel::updateDateType
        )

        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .background(forexColors.secondarySurface, RoundedCornerShape(24.dp))
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {
            // Custom date holders are empty lambdas; the picker selects a range and reports
            // changes to updatePeriodDate.
            ForexCircularDatePicker(
                startDate = state.periodDate.startDate,
                endDate = state.periodDate.endDate,
                padding = ForexCircularDatePickerPadding.empty(),
                dateHeaderSpacer = {},
                startDateHolder = { _, _, _, _, _ -> },
                endDateHolder = { _, _, _, _, _ -> },
                onDateUpdated = viewModel::updatePeriodDate,
                selectedDate = state.periodDate
            )
        }

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .background(forexColors.secondarySurface, RoundedCornerShape(20.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource("calendar_show_expired_events"),
                style = forexTypography.body1Medium14,
                color = forexColors.primaryOnLight,
                modifier = Modifier.weight(1f)
            )

            // The toggle ignores the value the switch passes in and flips state.showExpired
            // instead, so the stored flag is the only source of truth.
            ForexSwitch(
                checked = state.showExpired,
                colors = forexSwitchColors().copy(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = forexColors.successButtonDefault,
                    checkedBorderColor = forexColors.successButtonDefault,
                    uncheckedThumbColor = forexColors.successButtonDisabled,
                    uncheckedTrackColor = Color.Transparent,
                    uncheckedBorderColor = forexColors.successButtonDisabled
                ),
                onCheckedChange = { viewModel.updateShowExpired(!state.showExpired) }
            )
        }

        // The date check only runs for CalendarType.PERIOD, and a null endDate is compared as 0L.
        // For example, start 200 and end 100 gives 200 > 100, so the warning appears. Start 100
        // with a null end gives 100 > 0, which also warns. Any other date type always goes
        // straight to saving.
        ForexButton(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource("calendar_apply").asUiText,
            onClick = {
                val canUpdateData =
                    state.periodDate.startDate > (state.periodDate.endDate ?: 0L) && state.dateType == CalendarType.PERIOD
                if (canUpdateData) {
                    viewModel.updateShowWarningDateDialog(true)
                } else {
                    // The sheet is hidden first, then onSave gets viewModel.filter as it is at
                    // click time, before save is called.
                    onHide()
                    onSave(viewModel.filter)
                    viewModel.save()
                }
            }
        )
    }

    // The dialog sits outside the sheet content but still only appears while show is true.
    // Confirming it only clears the flag, so the user stays on the sheet to fix the range.
    if (state.showWrongDateDialog) {
        ForexDialog(
            title = stringResource("account_overview_wrong_date_format_title").asUiText,
            message = stringResource("account_overview_wrong_date_format_message").asUiText,
            confirmText = stringResource("accounts_add_to_favourites_promo_button_text").asUiText,
            dismissText = null,
            onConfirm = { viewModel.updateShowWarningDateDialog(false) }
        )
    }
}
