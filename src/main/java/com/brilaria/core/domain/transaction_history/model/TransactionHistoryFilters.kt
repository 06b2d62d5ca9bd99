/*
 * Holds the picked filters, where toQuery treats zero dates, zero indices and a null account as no
 * filter.
 */
package com.brilaria.core.domain.transaction_history.model

import com.brilaria.designsystem.UiText

data class TransactionHistoryFilters(
    val datePickerStartDate: Long = 0,
    val datePickerEndDate: Long = 0,
    val selectedStatus: Int = 0,
    val selectedType: Int = 0,
    val selectedAccount: Int? = null,
    val selectedAccountTitle: UiText = UiText.Empty
)
