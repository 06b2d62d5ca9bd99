/*
 * Renders one Text built from a localized prefix in the secondary color and regular weight,
 * followed by the caller's timer string in the primary color and medium weight.
 */
package com.brilaria.feature.auth.registration.verification.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun ResendTimerText(formattedTimerText: String) {
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = forexColors.secondaryOnLight,
                fontWeight = forexTypography.body1Regular14.fontWeight,
                fontFamily = forexTypography.body1Regular14.fontFamily,
            )
        ) {
            // The trailing space sits inside the secondary span, so it separates the prefix from
            // the timer without taking the timer's style.
            append(stringResource("auth_register_email_request_code_in"))
            append(" ")
        }

        withStyle(
            SpanStyle(
                color = forexColors.primaryOnLight,
                fontWeight = forexTypography.body1Medium14.fontWeight,
                fontFamily = forexTypography.body1Medium14.fontFamily,
            )
        ) {
            // Appended as given, so the caller does all formatting of the timer value.
            append(formattedTimerText)
        }
    }

    Text(
        text = annotatedString,
        style = forexTypography.body1Regular14,
    )
}
