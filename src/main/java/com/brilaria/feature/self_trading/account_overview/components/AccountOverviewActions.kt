/*
 * Shows a horizontal row of account action buttons, each of which passes a fixed ActionType to one
 * shared callback. The set of buttons depends on the account kind: a demo account gets deposit and
 * report, and a live account gets deposit, withdraw, transfer and report. Two previews render each
 * variant.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexButtonWithDescription
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType

/**
 * The callback defaults to a no-op, so callers such as the previews can omit it; the modifier
 * applies only to the outer Row.
 */
@Composable
fun AccountOverviewActions(
    modifier: Modifier = Modifier,
    isDemoAccount: Boolean,
    onActionClicked: (ActionType) -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(40.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Deposit is always the first button for both account kinds.
        ForexButtonWithDescription(
            icon = R.drawable.ic_deposit,
            title = stringResource("account_overview_deposit_action"),
            onClick = {
                onActionClicked(ActionType.DEPOSIT)
            },
        )
        // A demo account gets two buttons in total: deposit, then report.
        if (isDemoAccount) {
            ForexButtonWithDescription(
                icon = R.drawable.ic_report,
                title = stringResource("account_overview_report_action"),
                onClick = {
                    onActionClicked(ActionType.REPORT)
                },
            )
        } else {
            // A live account gets four buttons, so report is always the last button in either
            // branch.
            ForexButtonWithDescription(
                icon = R.drawable.ic_withdraw_24,
                title = stringResource("account_overview_withdraw_action"),
                onClick = {
                    onActionClicked(ActionType.WITHDRAW)
                },
            )
            ForexButtonWithDescription(
                icon = R.drawable.ic_transfer_24,
                title = stringResource("account_overview_transfer_action"),
                onClick = {
                    onActionClicked(ActionType.TRANSFER)
                },
            )
            ForexButtonWithDescription(
                icon = R.drawable.ic_report,
                title = stringResource("account_overview_report_action"),
                onClick = {
                    onActionClicked(ActionType.REPORT)
                },
            )
        }
    }
}

@Preview
@Composable
private fun LiveAccountActionsPreview() {
    ForexTheme {
        // Preview of the live layout with four buttons.
        AccountOverviewActions(isDemoAccount = false)
    }
}

@Preview
@Composable
private fun DemoAccountActionsPreview() {
    ForexTheme {
        // Preview of the demo layout with two buttons.
        AccountOverviewActions(isDemoAccount = true)
    }
}
