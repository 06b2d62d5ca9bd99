/*
 * Wraps the shared date range picker for the transaction history filter. It starts from the given
 * startDate and endDate and reports the chosen pair to onSave as separate start and end values.
 */
package com.brilaria.feature.profile.transaction_history.filters.components

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.date_picker.ForexDateRangePicker
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * Both callbacks default to no-ops, so omitting onSave silently discards the selection.
 */
@Composable
fun TransactionFilterDatePicker(
    startDate: Long,
    endDate: Long,
    onHide: () -> Unit = {},
    onSave: (Long?, Long?) -> Unit = { _, _ -> },
) = ForexDateRangePicker(
    onSelected = { onSave(it.first, it.second) },
    initSelection = Pair(startDate, endDate),
    title = stringResource("profile_select_period").asUiText,
    onDismissRequest = onHide
)
