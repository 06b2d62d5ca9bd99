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

/**
 * Maps one transfer to the shared Transaction model. Amount and currency always come from the
 * sender side.
 */
internal class TransactionDataMapper @Inject constructor(
    private val getCurrencyUseCase: GetCurrencyUseCase,
) {

    fun transferDataToModel(transferData: TransferData): Transaction {
        // The id comes from externalId. The sender number fills number, and the recipient number
        // fills paymentSystemAlias.
        return Transaction(
            id = transferData.externalId.toString(),
            number = transferData.sender.number.toString(),
            paymentSystemAlias = transferData.recipient.number.toString(),
            createdAt = transferData.createdAt,
            amount = formatAmount(
                currency = getCurrencyUseCase(currencyId = transferData.sender.amountCurrency),
                amount = transferData.sender.amountValue,
                transactionTab = transferData.type
            ),
            status = when (transferData.status) {
                "processing" -> TransactionStatus.PROCESSING
                "success" -> TransactionStatus.SUCCESS
                "failed" -> TransactionStatus.FAILED
                else -> TransactionStatus.WAITING_FOR_EXECUTION
            },
            type = when (transferData.type) {
                // Types other than INTERNAL and EXTERNAL are shown as INTERNAL. Any status other
                // than processing, success or failed becomes WAITING_FOR_EXECUTION.
                TransactionTypeData.INTERNAL -> TransactionType.INTERNAL
                TransactionTypeData.EXTERNAL -> TransactionType.EXTERNAL
                else -> TransactionType.INTERNAL
            },
            currencyName = getCurrencyUseCase(currencyId = transferData.sender.amountCurrency, prettier = ""),
            date = unixToTime(timeMls = transferData.createdAt, pattern = "YYYY-MM-dd")
        )
    }
}
