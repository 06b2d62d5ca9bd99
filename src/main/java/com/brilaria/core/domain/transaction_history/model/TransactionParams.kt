/*
 * Bundles the current list size and paging values with a query.
 */
package com.brilaria.core.domain.transaction_history.model

data class TransactionParams(
    val currentListSize: Int,
    val page: Int,
    val perPage: Int,
    val query: TransactionHistoryQuery
)
