/*
 * Builds the sheet that lets a user get a new registration code or choose another way to receive
 * one. RegistrationVerificationBottomSheet wraps the shared content in a ForexBottomSheet and
 * passes its hide callback down as the content's cancel action. The content picks its buttons from
 * two flags, isPhone and showVerifyBySms. Every button calls the cancel callback first and then
 * its own action callback. VerificationMethodButton gives each option the same full-width
 * icon-and-label layout.
 */
package com.brilaria.feature.auth.registration.verification.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The caller owns the sheet state and the visibility flags, and every callback defaults to doing
 * nothing. The sheet reports a dismissal through onHide, and onHide is also what each button calls
 * before its own action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationVerificationBottomSheet(
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    isPhone: Boolean = false,
    showVerifyBySms: Boolean = false,
    onResendCode: () -> Unit = {},
    onSendViaWhatsApp: () -> Unit = {},
    onSendViaSms: () -> Unit = {},
    onSendViaEmail: () -> Unit = {},
    onHide: () -> Unit = {},
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true
    ) {
        // Because onCancel is onHide, choosing any option hides the sheet through the same path as
        // dragging it away.
        RegistrationVerificationBottomSheetContent(
            isPhone = isPhone,
            showVerifyBySms = showVerifyBySms,
            onResendCode = onResendCode,
            onSendViaWhatsApp = onSendViaWhatsApp,
            onSendViaSms = onSendViaSms,
            onSendViaEmail = onSendViaEmail,
            onCancel = onHide
        )
    }
}

/**
 * Kept separate from the sheet so it can be shown in a preview without a SheetState. Cases: phone
 * with SMS gives resend-by-SMS, WhatsApp and email; phone without SMS gives WhatsApp and email;
 * email with SMS gives resend-by-email, WhatsApp and SMS; email without SMS gives resend-by-email
 * and WhatsApp.
 */
@Composable
internal fun RegistrationVerificationBottomSheetContent(
    isPhone: Boolean = false,
    showVerifyBySms: Boolean = false,
    onResendCode: () -> Unit = {},
    onSendViaWhatsApp: () -> Unit = {},
    onSendViaSms: () -> Unit = {},
    onSendViaEmail: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource("auth_register_resend_code"),
            color = forexColors.primaryOnLight,
            style = forexTypography.title3SemiBold16
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource("auth_register_resend_code_sheet_subtitle"),
            color = forexColors.secondaryOnLight,
            style = forexTypography.body1Regular14
        )
        Spacer(Modifier.height(20.dp))


        // The filled primary resend button is hidden only for a phone user when showVerifyBySms is
        // false. Its label follows isPhone, so it reads as SMS for a phone and as email otherwise.
        if (showVerifyBySms || isPhone.not()) {
            VerificationMethodButton(
                iconRes = com.brilaria.designsystem.R.drawable.ic_resend,
                text = if (isPhone) stringResource("auth_register_resend_code_sms")
                else stringResource("auth_register_resend_code_email"),
                onClick = {
                    onCancel()
                    onResendCode()
                },
                colorVariant = ColorVariant.PRIMARY,
                contentColor = forexColors.primaryOnDark,
                isOutlined = false
            )
            Spacer(Modifier.height(16.dp))
        }
        // WhatsApp is the only option shown under every flag combination.
        VerificationMethodButton(
            iconRes = com.brilaria.designsystem.R.drawable.ic_whatsapp,
            text = stringResource("auth_register_send_code_whatsapp"),
            onClick = {
                onCancel()
                onSendViaWhatsApp()
            }
        )

        Spacer(Modifier.height(16.dp))

        // The third option is the channel other than the user's own. A phone user gets email, and
        // an email user gets SMS only when showVerifyBySms is true. When no third button is shown,
        // the column gets no 20dp bottom padding.
        if (isPhone) {
            VerificationMethodButton(
                modifier = Modifier.padding(bottom = 20.dp),
                iconRes = com.brilaria.designsystem.R.drawable.v2_ic_email_method,
                text = stringResource("auth_register_send_code_email"),
                onClick = {
                    onCancel()
                    onSendViaEmail()
                }
            )
        } else if (showVerifyBySms) {
            VerificationMethodButton(
                modifier = Modifier.padding(bottom = 20.dp),
                iconRes = com.brilaria.designsystem.R.drawable.ic_chat,
                text = stringResource("auth_register_send_code_sms"),
                onClick = {
                    onCancel()
                    onSendViaSms()
                }
            )
        }
    }
}

/**
 * Defaults make an outlined secondary button. contentColor tints both the icon and the label,
 * because the filled primary variant needs a different content colour. fillMaxWidth is added after
 * the caller's modifier, so every button spans the column.
 */
@Composable
private fun VerificationMethodButton(
    modifier: Modifier = Modifier,
    colorVariant: ColorVariant = ColorVariant.SECONDARY,
    contentColor: Color = forexColors.primaryOnLight,
    isOutlined: Boolean = true,
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    ForexButton(
        modifier = modifier.fillMaxWidth(),
        isOutlined = isOutlined,
        colorVariant = colorVariant,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so accessibility services skip it. The text
            // beside it carries the label.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = contentColor
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = text,
                color = contentColor,
                style = forexTypography.buttonLargeMedium14
            )
        }
    }
}

/**
 * Shows the email case without SMS, which gives the resend-by-email button, the WhatsApp button
 * and no third option.
 */
@PreviewLightDark
@Composable
private fun InUseBottomSheetPreview() {
    ForexTheme {
        RegistrationVerificationBottomSheetContent(
            isPhone = false,
            showVerifyBySms = false
        )
    }
}
