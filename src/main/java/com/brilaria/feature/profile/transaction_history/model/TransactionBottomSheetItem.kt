/*
 * Holds the display-ready text and status of one transaction for a bottom sheet. The companion
 * object supplies a placeholder instance.
 */
package com.brilaria.feature.profile.transaction_history.model

import com.brilaria.core.domain.transaction_history.model.TransactionStatus
import com.brilaria.designsystem.UiText

data class TransactionBottomSheetItem(
    val reference: UiText,
    val depositAmount: UiText,
    val sender: UiText,
    val recipient: UiText,
    val date: UiText,
    val status: TransactionStatus
) {
    companion object {
        /**
         * Every text field is UiText.Empty, and status is SUCCESS because the non-null enum field
         * needs some value.
         */
        fun empty() = TransactionBottomSheetItem(
            reference = UiText.Empty,
            depositAmount = UiText.Empty,
            sender = UiText.Empty,
            recipient = UiText.Empty,
            date = UiText.Empty,
            status = TransactionStatus.SUCCESS
        )
    }
}
