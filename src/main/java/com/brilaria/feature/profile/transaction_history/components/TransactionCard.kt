/*
 * Draws one row of a transaction history list as a two-line card: the account (with an arrow to
 * the recipient for internal and external transfers) and the amount on top, and the time and a
 * colored status label below. Tapping the card packs the reference, amount, sender, recipient,
 * date and status into a TransactionBottomSheetItem and passes it to the caller's callback, which
 * is a no-op by default. Every UiText is turned into a string with asString() while the card
 * composes. The preview at the end shows a sample internal transfer inside the app theme.
 */
package com.brilaria.feature.profile.transaction_history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.transaction_history.model.TransactionStatus
import com.brilaria.core.domain.transaction_history.model.TransactionType
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.profile.transaction_history.model.TransactionBottomSheetItem

/**
 * accountNumber becomes the sender of the bottom-sheet item and transactionAmount its
 * depositAmount. transactionTime and transactionType only shape what is shown and are not passed
 * to onBottomSheetOpen.
 */
@Composable
fun TransactionCard(
    modifier: Modifier = Modifier,
    accountNumber: UiText,
    transactionTime: UiText,
    transactionAmount: UiText,
    transactionStatus: TransactionStatus,
    transactionType: TransactionType,
    reference: UiText,
    recipient: UiText,
    date: UiText,
    onBottomSheetOpen: (TransactionBottomSheetItem) -> Unit = {}
) {
    // forexClickable comes before padding in the modifier chain, so the pressed color and the tap
    // area also cover the 16dp horizontal and 8dp vertical padding. Swapping the two would shrink
    // the touch target to the bare content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .forexClickable(
                colorPressed = forexColors.pressedOnSurface,
                onClick = {
                    onBottomSheetOpen(
                        TransactionBottomSheetItem(
                            reference = reference,
                            depositAmount = transactionAmount,
                            sender = accountNumber,
                            recipient = recipient,
                            date = date,
                            status = transactionStatus
                        )
                    )
                }
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the account text to the left edge and the amount to the right
            // edge of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The INTERNAL and EXTERNAL branches build the same text, and any other type shows
                // the account alone. With the preview values, "11-11-11" and "22-22-22" give
                // "11-11-11 → 22-22-22".
                val accountText = when (transactionType) {
                    TransactionType.INTERNAL -> "${accountNumber.asString()} → ${recipient.asString()}"
                    TransactionType.EXTERNAL -> "${accountNumber.asString()} → ${recipient.asString()}"
                    else -> accountNumber.asString()
                }
                Text(
                    text = accountText,
                    color = forexColors.primaryOnLight,
                    style = forexTypography.subtitle2Medium14
                )

                Text(
                    text = transactionAmount.asString(),
                    color = forexColors.primaryOnLight,
                    style = forexTypography.body1Medium14
                )
            }

            // Puts a 4dp gap between the account/amount line and the time/status line.
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = transactionTime.asString(),
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.caption2Regular12
                )

                // The label comes from the status's own displayTextKey through the localized
                // stringResource, so its wording is not built here.
                Text(
                    text = stringResource(transactionStatus.displayTextKey),
                    color = when (transactionStatus) {
                        // This when is used as an expression and has no else branch, so it must
                        // cover every status, and a new status needs a color here. SUCCESS and
                        // CHECKED use the success color, FAILED and EXPIRED use the danger color,
                        // and the other five use the warning color.
                        TransactionStatus.SUCCESS -> forexColors.successButtonDefault
                        TransactionStatus.PROCESSING -> forexColors.warning
                        TransactionStatus.WAITING_FOR_EXECUTION -> forexColors.warning
                        TransactionStatus.FAILED -> forexColors.dangerousPrimaryButtonDefault
                        TransactionStatus.NOT_COMPLETED -> forexColors.warning
                        TransactionStatus.EXPIRED -> forexColors.dangerousPrimaryButtonDefault
                        TransactionStatus.IN_PROCESS -> forexColors.warning
                        TransactionStatus.CHECKED -> forexColors.successButtonDefault
                        TransactionStatus.NOT_CONFIRMED -> forexColors.warning
                    },
                    style = forexTypography.caption2Regular12
                )
            }
        }
    }
}

/**
 * Uses fixed DynamicString values and leaves onBottomSheetOpen at its default, so tapping the
 * preview card does nothing.
 */
@Composable
private fun TransactionCardPreview() {
    ForexTheme {
        TransactionCard(
            modifier = Modifier,
            accountNumber = UiText.DynamicString("11-11-11"),
            transactionTime = UiText.DynamicString("23.11 14:20"),
            transactionAmount = UiText.DynamicString("+€123.45"),
            transactionStatus = TransactionStatus.WAITING_FOR_EXECUTION,
            transactionType = TransactionType.INTERNAL,
            reference = UiText.DynamicString("REF123456"),
            recipient = UiText.DynamicString("22-22-22"),
            date = UiText.DynamicString("23.11.2023"),
        )
    }
}
