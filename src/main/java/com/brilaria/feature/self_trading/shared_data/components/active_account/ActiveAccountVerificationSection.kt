/*
 * Shows a tappable banner that asks the user to finish account verification, and shows nothing
 * once the given state reports it is verified. The column draws a divider and then a row with an
 * error icon, a description and a one-line action label. Two private helpers pick the text for
 * each state: PERSONAL_DATA_VERIFICATION gets its own pair of string keys, and every other state
 * falls through to a shared pair. Tapping anywhere in the column calls onVerify.
 */
package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun ActiveAccountVerificationSection(
    modifier: Modifier = Modifier,
    verificationState: AccountBannerVerificationState,
    onVerify: () -> Unit = {},
) {
    // Returning early emits no layout at all, so the caller reserves no space for the banner. This
    // check reads isVerified, not the enum branches that the helpers below match on.
    if (verificationState.isVerified) return

    // IntrinsicSize.Min makes the column only as tall as its content needs. Because the clickable
    // modifier wraps the whole column, the divider and the padding also respond to taps, with
    // primaryBackground as the pressed color.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .forexClickable(
                colorPressed = forexColors.primaryBackground,
                onClick = onVerify,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(color = forexColors.dividerOnBackgroundPrimary)

        Row(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_account_status_error),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight lets the description take all the width left after the action label
                // is measured, so a long description wraps while the label keeps its natural
                // width.
                Text(
                    text = description(verificationState).asString(),
                    modifier = Modifier.weight(1f),
                    style = forexTypography.body1Medium14.copy(
                        color = forexColors.primaryOnLight
                    )
                )

                // maxLines = 1 keeps the action label on a single line, so any extra length goes
                // to the description beside it.
                Text(
                    text = buildAnnotatedString {
                        append(buttonText(verificationState).asString())
                    },
                    maxLines = 1,
                    style = forexTypography.buttonLargeMedium14.copy(color = forexColors.secondary)
                )
            }
        }
    }
}

@Composable
private fun description(state: AccountBannerVerificationState): UiText {
    // For example, PERSONAL_DATA_VERIFICATION resolves the key home_complete_profile_setup, while
    // ACCOUNT_VERIFICATION takes the else branch.
    return when (state) {
        AccountBannerVerificationState.VERIFIED -> UiText.DynamicString("")
        AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION -> stringResource("home_complete_profile_setup").asUiText
        else -> stringResource("accounts_verify_indentity_title").asUiText
    }
}

@Composable
private fun buttonText(state: AccountBannerVerificationState): UiText {
    // This uses the same branching as description, so the label and the description always come
    // from the same state case.
    return when (state) {
        AccountBannerVerificationState.VERIFIED -> UiText.DynamicString("")
        AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION -> stringResource("home_complete_button").asUiText
        else -> stringResource("auth_register_email_button").asUiText
    }
}

@Composable
@Preview
private fun ActiveAccountVerificationSectionPreview() {
    ForexTheme {
        // The ACCOUNT_VERIFICATION preview takes the else branch in both helpers.
        ActiveAccountVerificationSection(verificationState = AccountBannerVerificationState.ACCOUNT_VERIFICATION)
    }
}
