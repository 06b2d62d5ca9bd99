/*
 * ProfileMainCard draws a rounded card with a tappable header row above a deposit limit bar. The
 * header row holds an initials avatar, the name and contact lines, and a chevron. All data arrives
 * as parameters and user actions leave through the callbacks. The card keeps no state of its own.
 * accountBannerVerificationState drives both the avatar badge and the bar's verified flag, and
 * isKycVerificationVisible chooses which verify callback the bar receives. Two previews render the
 * card with one user from UserDetailsParamProvider and a default DepositLimitData.
 */
package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.shared_data.components.active_account.DepositLimitBar

/**
 * Every callback defaults to a no-op, so callers can leave out the actions they ignore.
 * depositLimitData and accountBannerVerificationState have no default and must always be supplied.
 */
@Composable
fun ProfileMainCard(
    modifier: Modifier = Modifier,
    username: UiText,
    userInitials: UiText,
    contactInformation: UiText,
    isKycVerificationVisible: Boolean = false,
    accountBannerVerificationState: AccountBannerVerificationState,
    onVerify: () -> Unit = {},
    onKycVerify: () -> Unit = {},
    onProfileCardClicked: () -> Unit = {},
    depositLimitData: DepositLimitData,
    showDepositLimitInfoBottomSheet: () -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(ForexTheme.colors.primarySurface)
    ) {
        // Only this header row takes taps; the DepositLimitBar below is outside it and gets its
        // own callbacks. forexClickable is chained before padding, so the pressed color and tap
        // area also cover the 16 dp and 12 dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .forexClickable(colorPressed = forexColors.primaryBackground, onClick = onProfileCardClicked)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 60 dp box centers a 56 dp circle, which leaves a 2 dp margin on each side. The
            // 24 dp badge pinned to TopEnd therefore overlaps the circle's upper right edge
            // instead of sitting beside it.
            Box(
                modifier = Modifier.size(60.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(ForexTheme.colors.secondarySurface),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = userInitials.asString(),
                        style = ForexTheme.typography.headingSemiBold22.copy(color = ForexTheme.colors.primaryOnLight),
                    )
                }
                // The badge appears only when the state reports isVerified. It has a null content
                // description, so accessibility services skip it.
                if (accountBannerVerificationState.isVerified) {
                    Image(
                        painterResource(R.drawable.ic_user_verified), null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.TopEnd),
                    )
                }
            }

            Spacer(Modifier.width(12.dp))

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = username.asString(),
                    style = ForexTheme.typography.heading1Medium20
                        .copy(color = ForexTheme.colors.primaryOnLight)
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = contactInformation.asString(),
                    style = ForexTheme.typography.caption2Regular12.copy(color = ForexTheme.colors.primaryOnLight),
                )
            }
            // This weighted spacer takes all leftover width in the row, which pushes the chevron
            // to the far end edge. The text column has no weight and keeps only the width it
            // needs.
            Spacer(Modifier.weight(1f))

            Icon(
                painter = painterResource(R.drawable.ic_chevron_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = forexColors.tertiaryOnLight
            )

        }
        // Inside this scope, depositAmount resolves against depositLimitData. The other fields are
        // qualified explicitly, but both forms read the same object.
        with(depositLimitData) {
            // The verify callback is chosen by the same flag that is passed as isKycVerification.
            // For example, when isKycVerificationVisible is true the bar gets onKycVerify. When it
            // is false, its default, the bar gets onVerify.
            DepositLimitBar(
                isVerified = accountBannerVerificationState.isVerified,
                depositLimit = depositLimitData.depositLimit,
                depositAmount = depositAmount,
                onInfoClick = showDepositLimitInfoBottomSheet,
                shouldShowVerification = depositLimitData.shouldShowVerify,
                onVerify = if (isKycVerificationVisible) onKycVerify else onVerify,
                verificationState = accountBannerVerificationState,
                isKycVerification = isKycVerificationVisible
            )
        }
    }
}

/**
 * This preview uses the VERIFIED state with default deposit limit data and default callbacks, so
 * tapping in the preview does nothing.
 */
@AllThemesPreview
@Composable
private fun Preview() {
    ForexTheme {
        val user = UserDetailsParamProvider().values.first()
        ProfileMainCard(
            username = user.username,
            userInitials = user.userInitial,
            contactInformation = user.contactInformation,
            depositLimitData = DepositLimitData(),
            accountBannerVerificationState = AccountBannerVerificationState.VERIFIED
        )
    }
}

/**
 * This preview differs from Preview only in the ACCOUNT_VERIFICATION state. The badge and the bar
 * can be compared across the two verification states.
 */
@AllThemesPreview
@Composable
private fun Preview2() {
    ForexTheme {
        val user = UserDetailsParamProvider().values.first()
        ProfileMainCard(
            username = user.username,
            userInitials = user.userInitial,
            contactInformation = user.contactInformation,
            depositLimitData = DepositLimitData(),
            accountBannerVerificationState = AccountBannerVerificationState.ACCOUNT_VERIFICATION
        )
    }
}
