/*
 * Renders an account summary as a full-width, centered column: the equity figure on top, then a
 * profit/loss line, then the account action row. The caller passes equity as UiText and the
 * profit/loss result as a ready-made string plus a state that picks its color. The demo flag and
 * click callback are handed straight to AccountOverviewActions. A preview shows it in light and
 * dark themes with sample data.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.accounts_shared.model.ActionType

@Composable
fun AccountOverviewHeader(
    modifier: Modifier = Modifier,
    equity: UiText,
    profitLossResult: ProfitLossResult,
    isDemoAccount: Boolean,
    onActionClicked: (ActionType) -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equity is turned into a string here, during composition, so the caller can pass a
        // resource-backed UiText.
        Text(
            text = equity.asString(),
            style = forexTypography.largeTitleSemiBold34.copy(color = forexColors.primary)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = profitLossResult.value,
            color = when (profitLossResult.plState) {
                PlState.NEUTRAL -> ForexTheme.colors.tertiaryOnLight
                PlState.POSITIVE -> ForexTheme.colors.successButtonDefault
                PlState.NEGATIVE -> ForexTheme.colors.dangerousPrimaryButtonDefault
            },
            style = forexTypography.title3Medium16
        )
        // The 40dp gap sets the action row well apart, while only 4dp separates equity from
        // profit/loss.
        Spacer(modifier = Modifier.height(40.dp))
        AccountOverviewActions(
            isDemoAccount = isDemoAccount,
            onActionClicked = onActionClicked
        )
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // PreviewLightDark renders this once in light mode and once in dark mode, each inside
    // ForexTheme.
    ForexTheme {
        AccountOverviewHeader(
            equity = UiText.StringResource(R.string.app_name),
            profitLossResult = ProfitLossResult(
                value = "Pl Value",
                plState = PlState.NEGATIVE
            ),
            isDemoAccount = false
        )
    }
}
