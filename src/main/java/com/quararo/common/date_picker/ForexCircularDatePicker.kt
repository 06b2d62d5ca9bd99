/*
 * Renders a single-date or date-range picker made of three circular wheels (month, day, year),
 * with the values held in ForexCircularDatePickerViewModel. Each wheel scroll calls the view
 * model's start-field or end-field setter, depending on uiState.isStartDateActive. The updated
 * uiState then flows back to rebuild the day lists and the wheel positions. A non-null endDate
 * adds DatePickerIntervalHeader, whose holders switch between editing the start and the end date.
 * An outside selectedDate is pushed in through initDate, later changes go out through
 * onDateUpdated, and confirm checks the range before onSave. On disposal, unsaved edits may be
 * rolled back according to the two reInit flags.
 */
package com.quararo.common.date_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.quararo.common.date_picker.component.CircularList
import com.quararo.common.date_picker.component.DatePickerIntervalHeader
import com.quararo.common.date_picker.model.DatePickerDate
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * startDate and endDate go only to the view model, through its constructor or through initDate on
 * disposal. Each date holder receives the day, month and year strings, the isStartDateActive flag
 * and onDateTypeChanged.
 */
@Composable
fun ForexCircularDatePicker(
    modifier: Modifier = Modifier,
    title: UiText = UiText.Empty,
    confirmText: UiText = UiText.Empty,
    dismissText: UiText = UiText.Empty,
    locale: Locale = Locale.ENGLISH,
    startDate: Long? = null,
    endDate: Long? = null,
    onSave: (DatePickerDate) -> Unit = {},
    onCancel: () -> Unit = {},
    padding: ForexCircularDatePickerPadding = ForexCircularDatePickerPadding(),
    dateHeaderSpacer: @Composable (RowScope.() -> Unit) = {},
    startDateHolder: @Composable (String, String, String, Boolean, (Boolean) -> Unit) -> Unit =
        { _, _, _, _, _ -> },
    endDateHolder: @Composable (String, String, String, Boolean, (Boolean) -> Unit) -> Unit =
        { _, _, _, _, _ -> },
    onDateUpdated: ((DatePickerDate) -> Unit)? = null,
    reInitDateStateOnUnSave: Boolean = true,
    reInitStartDateActiveOnUnSave: Boolean = false,
    selectedDate: DatePickerDate? = null
) {
    // The initializer runs only when the current ViewModelStoreOwner has no instance of this type
    // yet. A later change to startDate or endDate therefore does not reach the constructor; here
    // it is applied only through the rollback in onDispose.
    val vm = viewModel<ForexCircularDatePickerViewModel>(
        factory = viewModelFactory {
            initializer {
                ForexCircularDatePickerViewModel(
                    startDate, endDate
                )
            }
        }
    )

    // Collection runs only while the lifecycle is at least STARTED, and every uiState read below
    // recomposes on a new value.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // Rebuilt when locale changes. Index 0 is January, so month number m is at index m - 1, e.g. 3
    // maps to index 2, "Mar" in Locale.ENGLISH.
    val monthsList = remember(locale) {
        (1..12).map {
            // Month.of accepts exactly 1 to 12, so the range above never throws.
            Month.of(it).getDisplayName(
                TextStyle.SHORT,
                locale
            )
        }
    }

    // Keyed on the day count so a month change rebuilds the list, e.g. 31 gives 1..31 and 28 gives
    // 1..28. A count below 1 gives an empty list.
    val startDaysList = remember(uiState.startDaysInMonth) {
        (1..uiState.startDaysInMonth).toList()
    }

    val endDaysList = remember(uiState.endDaysInMonth) {
        (1..uiState.endDaysInMonth).toList()
    }

    // 201 entries, 1900 through 2100. A start or end year outside this range is not an item of the
    // year wheel.
    val yearsList = remember { (1900..2100).toList() }

    // Set to true by confirm and read in onDispose. While false when the picker leaves, a rollback
    // may run.
    val isDateSaved = remember { mutableStateOf(false) }

    // Set by onDateTypeChanged and cleared on disposal. It chooses startDay or initDay for the
    // start day wheel, and whether the rollback flips the active flag.
    val isDatePickerActive = remember { mutableStateOf(false) }

    // A switch between the start and the end date marks the picker active, so the start day
    // wheel then shows the chosen startDay.
    val onDateTypeChanged: (Boolean) -> Unit = {
        isDatePickerActive.value = true
        vm.changeStartDateActivity(it)
    }

    // Raised by confirm when the start is after the end.
    val showWrongDateDialog = remember { mutableStateOf(false) }

    // Gate for the onDateUpdated effect. It is reset on disposal so the next composition skips its
    // first emission again.
    val dateUpdatedEmitter = remember { mutableStateOf(false) }

    // When true, every wheel gets its current value as selectedItem. When false, each wheel gets
    // null.
    val hasSelectedDate = selectedDate != null

    // The dialog's only action clears the flag. The wheels keep their values so the user can
    // correct them.
    if (showWrongDateDialog.value) {
        ForexDialog(
            title = stringResource("account_overview_wrong_date_format_title").asUiText,
            message = stringResource("account_overview_wrong_date_format_message").asUiText,
            confirmText = stringResource("accounts_add_to_favourites_promo_button_text").asUiText,
            onConfirm = {
                showWrongDateDialog.value = false
            }
        )
    }

    if (selectedDate != null) {
        // Also keyed on isStartDateActive, so it reruns when the user switches sides. initDate is
        // called only when the view model's current result differs from selectedDate, so a parent
        // that echoes back the same value causes no reset.
        LaunchedEffect(key1 = selectedDate, key2 = uiState.isStartDateActive) {
            if (selectedDate != vm.saveDate()) {
                vm.initDate(selectedDate.startDate, selectedDate.endDate)
            }
        }
    }

    if (onDateUpdated != null) {
        // The key is whatever saveDate() returns during this recomposition, so the effect restarts
        // each time that result stops being equal to the previous one.
        LaunchedEffect(key1 = vm.saveDate()) {
            val currentDate = vm.saveDate()
            // The first emission is skipped so that only later date changes are reported.
            if (dateUpdatedEmitter.value) {
                // Null results and values equal to the parent's own selectedDate are not reported,
                // so the parent is not handed back what it already holds.
                if (selectedDate != currentDate && currentDate != null) {
                    onDateUpdated(currentDate)
                }
            } else {
                dateUpdatedEmitter.value = true
            }
        }
    }

    // Keyed on vm, so onDispose runs when this picker leaves composition or the view model
    // instance changes.
    DisposableEffect(key1 = vm) {
        onDispose {
            when {
                // Unsaved with reInitDateStateOnUnSave: the view model goes back to the startDate
                // and endDate passed to this composition.
                reInitDateStateOnUnSave && !isDateSaved.value -> vm.initDate(startDate, endDate)
                // Unsaved with only reInitStartDateActiveOnUnSave: the current field values are
                // kept, and the active flag is inverted from the view model's latest flag if the
                // user switched sides. Example: switching start to end leaves the flag false, so
                // initDate gets true and the start side is active again.
                !reInitDateStateOnUnSave && reInitStartDateActiveOnUnSave && !isDateSaved.value -> {
                    vm.initDate(
                        uiState.startDay,
                        uiState.startMonth,
                        uiState.startYear,
                        uiState.endDay,
                        uiState.endMonth,
                        uiState.endYear,
                        if (isDatePickerActive.value) !vm.uiState.value.isStartDateActive else uiState.isStartDateActive
                    )
                }
            }
            // Cleared in every branch. This matters when vm changes while this composable stays
            // composed, since the remembered values would otherwise carry over.
            isDatePickerActive.value = false
            dateUpdatedEmitter.value = false
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the default UiText.Empty no title is drawn.
        if (title.isNotEmpty)
            Text(
                text = title.asString(),
                modifier = Modifier
                    .padding(
                        start = 16.dp, end = 16.dp
                    ),
                color = forexColors.primaryOnLight,
                style = forexTypography.title3SemiBold16
            )

        // Range mode only. Without endDate there is no header, so nothing here calls
        // onDateTypeChanged.
        if (endDate != null) {
            DatePickerIntervalHeader(
                modifier = Modifier.padding(padding.headerPadding),
                onDateTypeChanged = onDateTypeChanged,
                startDay = uiState.startDay.toString(),
                startMonth = uiState.startMonth.toString(),
                startYear = uiState.startYear.toString(),
                endDay = uiState.endDay.toString(),
                endMonth = uiState.endMonth.toString(),
                endYear = uiState.endYear.toString(),
                isStartDateActive = uiState.isStartDateActive,
                spacer = dateHeaderSpacer,
                startDateHolder = {
                    startDateHolder(
                        uiState.startDay.toString(),
                        uiState.startMonth.toString(),
                        uiState.startYear.toString(),
                        uiState.isStartDateActive,
                        onDateTypeChanged
                    )
                },
                endDateHolder = {
                    endDateHolder(
                        uiState.endDay.toString(),
                        uiState.endMonth.toString(),
                        uiState.endYear.toString(),
                        uiState.isStartDateActive,
                        onDateTypeChanged
                    )
                }
            )
        }
        // Only one set of wheels is composed at a time. Switching sides recreates the three
        // CircularLists with the other side's values as initialItem.
        if (uiState.isStartDateActive) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(216.dp)
                    .padding(padding.pickerPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // startMonth must be 1 to 12, or the index is out of range. For example, 12 reads
                // index 11.
                val currentMonthName = monthsList[uiState.startMonth - 1]
                // CircularList reports a zero-based index, so index + 1 turns it back into a month
                // number: index 0 becomes 1, January.
                CircularList(
                    modifier = Modifier.weight(1f).padding(padding.circularItemPadding),
                    itemHeight = 56.dp,
                    items = monthsList,
                    initialItem = currentMonthName,
                    textStyle = forexTypography.heading1Medium20,
                    textColor = forexColors.secondaryOnLight,
                    selectedTextColor = forexColors.primaryOnLight,
                    onItemSelected = { _, index -> vm.onStartMonthSelected(index + 1) },
                    selectedItem = if (hasSelectedDate) currentMonthName else null
                )

                Spacer(modifier = Modifier.width(12.dp))

                // Until the user switches between start and end date, the day wheel starts at
                // initDay rather than startDay.
                val currentDay =
                    if (isDatePickerActive.value) uiState.startDay else uiState.initDay
                // The day value itself is passed on, not its index. The list length follows
                // startDaysInMonth for the selected month and year.
                CircularList(
                    modifier = Modifier.weight(1f).padding(padding.circularItemPadding),
                    itemHeight = 56.dp,
                    items = startDaysList,
                    initialItem = currentDay,
                    textStyle = forexTypography.heading1Medium20,
                    textColor = forexColors.secondaryOnLight,
                    selectedTextColor = forexColors.primaryOnLight,
                    onItemSelected = { item, _ -> vm.onStartDaySelected(item) },
                    selectedItem = if (hasSelectedDate) currentDay else null
                )

                Spacer(modifier = Modifier.width(12.dp))

                val currentYear = uiState.startYear
                // The year value is passed on directly, so year 2024 at index 124 sends 2024.
                CircularList(
                    modifier = Modifier.weight(1f).padding(padding.circularItemPadding),
                    itemHeight = 56.dp,
                    items = yearsList,
                    initialItem = currentYear,
                    textStyle = forexTypography.heading1Medium20,
                    textColor = forexColors.secondaryOnLight,
                    selectedTextColor = forexColors.primaryOnLight,
                    onItemSelected = { item, _ -> vm.onStartYearSelected(item) },
                    selectedItem = if (hasSelectedDate) currentYear else null
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(216.dp)
                    .padding(padding.pickerPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // endMonth follows the same 1 to 12 rule as startMonth.
                val currentMonthName = monthsList[uiState.endMonth - 1]
                CircularList(
                    modifier = Modifier.weight(1f).padding(padding.circularItemPadding),
                    itemHeight = 56.dp,
                    items = monthsList,
                    initialItem = currentMonthName,
                    textStyle = forexTypography.heading1Medium20,
                    textColor = forexColors.secondaryOnLight,
                    selectedTextColor = forexColors.primaryOnLight,
                    onItemSelected = { _, index -> vm.onEndMonthSelected(index + 1) },
                    selectedItem = if (hasSelectedDate) currentMonthName else null
                )

                Spacer(modifier = Modifier.width(12.dp))

                // Unlike the start side, the end day wheel always opens at endDay and has no
                // initDay counterpart.
                val currentDay = uiState.endDay
                // endDaysList follows endDaysInMonth, so it can differ in length from the start
                // day list.
                CircularList(
                    modifier = Modifier.weight(1f).padding(padding.circularItemPadding),
                    itemHeight = 56.dp,
                    items = endDaysList,
                    initialItem = currentDay,
                    textStyle = forexTypography.heading1Medium20,
                    textColor = forexColors.secondaryOnLight,
                    selectedTextColor = forexColors.primaryOnLight,
                    onItemSelected = { item, _ -> vm.onEndDaySelected(item) },
                    selectedItem = if (hasSelectedDate) currentDay else null
                )

                Spacer(modifier = Modifier.width(12.dp))

                val currentYear = uiState.endYear
                CircularList(
                    modifier = Modifier.weight(1f).padding(padding.circularItemPadding),
                    itemHeight = 56.dp,
                    items = yearsList,
                    initialItem = currentYear,
                    textStyle = forexTypography.heading1Medium20,
                    textColor = forexColors.secondaryOnLight,
                    selectedTextColor = forexColors.primaryOnLight,
                    onItemSelected = { item, _ -> vm.onEndYearSelected(item) },
                    selectedItem = if (hasSelectedDate) currentYear else null
                )
            }
        }

        // The row exists only if at least one label is non-empty, and each button is drawn
        // independently of the other.
        if (dismissText.isNotEmpty || confirmText.isNotEmpty) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (dismissText.isNotEmpty) {
                    ForexButton(
                        modifier = Modifier.weight(1f),
                        text = dismissText,
                        isOutlined = true,
                        colorVariant = ColorVariant.SECONDARY,
                        onClick = {
                            onCancel.invoke()
                        }
                    )
                }
                // The 8dp gap is added only when both buttons are present.
                if (dismissText.isNotEmpty && confirmText.isNotEmpty)
                    Spacer(modifier = Modifier.width(8.dp))

                if (confirmText.isNotEmpty) {
                    // isDateSaved is set before validation so that a valid save stops the disposal
                    // rollback.
                    ForexButton(
                        modifier = Modifier.weight(1f),
                        text = confirmText,
                        onClick = {
                            isDateSaved.value = true
                            vm.saveDate()?.let {
                                // A null saveDate() does nothing. A range whose start is after its
                                // end opens the wrong-date dialog instead of calling onSave. With
                                // no endDate, the start date alone is passed on.
                                if (it.endDate != null && it.startDate > it.endDate) {
                                    // Reverting the flag after a rejected range keeps the rollback
                                    // active if the picker is closed without a later valid save.
                                    isDateSaved.value = false
                                    showWrongDateDialog.value = true
                                } else {
                                    // onSave gets the same DatePickerDate that saveDate()
                                    // produced, and the picker does not close itself here.
                                    onSave.invoke(it)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
