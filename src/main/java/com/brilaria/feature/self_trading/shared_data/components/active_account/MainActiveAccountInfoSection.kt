/*
 * Renders a summary row for the active trading account. A left column stacks three things: a
 * caption with the name and type, the equity figure with a chevron, and the profit/loss text
 * colored by its state. On the right sits either an account switcher or a deposit button,
 * depending on isReduced. The isClickable flag gates both the row's tap handler and the deposit
 * button. A private extension maps each PlState to a theme color, and a preview renders the
 * section with sample values.
 */
package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.util.limitedText
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.AccountSwitcher
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The onDeposit and onChangeAccountType callbacks default to no-ops because only one of them is
 * wired to a visible control, chosen by isReduced, so callers can omit the other.
 */
@Composable
fun MainActiveAccountInfoSection(
    modifier: Modifier = Modifier,
    accountName: UiText,
    accountType: UiText,
    accountInfoProfitLoss: ProfitLossResult,
    formattedEquity: UiText,
    isDepositLoading: Boolean,
    isClickable: Boolean,
    isReduced: Boolean = false,
    onAccountOverview: () -> Unit,
    onDeposit: () -> Unit = {},
    onChangeAccountType: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(16.dp),
) {
    // Padding is applied before the click modifier, so the tappable area is the padded interior
    // rather than the full outer bounds. When isClickable is false, taps on the row do nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                contentPadding
            )
            .noIndicationClickable(
                enabled = isClickable,
            ) { onAccountOverview() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weight(1f) setting gives this column whatever width remains after the trailing
        // control is measured, so long text cannot push the button or switcher off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = buildAnnotatedString {
                        // Account name is shortened to 16 characters and omitted when empty
                        val accName = limitedText(accountName.asString(), 16)
                        if (accName.isNotEmpty()) {
                            append(accName)
                            append(", ")
                        }
                        // The type is always appended. For example, name "Main" and type "Demo"
                        // give "Main, Demo", while an empty name gives just "Demo".
                        append(accountType.asString())
                    },
                    style = ForexTheme.typography.overlineMedium10.copy(
                        color = ForexTheme.colors.secondaryOnLight
                    ),
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Row(
                modifier = Modifier.padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier,
                    text = formattedEquity.asString(),
                    style = ForexTheme.typography.headingSemiBold22.copy(
                        color = ForexTheme.colors.primaryOnLight
                    ),

                    )
                // The chevron has no content description, so accessibility services treat it as
                // decorative. It has no handler of its own, so taps on it reach the row's
                // onAccountOverview.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_chevron_bottom),
                    contentDescription = null,
                    tint = ForexTheme.colors.primaryOnLight
                )
            }
            // The value string is shown exactly as supplied; only its color is derived, from
            // plState via toResultColor.
            Text(
                modifier = Modifier,
                text = accountInfoProfitLoss.value,
                color = accountInfoProfitLoss.plState.toResultColor(),
                style = ForexTheme.typography.body2Medium12
            )
        }
        // In reduced mode the deposit button and its loading state are not shown at all, and the
        // trailing slot switches account type instead.
        if (isReduced) {
            AccountSwitcher(
                onChangeAccountType = onChangeAccountType
            )
        } else {
            // The minimum width keeps the button from shrinking below 80dp, for example when it
            // shows only a loading state. It is disabled whenever the row itself is not clickable.
            ForexButton(
                modifier = Modifier.widthIn(min = 80.dp),
                text = stringResource(
                    "accounts_deposit"
                ).asUiText,
                buttonSize = ButtonSize.MEDIUM,
                enabled = isClickable,
                loading = isDepositLoading,
                onClick = onDeposit,
            )
        }

    }
}

@Composable
private fun PlState.toResultColor(): Color {
    // This when has no else branch, so it must cover every PlState value; adding a new state will
    // not compile until it is given a color here.
    return when(this) {
        PlState.NEGATIVE -> ForexTheme.colors.dangerousPrimaryButtonDefault
        PlState.POSITIVE -> ForexTheme.colors.successButtonDefault
        PlState.NEUTRAL -> ForexTheme.colors.primaryOnLight
    }
}

@Preview
@Composable
fun MainActiveAccountInfoSectionPreview() {
    ForexTheme {
        // The preview leaves isReduced and contentPadding at their defaults, so it shows the
        // deposit button with 16dp padding.
        MainActiveAccountInfoSection(
            accountName = "Mock Account".asUiText,
            accountType = "Mock Account".asUiText,
            accountInfoProfitLoss = ProfitLossResult(
                value = "123123",
                plState = PlState.POSITIVE
            ),
            formattedEquity = "1234567".asUiText,
            isDepositLoading = false,
            isClickable = true,
            onAccountOverview = {},
            onDeposit = {},
        )
    }
}
