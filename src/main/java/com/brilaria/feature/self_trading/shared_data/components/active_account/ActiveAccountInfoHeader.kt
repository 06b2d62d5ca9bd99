/*
 * Renders the header card for the active trading account: an outer column wraps an inner column
 * painted with the given color and shape, and that inner column stacks the main account summary
 * above the deposit limit bar. Account name, type, equity, profit/loss, the deposit loading flag
 * and the overview and deposit callbacks go to MainActiveAccountInfoSection. Verification state
 * and the deposit limit fields go to DepositLimitBar. The isKycVisible flag picks the verify
 * callback the bar receives and is also passed as isKycVerification.
 */
package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * Holds no state of its own, so what it shows changes only when the caller passes new values. The
 * background defaults to the theme's primary surface with 16 dp rounded corners.
 */
@Composable
fun ActiveAccountInfoHeader(
    modifier: Modifier = Modifier,
    accountName: UiText,
    accountType: UiText,
    accountInfoProfitLoss: ProfitLossResult,
    accountBannerVerificationState: AccountBannerVerificationState,
    formattedEquity: UiText,
    isDepositLoading: Boolean,
    isClickable: Boolean,
    onVerify: () -> Unit,
    depositLimitData: DepositLimitData,
    onAccountOverview: () -> Unit,
    onDeposit: () -> Unit,
    backgroundColor: Color = forexColors.primarySurface,
    backgroundShape: Shape = RoundedCornerShape(16.dp),
    isKycVisible: Boolean,
    onKycVerify: () -> Unit,
    onInfoClick: () -> Unit,
    isDepositLimitLoading: Boolean
) {
    // The caller's modifier goes on this outer column, so padding or offsets it adds sit outside
    // the painted background. IntrinsicSize.Min sets the height from the minimum intrinsic height
    // of the children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // The background comes after fillMaxWidth and the intrinsic height, so the shape covers
        // the full width and the combined height of both sections.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(backgroundColor, backgroundShape)
        ) {
            // isClickable is forwarded only to this section; DepositLimitBar does not receive it.
            MainActiveAccountInfoSection(
                accountName = accountName,
                accountType = accountType,
                accountInfoProfitLoss = accountInfoProfitLoss,
                formattedEquity = formattedEquity,
                isDepositLoading = isDepositLoading,
                isClickable = isClickable,
                onAccountOverview = onAccountOverview,
                onDeposit = onDeposit,
            )

            // When KYC is shown, the verify action leads to the KYC flow instead.
            DepositLimitBar(
                isVerified = accountBannerVerificationState.isVerified,
                depositLimit = depositLimitData.depositLimit,
                depositAmount = depositLimitData.depositAmount,
                onInfoClick = onInfoClick,
                shouldShowVerification = depositLimitData.shouldShowVerify,
                onVerify = if (isKycVisible) onKycVerify else onVerify,
                verificationState = accountBannerVerificationState,
                isKycVerification = isKycVisible,
                isLoading = isDepositLimitLoading
            )
        }
    }
}

@PreviewBoth
@Composable
fun ActiveAccountInfoHeaderPreview() {
    ForexTheme {
        // With isKycVisible true, the bar receives onKycVerify as its verify action and
        // isKycVerification true. depositAmount (2500.0) is above depositLimit (1000.0), and
        // isDepositLimitLoading is true.
        ActiveAccountInfoHeader(
            accountType = UiText.DynamicString("Standard"),
            accountName = UiText.DynamicString("#12345678"),
            formattedEquity = UiText.DynamicString("$10,000.00"),
            accountBannerVerificationState = AccountBannerVerificationState.ACCOUNT_VERIFICATION,
            accountInfoProfitLoss = ProfitLossResult(
                value = "+$150.00",
                plState = PlState.POSITIVE
            ),
            isDepositLoading = false,
            isClickable = false,
            onVerify = {},
            depositLimitData = DepositLimitData(
                depositLimit = 1000.0,
                depositAmount = 2500.0,
                shouldShowVerify = true
            ),
            onAccountOverview = {},
            onDeposit = {},
            isKycVisible = true,
            onKycVerify = {},
            onInfoClick = {},
            isDepositLimitLoading = true
        )
    }
}
