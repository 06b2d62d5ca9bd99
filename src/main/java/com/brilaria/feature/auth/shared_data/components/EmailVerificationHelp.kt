/*
 * Draws one help entry for email verification as a title, then an 8 dp gap, then a description.
 * Each text is a UiText resolved during composition, with a fixed typography and colour. The entry
 * emits its parts with no layout of its own, so the caller's column or row decides how they are
 * arranged.
 */
package com.brilaria.feature.auth.shared_data.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun EmailVerificationHelpSectionTitle(text: UiText) {
    Text(
        text = text.asString(),
        style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight)
    )
}

@Composable
fun EmailVerificationHelpSectionDescription(text: UiText) {
    Text(
        text = text.asString(),
        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
    )
}

@Composable
fun EmailVerificationHelpSection(
    title: UiText,
    description: UiText
) {
    // The three children are emitted with no wrapper, so the parent layout must stack them
    // vertically for the spacer's height to show as a gap.
    EmailVerificationHelpSectionTitle(title)
    Spacer(Modifier.height(8.dp))
    EmailVerificationHelpSectionDescription(description)
}
