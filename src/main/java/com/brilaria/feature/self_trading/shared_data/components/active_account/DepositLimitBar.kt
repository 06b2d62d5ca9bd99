/*
 * Draws a deposit-limit banner for unverified accounts, made of a label row with the deposited and
 * limit amounts, an animated gradient progress bar and, if asked for, a verification prompt row.
 * DepositLimitBar builds the amount text once for each amount and limit pair. It then hands off to
 * DepositLimitBarShimmer while loading, or else to DepositLimitBarContent, which turns amount over
 * limit into a clamped fill ratio and picks the gradient through getBarColors. The verification
 * row takes its description and button label from the AccountBannerVerificationState extensions,
 * with fixed string keys used when the state is null.
 */
package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun DepositLimitBar(
    modifier: Modifier = Modifier,
    isVerified: Boolean,
    depositLimit: Double,
    depositAmount: Double,
    onInfoClick: () -> Unit = {},
    hasDivider: Boolean = true,
    shouldShowVerification: Boolean = false,
    onVerify: () -> Unit = {},
    verificationState: AccountBannerVerificationState? = null,
    isKycVerification: Boolean = false,
    isLoading: Boolean = false
) {
    // Returns before any composable is emitted, so a verified account gets nothing at all, not
    // even the divider.
    if (isVerified) return
    val limitReachedText = stringResource("home_deposit_limit_reached")
    // Keyed on amount and limit only. Below the limit it shows both values, each formatted with
    // its own scale: 250.5 uses scale 1 and 1000.0 uses scale 0. At or above the limit, for
    // example 1000 of 1000, it shows only the limit followed by the reached text.
    val limitText = remember(depositAmount, depositLimit) {
        if (depositAmount < depositLimit)
            "${Numbers.formatPrice(depositAmount, depositAmount.getScale())} / ${Numbers.formatPrice(depositLimit, depositLimit.getScale())} USD"
        else
            "${Numbers.formatPrice(depositLimit, depositLimit.getScale())} USD $limitReachedText"
    }

    // The whole banner, including the verification row, is one press target for onInfoClick; the
    // verify label inside has its own separate click handler.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .forexClickable(colorPressed = forexColors.primaryBackground, onClick = onInfoClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        if (hasDivider)
            HorizontalDivider(color = forexColors.dividerOnBackgroundPrimary)
        // The bottom inset drops from 16dp to 12dp when a verification row follows the bar or the
        // shimmer is shown.
        Column(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 12.dp,
                    bottom = if (shouldShowVerification || isLoading) 12.dp else 16.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Loading swaps only the amount and bar section; the verification row below still
            // renders while loading if shouldShowVerification is set.
            if (isLoading) {
                DepositLimitBarShimmer()
            } else {
                DepositLimitBarContent(limitText, depositAmount, depositLimit)
            }
            if (shouldShowVerification) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.ic_account_status_error),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp),
                        contentDescription = null
                    )
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                        // The KYC flag takes precedence over verificationState. A non-null state
                        // supplies its own description, so the identity-title fallback applies
                        // only when the state is null.
                        val description = if (isKycVerification) stringResource("accounts_verify_kyc_title")
                        else verificationState?.description()?.asString() ?: stringResource("accounts_verify_indentity_title")
                        Text(
                            text = description,
                            modifier = Modifier.weight(1f),
                            style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
                        )
                        // isKycVerification does not affect the button label; only the state or
                        // the null fallback decides it.
                        val buttonText = verificationState?.buttonText()?.asString() ?: stringResource("auth_register_email_button")
                        // maxLines keeps the action label on one line while the description,
                        // weighted to fill, takes the remaining width.
                        Text(
                            modifier = Modifier.noIndicationClickable(onClick = onVerify),
                            text = buildAnnotatedString { append(buttonText) },
                            maxLines = 1,
                            style = forexTypography.buttonLargeMedium14.copy(color = forexColors.secondary)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Placeholder shaped like DepositLimitBarContent: two pills at the row ends, then a full-width
 * bar. It has no wrapping container, so the Spacer and the bar become siblings of the Row inside
 * the caller's Column.
 */
@Composable
fun DepositLimitBarShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Widths are fractions of the row width, so the two pills scale with the banner instead of
        // using fixed dp sizes.
        ShimmerElement(modifier = Modifier
            .forexShimmer(true)
            .height(16.dp)
            .fillMaxWidth(fraction = 0.3197492163f), shape = RoundedCornerShape(16.dp))
        Spacer(modifier = Modifier.weight(1f))
        ShimmerElement(modifier = Modifier
            .forexShimmer(true)
            .height(16.dp)
            .fillMaxWidth(fraction = 0.2884012539f), shape = RoundedCornerShape(16.dp))
    }
    Spacer(modifier = Modifier.height(10.dp))
    ShimmerElement(
        modifier = Modifier
            .forexShimmer(true)
            .height(10.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp)
    )
}

@Composable
fun DepositLimitBarContent(
    limitText: String,
    depositAmount: Double,
    depositLimit: Double
) {
    // Fill ratio traced through: 250/1000 gives 0.25, 1500/1000 clamps to 1.0 and a negative
    // amount clamps to 0.0. A zero limit gives NaN for 0/0, which coerceIn leaves as NaN, so the
    // let maps it to 1.0; a positive amount over zero gives Infinity and clamps to 1.0.
    val progress = (depositAmount / depositLimit).coerceIn(0.0, 1.0).let { if (it.isNaN()) 1.0 else it }
    // Starts at zero so the bar animates up to the progress on first composition.
    var isValueSet by remember { mutableStateOf(false) }
    // After the first run, a new progress value animates from the current bar width rather than
    // from zero, using the standard Material progress animation spec.
    val barProgress by animateFloatAsState(
        targetValue = if (isValueSet) progress.toFloat() else 0f,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    // Keyed on Unit, so it runs once after the first composition and flips the target from 0 to
    // the real progress, which starts the fill animation; later amount changes do not rerun it.
    LaunchedEffect(Unit) {
        isValueSet = true
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material3.Text(
            text = stringResource("home_deposit_limit"),
            color = forexColors.primaryOnLight,
            style = forexTypography.subtitle2Medium14
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.weight(1f))
        androidx.compose.material3.Text(
            text = limitText,
            color = forexColors.primaryOnLight,
            style = forexTypography.subtitle2Medium14
        )
    }

    Spacer(modifier = Modifier.height(8.dp))

    // The track is the full width; the inner box draws the fill as a fraction of this width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(
                color = forexColors.blueBackground,
                shape = RoundedCornerShape(20.dp)
            )
    ) {
        // fillMaxWidth takes the animated fraction directly, so the fill width follows barProgress
        // frame by frame.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(barProgress)
                .background(
                    brush = Brush.linearGradient(
                        colors = getBarColors(depositAmount, depositLimit)
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
        )
    }
}

/**
 * Maps a banner state to its prompt text; every state other than VERIFIED and
 * PERSONAL_DATA_VERIFICATION shares the identity-verification title.
 */
@Composable
private fun AccountBannerVerificationState.description(): UiText = when (this) {
    AccountBannerVerificationState.VERIFIED -> UiText.DynamicString("")
    AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION -> stringResource("home_complete_profile_setup").asUiText
    else -> stringResource("accounts_verify_indentity_title").asUiText
}

/**
 * Same branches as description, so each state's button label matches its prompt.
 */
@Composable
private fun AccountBannerVerificationState.buttonText(): UiText = when (this) {
    AccountBannerVerificationState.VERIFIED -> UiText.DynamicString("")
    AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION -> stringResource("home_complete_button").asUiText
    else -> stringResource("auth_register_email_button").asUiText
}

/**
 * The gradient runs from primary to secondary while the amount is under the limit, and to the
 * danger color once it reaches or exceeds it. It uses the same comparison as limitText, so the
 * danger bar and the reached text always appear together.
 */
@Composable
private fun getBarColors(depositAmount: Double, depositLimit: Double): List<Color> {
    return listOf(
        forexColors.primary,
        if (depositAmount < depositLimit) forexColors.secondary else forexColors.dangerousPrimaryButtonDefault
    )
}

/**
 * Decimal places for formatting, taken from Double.toString: 12.75 gives "75", so scale 2; 250.0
 * gives "0", which is special-cased to scale 0 so whole numbers show no fraction.
 */
private fun Double.getScale(): Int {
    val s = toString()
    return if (s.substringAfter(".") == "0") 0 else s.substringAfter(".").length
}
