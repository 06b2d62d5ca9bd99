/*
 * A Material date range picker shown in a dialog with confirm and dismiss buttons. The picker
 * state is remembered from the initial selection, so only the first composition's initSelection is
 * used, and later changes to it do not reset the picker.
 */
package com.brilaria.designsystem.component.date_picker

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.forexColors

/**
 * Range form of ForexDatePicker: confirm passes the picked start and end (either may be null),
 * then dismisses.
 */
@Composable
fun ForexDateRangePicker(
    onSelected: (Pair<Long?, Long?>) -> Unit,
    initSelection: Pair<Long?, Long?>,
    title: UiText,
    onDismissRequest: () -> Unit,
) {
    val dateRangePickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = initSelection.first,
        initialSelectedEndDateMillis = initSelection.second
    )

    // Confirm reports the current start and end as UTC epoch millis and then calls
    // onDismissRequest, so the caller hides the dialog there too. Dismiss only calls
    // onDismissRequest.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                content = { Text(text = "Confirm") },
                onClick = {
                    onSelected(
                        dateRangePickerState.selectedStartDateMillis to
                            dateRangePickerState.selectedEndDateMillis
                    )
                    onDismissRequest()
                }
            )
        },
        dismissButton = {
            TextButton(
                content = { Text(text = "Dismiss") },
                onClick = onDismissRequest
            )
        },
        colors = DatePickerDefaults.colors(containerColor = forexColors.secondarySurface)
    ) {
        // The mode toggle is hidden, which leaves calendar selection as the only input and no text
        // entry.
        DateRangePicker(
            state = dateRangePickerState,
            title = { Text(text = title.asString()) },
            colors = getDatePickerColors(),
            showModeToggle = false
        )
    }
}
