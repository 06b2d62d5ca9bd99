/*
 * Converts one transfer record from the network layer into the domain Transaction model, filling
 * the same fields as the balance-history mapping. The amount and the currency both come from the
 * sender side of the transfer, so the figure shown is what was sent, in the sender's currency.
 * That currency is resolved through the injected use case and the text is built by formatAmount.
 */
package com.brilaria.data.transaction_histotry.mapper

import com.brilaria.core.domain.account.usecase.GetCurrencyUseCase
import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.model.TransactionStatus
import com.brilaria.core.domain.transaction_history.model.TransactionType
import com.brilaria.core.domain.transaction_history.util.unixToTime
import com.brilaria.core.network.model.transaction_history.TransactionTypeData
import com.brilaria.core.network.model.transaction_history.transfers.TransferData
import com.brilaria.data.transaction_histotry.mapper.util.formatAmount
import javax.inject.Inject

class TransactionDataMapper @Inject constructor(
    private val getCurrencyUseCase: GetCurrencyUseCase,
) {

    /**
     * Only "processing", "success" and "failed" are recognised as statuses. Any other string,
     * including an empty or new one, becomes WAITING_FOR_EXECUTION. The sender currency is looked
     * up twice: once for the amount text and once, with an empty server type, for currencyType.
     */
    fun transferDataToModel(transferData: TransferData): Transaction {
        // The reference comes from externalId. The sender number fills sender, and the recipient
        // number fills recipient.
        return Transaction(
            reference = transferData.externalId.toString(),
            sender = transferData.sender.number.toString(),
            recipient = transferData.recipient.number.toString(),
            createdAt = transferData.createdAt,
            transactionAmount = formatAmount(
                currency = getCurrencyUseCase(currencyCode = transferData.sender.amountCurrency),
                amount = transferData.sender.amountValue,
                transactionTab = transferData.type
            ),
            transactionStatus = when (transferData.status) {
                "processing" -> TransactionStatus.PROCESSING
                "success" -> TransactionStatus.SUCCESS
                "failed" -> TransactionStatus.FAILED
                else -> TransactionStatus.WAITING_FOR_EXECUTION
            },
            transactionType = when (transferData.type) {
                // Any type other than INTERNAL and EXTERNAL falls back to INTERNAL. For INTERNAL
                // or EXTERNAL, formatAmount takes the sign from the amount itself, because only
                // WITHDRAWAL forces a minus.
                TransactionTypeData.INTERNAL -> TransactionType.INTERNAL
                TransactionTypeData.EXTERNAL -> TransactionType.EXTERNAL
                else -> TransactionType.INTERNAL
            },
            currencyType = getCurrencyUseCase(currencyCode = transferData.sender.amountCurrency, serverType = ""),
            transactionDateYearMonth = unixToTime(unixTime = transferData.createdAt, pattern = "yyyy-MM-dd")
        )
    }
}
