/*
 * Shows a modal date picker dialog that starts at a given date in epoch milliseconds and reports
 * the chosen date when the user confirms.
 */
package com.brilaria.designsystem.component.date_picker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import com.brilaria.designsystem.theme.forexColors

@Composable
fun ForexDatePicker(
    onDateSelected: (Long?) -> Unit,
    initialDate: Long,
    onDismiss: () -> Unit,
) {
    // The state is remembered, so the selection survives recomposition, and initialDate only seeds
    // the first selection.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate
    )

    // Confirm passes selectedDateMillis, which is null when no date is selected, and then closes
    // the dialog. Dismiss and an outside tap call only onDismiss.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                content = { Text(text = "Confirm") },
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                    onDismiss()
                }
            )
        },
        dismissButton = {
            TextButton(
                content = { Text(text = "Dismiss") },
                onClick = onDismiss
            )
        },
        colors = DatePickerDefaults.colors(containerColor = forexColors.secondarySurface)
        ) {
        // With the mode toggle hidden, the user can only pick from the calendar.
        DatePicker(
            state = datePickerState,
            colors = getDatePickerColors(),
            showModeToggle = false
        )
    }
}
