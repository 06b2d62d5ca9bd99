/*
 * Carries one transaction record, with amount, currency and year-month kept as strings beside
 * typed status and type values.
 */
package com.brilaria.core.domain.transaction_history.model

data class Transaction(
    val reference: String,
    val sender: String,
    val recipient: String,
    val createdAt: Long,
    val transactionAmount: String,
    val transactionStatus: TransactionStatus,
    val transactionType: TransactionType,
    val currencyType: String,
    val transactionDateYearMonth: String
)
