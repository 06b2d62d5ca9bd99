/*
 * Converts the filter selection into a query for one tab: millisecond dates become seconds, type
 * and status indices become strings, and unset values become null.
 */
@file:JvmName("TransactionHistoryFiltersKt")

package com.brilaria.core.domain.transaction_history.model

import java.util.concurrent.TimeUnit

private const val MIN_TIMESTAMP_SECONDS = 915_148_800L

fun TransactionHistoryFilters.toQuery(selectedTab: TransactionTab): TransactionHistoryQuery {
    val selectedAccount = selectedAccount
    // A zero date stays null; otherwise 1_700_000_000_123 ms becomes 1_700_000_000 s, while 5_000
    // ms becomes 5 s and is raised to the minimum.
    val startCreatedAt = if (datePickerStartDate == 0L) {
        null
    } else {
        TimeUnit.MILLISECONDS.toSeconds(datePickerStartDate).coerceAtLeast(MIN_TIMESTAMP_SECONDS)
    }
    val endCreatedAt = if (datePickerEndDate == 0L) {
        null
    } else {
        TimeUnit.MILLISECONDS.toSeconds(datePickerEndDate).coerceAtLeast(MIN_TIMESTAMP_SECONDS)
    }

    // Only indices 1 and 2 set a type; 0 or any other leaves it unfiltered.
    val type = when (selectedType) {
        1 -> "internal"
        2 -> "external"
        else -> null
    }

    val status = TransactionHistoryQuery.mapStatuses(selectedTab = selectedTab, selectedStatus = selectedStatus)

    return TransactionHistoryQuery(
        filterByAccountId = selectedAccount,
        filterByStartCreatedAt = startCreatedAt,
        filterByEndCreatedAt = endCreatedAt,
        filterByType = type,
        filterByStatus = status
    )
}
