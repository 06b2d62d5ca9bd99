/*
 * Renders the header for the active trading account: either a prompt to complete personal data, or
 * a row with the account name and type, equity, profit or loss, and a trailing deposit button or
 * account switcher. The caller passes in every value and flag, and user actions leave only through
 * the lambda callbacks, so the composable holds no state of its own. A private extension turns the
 * profit or loss state into a theme colour for the result text, and a preview shows the reduced
 * variant inside the app theme.
 */
package com.brilaria.feature.self_trading.shared_data.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.brilaria.designsystem.component.CompletePersonalDataHeaderBlock
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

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
    showCompletePersonalData: Boolean = false,
    onAccountOverview: () -> Unit,
    onDeposit: () -> Unit = {},
    onChangeAccountType: () -> Unit = {},
    completePersonalData: () -> Unit = {},
    isAccountBannerVisible: Boolean = true
) {
    // This header replaces the whole account row, so the overview click, equity and deposit button
    // are not shown while it is visible.
    if (showCompletePersonalData) {
        CompletePersonalDataHeaderBlock(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            isClickable = isClickable,
            completePersonalData = completePersonalData,
            onChangeAccountType = onChangeAccountType
        )
    } else {
        // The whole row acts as one click target that opens the account overview, with no ripple,
        // and isClickable turns that click off. The 200 ms size animation smooths height changes,
        // such as when the banner fades out or the trailing control is swapped.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .animateContentSize(
                    animationSpec = tween(200)
                )
                .noIndicationClickable(
                    onClick = { onAccountOverview() },
                    enabled = isClickable,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f gives the info column whatever width is left after the trailing control is
            // measured. The deposit button or switcher therefore keeps its own width, and long
            // text is squeezed instead.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Hiding the banner fades out only the text block; the weighted column and the
                // trailing control stay in the row.
                AnimatedVisibility(
                    visible = isAccountBannerVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row {
                            // Shortened account name followed by the account type
                            val accountInfoName = buildAnnotatedString {
                                val name = limitedText(accountName.asString(), 16)
                                // The comma separator is added only when the name is non-empty, so
                                // an empty name with type "DEMO" renders just "DEMO" rather than
                                // ", DEMO".
                                if (name.isNotEmpty()) {
                                    append(name)
                                    append(", ")
                                }
                                append(accountType.asString())
                            }
                            // Ellipsis overflow keeps the combined name and type to the available
                            // width when the shortened name plus the type is still too long.
                            Text(
                                text = accountInfoName,
                                style = forexTypography.overlineMedium10.copy(color = forexColors.secondaryOnLight),
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(bottom = 4.dp)
                            )
                        }
                        Row(
                            modifier = Modifier.padding(bottom = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = formattedEquity.asString(),
                                modifier = Modifier,
                                style = forexTypography.headingSemiBold22.copy(color = forexColors.primaryOnLight),
                            )
                            // The chevron is decorative, so its null content description keeps
                            // accessibility services from announcing it separately from the equity
                            // value.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_chevron_bottom),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = forexColors.primaryOnLight,
                            )
                        }
                        // The profit or loss value is shown exactly as the caller formatted it;
                        // only its colour is decided here, from plState.
                        Text(
                            text = accountInfoProfitLoss.value,
                            modifier = Modifier,
                            color = accountInfoProfitLoss.plState.toResultColor(),
                            style = forexTypography.body2Medium12,
                        )
                    }
                }
            }
            // In reduced mode the account switcher takes the deposit button's place, so
            // isDepositLoading and onDeposit have no effect there.
            if (isReduced) {
                AccountSwitcher(
                    onChangeAccountType = onChangeAccountType
                )
            } else {
                // The 80 dp minimum width stops the button from collapsing when its content is
                // narrow. isClickable disables both this button and the row click, so one flag
                // freezes the whole header.
                ForexButton(
                    text = stringResource("accounts_deposit").asUiText,
                    modifier = Modifier.widthIn(min = 80.dp),
                    loading = isDepositLoading,
                    enabled = isClickable,
                    buttonSize = ButtonSize.MEDIUM,
                    onClick = onDeposit
                )
            }
        }
    }
}

/**
 * Maps each profit or loss state to a theme colour: red-family danger for negative, success for
 * positive, and the normal text colour for neutral. The when has no else branch, so adding a
 * PlState constant will not compile until it gets a colour here.
 */
@Composable
private fun PlState.toResultColor(): Color {
    return when (this) {
        PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
        PlState.POSITIVE -> forexColors.successButtonDefault
        PlState.NEUTRAL -> forexColors.primaryOnLight
    }
}

/**
 * The preview sets isReduced to true, so it shows the account switcher instead of the deposit
 * button, and it leaves the other callbacks at their empty defaults.
 */
@Composable
@Preview(showBackground = true)
fun MainActiveAccountInfoSectionPreview() {
    ForexTheme {
        MainActiveAccountInfoSection(
            accountName = "Account name".asUiText,
            accountType = "DEMO".asUiText,
            accountInfoProfitLoss = ProfitLossResult(
                "$0.00",
                PlState.POSITIVE
            ),
            formattedEquity = "$0.00".asUiText,
            isDepositLoading = false,
            isClickable = true,
            isReduced = true,
            onAccountOverview = {},
        )
    }
}
