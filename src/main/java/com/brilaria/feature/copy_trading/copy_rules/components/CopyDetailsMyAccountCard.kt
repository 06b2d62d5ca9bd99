/*
 * Renders a card for the user's copy-trading account. It stacks a header with the account number,
 * type and client type, a divider, the equity and balance stats, and a row of two action buttons.
 * The card keeps no state: the caller passes preformatted strings, status flags and click
 * callbacks. The flags choose only the second button. Two previews show the card in the light and
 * dark themes.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.account.model.ClientTypes
import com.brilaria.core.domain.filters.model.AccountType
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The equity and balance strings are shown exactly as passed, with no formatting here. Each
 * callback defaults to a no-op, so a caller that omits one gets a button that does nothing when
 * tapped.
 */
@Composable
fun CopyDetailsMyAccountCard(
    modifier: Modifier = Modifier,
    accountNumber: String,
    accountType: AccountType?,
    equityValue: String,
    balanceValue: String,
    clientType: ClientTypes?,
    isPaused: Boolean,
    onWithdrawClicked: () -> Unit = {},
    onDepositClicked: () -> Unit = {},
    onReInvestClicked: () -> Unit = {},
    isArchived: Boolean,
    isBalanceEmpty: Boolean,
) {
    // The caller's modifier goes only on the outer card. The inner column always pads by 16dp and
    // fills the card's width.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface
        )
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            CopyDetailsAccountCardHeader(
                accountNumber = accountNumber,
                accountType = accountType,
                clientTypes = clientType
            )
            // Vertical padding puts 16dp of space above and below the one-pixel-thick divider.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = ForexTheme.colors.dividerOnSurfacePrimary,
                thickness = 1.dp,
            )
            CopyDetailsAccountCardStats(
                equityValue = equityValue,
                balanceValue = balanceValue
            )
            Spacer(Modifier.height(16.dp))
            Row {
                // Withdraw appears in every state, is always enabled and uses the secondary colour
                // variant.
                ForexButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource("copy_rules_withdraw_button_title").getAsUiText(),
                    enabled = true,
                    colorVariant = ColorVariant.SECONDARY,
                    onClick = onWithdrawClicked
                )
                // Both buttons have weight 1f, so they split the row's width equally around this
                // 12dp gap.
                Spacer(Modifier.width(12.dp))
                // Re-invest replaces Deposit only when the copy is archived or paused and the
                // balance is not empty. For example, paused with a balance shows Re-invest, paused
                // with an empty balance shows Deposit, and active and not archived shows Deposit
                // whatever the balance.
                if ((isArchived || isPaused) && !isBalanceEmpty) {
                    // This button and Deposit leave enabled and colorVariant at ForexButton's
                    // defaults.
                    ForexButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource("re_invest").getAsUiText(),
                        onClick = onReInvestClicked
                    )
                } else {
                    ForexButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource("copy_rules_deposit_button_title").getAsUiText(),
                        onClick = onDepositClicked
                    )
                }
            }
        }
    }
}

/**
 * Paused and not archived, with a non-empty balance, so this preview shows the Re-invest button.
 */
@Preview
@Composable
private fun CopyRuleDetailsMyAccountCardPreview() {
    ForexTheme {
        CopyDetailsMyAccountCard(
            accountNumber = "1234567890",
            accountType = AccountType.CLASSIC_STANDARD,
            equityValue = "100.00",
            balanceValue = "100.00",
            onWithdrawClicked = {},
            onDepositClicked = {},
            clientType = ClientTypes.Live,
            isPaused = true,
            onReInvestClicked = {},
            isBalanceEmpty = false,
            isArchived = false
        )
    }
}

/**
 * Dark theme, neither paused nor archived, so this preview shows the Deposit button.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme(
        darkTheme = true,
    ) {
        CopyDetailsMyAccountCard(
            accountNumber = "1234567890",
            accountType = AccountType.CLASSIC_STANDARD,
            equityValue = "100.00",
            balanceValue = "100.00",
            onWithdrawClicked = {},
            onDepositClicked = {},
            clientType = ClientTypes.Live,
            isPaused = false,
            onReInvestClicked = {},
            isBalanceEmpty = false,
            isArchived = false
        )
    }
}
