/*
 * Draws a tappable banner that asks the user to verify their account, and shows nothing once the
 * account is verified. ActiveAccountVerificationSection gets its title from a fixed KYC string or
 * from description. It gets its action label from buttonText. Both helpers turn an
 * AccountBannerVerificationState into localized UiText. The whole column is one click target that
 * calls onVerify, so the trailing label is plain text rather than its own button.
 */
package com.brilaria.feature.profile.profile_screen.components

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
import com.brilaria.designsystem.theme.ForexTheme.colors
import com.brilaria.designsystem.theme.ForexTheme.typography
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.util.forexClickable

@Composable
fun ActiveAccountVerificationSection(
    modifier: Modifier = Modifier,
    verificationState: AccountBannerVerificationState,
    isKycVerification: Boolean = false,
    onVerify: () -> Unit = {}
) {
    // When the account is verified, the function returns before drawing any layout, so the banner
    // takes up no space, not even for the divider.
    if (verificationState.isVerified) return

    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height. The clickable
    // modifier is placed on the whole column, so a tap anywhere on the banner, label included,
    // calls onVerify and shows the pressed background.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .forexClickable(
                colorPressed = forexColors.primaryBackground,
                onClick = onVerify
            )
    ) {
        HorizontalDivider(
            color = colors.dividerOnBackgroundPrimary
        )
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_account_status_error),
                contentDescription = null
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // When isKycVerification is true, the KYC title replaces the state-based text.
                // weight(1f) gives the title all the width the label leaves over, so a long title
                // wraps and the label stays at its natural size.
                Text(
                    text = if (isKycVerification) stringResource("accounts_verify_kyc_title")
                    else description(verificationState).asString(),
                    style = typography.body1Medium14.copy(color = colors.primaryOnLight),
                    modifier = Modifier.weight(1f)
                )

                val text = buildAnnotatedString {
                    append(buttonText(verificationState).asString())
                }
                // maxLines = 1 keeps the action label on a single line while the title beside it
                // wraps.
                Text(
                    text = text,
                    style = typography.buttonLargeMedium14.copy(color = colors.secondary),
                    maxLines = 1,
                    )
            }
        }
    }
}

@Composable
private fun description(state: AccountBannerVerificationState): UiText {
    // PERSONAL_DATA_VERIFICATION gets the profile-setup text. Every other state that is not
    // VERIFIED, such as ACCOUNT_VERIFICATION, falls to the identity-verification title.
    return when (state) {
        AccountBannerVerificationState.VERIFIED -> UiText.DynamicString("")
        AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION -> stringResource("home_complete_profile_setup").asUiText
        else -> stringResource("accounts_verify_indentity_title").asUiText
    }
}

@Composable
private fun buttonText(state: AccountBannerVerificationState): UiText {
    // This mirrors the branches in description, so each state gets a matching title and label, for
    // example the complete-profile title with the complete button.
    return when (state) {
        AccountBannerVerificationState.VERIFIED -> UiText.DynamicString("")
        AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION -> stringResource("home_complete_button").asUiText
        else -> stringResource("auth_register_email_button").asUiText
    }
}
@Preview(showBackground = false)
@Composable
private fun ActiveAccountVerificationSectionPreview() {
    ForexTheme {
        Column {
            // The preview uses ACCOUNT_VERIFICATION with the default isKycVerification of false,
            // so it shows the else branches of both helpers.
            ActiveAccountVerificationSection(
                verificationState = AccountBannerVerificationState.ACCOUNT_VERIFICATION,
            )
        }
    }
}
