/*
 * Converts one balance-history record from the network layer into the domain Transaction model.
 * The injected currency use case resolves the record's currency code, and the shared formatAmount
 * helper builds the signed amount text. The status string goes through one of two tables chosen by
 * the record's type, so the same server status can give different domain statuses for deposits and
 * for other types. createdAt is kept raw and is also turned into a "yyyy-MM-dd" string for date
 * grouping.
 */
package com.brilaria.data.transaction_histotry.mapper

import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.model.TransactionStatus
import com.brilaria.core.domain.transaction_history.model.TransactionType
import com.brilaria.core.domain.transaction_history.util.unixToTime
import com.brilaria.core.network.model.transaction_history.TransactionTypeData
import com.brilaria.core.network.model.transaction_history.balance_history.BalanceHistoryData
import com.brilaria.data.transaction_histotry.mapper.util.formatAmount
import javax.inject.Inject

class BalanceHistoryMapper @Inject constructor(
    private val getCurrencyUseCase: GetCurrencyUseCase,
) {


    /**
     * Holds no state of its own. Numeric ids become strings, and paymentSystemAlias fills the
     * recipient slot.
     */
    fun balanceHistoryToModel(
        balanceHistoryData: BalanceHistoryData,
    ): Transaction {
        // The currency use case is called twice: with its default arguments for the amount text,
        // and with an empty server type for currencyType.
        return Transaction(
            reference = balanceHistoryData.id.toString(),
            sender = balanceHistoryData.accountId.toString(),
            recipient = balanceHistoryData.paymentSystemAlias,
            createdAt = balanceHistoryData.createdAt,
            transactionAmount = formatAmount(
                currency = getCurrencyUseCase(currencyCode = balanceHistoryData.currency),
                amount = balanceHistoryData.amount,
                transactionTab = balanceHistoryData.type,
            ),
            transactionStatus = when (balanceHistoryData.type) {
                // In the deposit table, "pre-sold", "block-pre-sold" and "init" all give
                // NOT_COMPLETED. "checked" and "not_confirmed" are not listed here, so they also
                // reach the NOT_COMPLETED default.
                TransactionTypeData.DEPOSIT -> {
                    when (balanceHistoryData.status) {
                        "sold" -> TransactionStatus.SUCCESS
                        "completed" -> TransactionStatus.SUCCESS
                        "pre-sold" -> TransactionStatus.NOT_COMPLETED
                        "expired" -> TransactionStatus.EXPIRED
                        "canceled" -> TransactionStatus.FAILED
                        "failed" -> TransactionStatus.FAILED
                        "init" -> TransactionStatus.NOT_COMPLETED
                        "block-pre-sold" -> TransactionStatus.NOT_COMPLETED
                        else -> TransactionStatus.NOT_COMPLETED
                    }
                }

                else -> {
                    // This table serves WITHDRAWAL and every other non-deposit type. For example,
                    // "init" gives IN_PROCESS here but NOT_COMPLETED for a deposit, and "pre-sold"
                    // gives CHECKED instead. Any unlisted status gives NOT_COMPLETED in both
                    // tables.
                    when (balanceHistoryData.status) {
                        "sold" -> TransactionStatus.SUCCESS
                        "completed" -> TransactionStatus.SUCCESS
                        "checked" -> TransactionStatus.CHECKED
                        "pre-sold" -> TransactionStatus.CHECKED
                        "expired" -> TransactionStatus.EXPIRED
                        "canceled" -> TransactionStatus.FAILED
                        "failed" -> TransactionStatus.FAILED
                        "not_confirmed" -> TransactionStatus.NOT_CONFIRMED
                        "init" -> TransactionStatus.IN_PROCESS
                        "block-pre-sold" -> TransactionStatus.CHECKED
                        else -> TransactionStatus.NOT_COMPLETED
                    }
                }
            },
            transactionType = when (balanceHistoryData.type) {
                // Only WITHDRAWAL keeps its own type; any other value, such as INTERNAL or
                // EXTERNAL, is shown as DEPOSIT. formatAmount still receives the raw type, so the
                // sign in the amount text follows the record rather than this mapped type.
                TransactionTypeData.DEPOSIT -> TransactionType.DEPOSIT
                TransactionTypeData.WITHDRAWAL -> TransactionType.WITHDRAWAL
                else -> TransactionType.DEPOSIT
            },
            currencyType = getCurrencyUseCase(currencyCode = balanceHistoryData.currency, serverType = ""),
            transactionDateYearMonth = unixToTime(unixTime = balanceHistoryData.createdAt, pattern = "yyyy-MM-dd")
        )
    }
}
