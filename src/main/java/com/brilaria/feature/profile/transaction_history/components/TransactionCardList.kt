/*
 * Renders one date group of transactions: a heading showing the supplied date, then a rounded
 * surface that stacks one TransactionCard per list item in list order. Each transaction's fields
 * are wrapped as UiText.DynamicString before being passed down. The creation timestamp is
 * formatted twice, once to a time of day and once to a full date and time, and each result is
 * cached with remember keyed on createdAt. The onBottomSheetOpen callback reaches every card
 * unchanged, and its default does nothing.
 */
package com.brilaria.feature.profile.transaction_history.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.transaction_history.model.Transaction
import com.brilaria.core.domain.transaction_history.util.unixToTime
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.transaction_history.model.TransactionBottomSheetItem

/**
 * The date arrives as UiText, so the caller chooses the group label. An empty transactions list
 * still draws the heading and an empty card holding only its two 8 dp spacers.
 */
@Composable
fun TransactionCardList(
    modifier: Modifier = Modifier,
    transactions: List<Transaction>,
    date: UiText,
    onBottomSheetOpen: (
        TransactionBottomSheetItem
    ) -> Unit = {}
) {

    // Column
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Date
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Indents the heading 16 dp from the leading edge, while the card surface below starts
            // flush with it.
            Spacer(modifier = Modifier.width(16.dp))

            // Transaction date
            Text(
                text = date.asString(),
                modifier = Modifier
                    .fillMaxSize(),
                color = forexColors.primaryOnLight,
                style = forexTypography.title3SemiBold16
            )
        }

        // Separates the heading from the card surface by 12 dp.
        Spacer(modifier = Modifier.height(12.dp))

        // Transactions
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(20.dp))
                .background(forexColors.primarySurface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Keeps the first card 8 dp inside the clipped, rounded surface.
            Spacer(modifier = Modifier.height(8.dp))

            // Every card is composed at once rather than lazily. The remember calls inside sit at
            // loop positions without a key() wrapper, so each is tied to its index, and the
            // createdAt key makes the text recompute when a different transaction lands there.
            transactions.forEach { transaction ->

                TransactionCard(
                    accountNumber = UiText.DynamicString(
                        transaction.sender
                    ),
                    transactionTime = remember(transaction.createdAt) {
                        // Formats createdAt with the "HH:mm" pattern, for example "14:05", and
                        // reuses the result across recompositions until createdAt changes.
                        UiText.DynamicString(
                            unixToTime(transaction.createdAt, "HH:mm")
                        )
                    },
                    transactionAmount = UiText.DynamicString(
                        transaction.transactionAmount
                    ),
                    transactionStatus = transaction.transactionStatus,
                    transactionType = transaction.transactionType,
                    reference = UiText.DynamicString(
                        transaction.reference
                    ),
                    recipient = UiText.DynamicString(
                        transaction.recipient
                    ),
                    date = remember(transaction.createdAt) {
                        // This is a separate cache with the same key, holding the full
                        // date-and-time form that is passed on as date.
                        UiText.DynamicString(
                            unixToTime(transaction.createdAt, "yyyy-MM-dd HH:mm")
                        )
                    },
                    onBottomSheetOpen = onBottomSheetOpen
                )

            }

            // Mirrors the top spacer, so the last card also stays 8 dp off the rounded bottom
            // edge.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
