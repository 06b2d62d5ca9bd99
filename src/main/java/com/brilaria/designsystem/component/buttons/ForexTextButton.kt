/*
 * Draws a themed text label that works as a button, with a text color that follows its press and
 * enabled state. The public composable resolves the UiText and attaches a click handler through
 * noIndicationClickable. That handler shares an interaction source, which feeds the pressed flag.
 * Color is picked by priority: pressed, then enabled, then disabled. Each of the three private
 * lookups maps PRIMARY and DANGEROUS to theme colors and every other variant to Color.Unspecified.
 * Two previews show each variant on the basic background.
 */
package com.brilaria.designsystem.component.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun ForexTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: UiText = UiText.Empty,
    enabled: Boolean = true,
    colorVariant: ColorVariant = ColorVariant.PRIMARY,
    paddingValues: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
) {
    // remember keeps one interaction source across recompositions, so an ongoing press is not lost
    // when the button redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // Presses reported by the clickable modifier through the shared source flip this state and
    // trigger recomposition with the new color.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Padding is applied after the clickable modifier, so the padded area around the text also
    // receives taps.
    Text(
        text = text.asString(),
        modifier = modifier
            .noIndicationClickable(
                interactionSource = interactionSource,
                enabled = enabled,
                onClick = onClick
            )
            .padding(paddingValues),
        style = forexTypography.subtitle2Medium14,
        color = when {
            // Pressed is checked first, so a pressed enabled PRIMARY button shows
            // tertiaryButtonPressed rather than tertiaryButtonDefault.
            isPressed -> pressedTextColor(colorVariant)
            enabled -> textColor(colorVariant)
            else -> disabledTextColor(colorVariant)
        }
    )
}

@Composable
private fun textColor(colorVariant: ColorVariant): Color {
    // For any variant other than PRIMARY or DANGEROUS, Color.Unspecified lets Text fall back to
    // the color in the typography style.
    return when (colorVariant) {
        ColorVariant.PRIMARY -> ForexTheme.colors.tertiaryButtonDefault
        ColorVariant.DANGEROUS -> ForexTheme.colors.dangerousPrimaryButtonDefault
        else -> Color.Unspecified
    }
}

@Composable
private fun pressedTextColor(colorVariant: ColorVariant): Color {
    return when (colorVariant) {
        ColorVariant.PRIMARY -> ForexTheme.colors.tertiaryButtonPressed
        ColorVariant.DANGEROUS -> ForexTheme.colors.dangerousPrimaryButtonPressed
        else -> Color.Unspecified
    }
}

@Composable
private fun disabledTextColor(colorVariant: ColorVariant): Color {
    return when (colorVariant) {
        ColorVariant.PRIMARY -> ForexTheme.colors.tertiaryButtonDisabled
        ColorVariant.DANGEROUS -> ForexTheme.colors.dangerousPrimaryButtonDisabled
        else -> Color.Unspecified
    }
}

@Preview
@Composable
private fun PreviewLightTertiary() {
    // The theme wrapper is needed because the color lookups read ForexTheme.colors.
    ForexTheme {
        Box(
            modifier = Modifier
                .background(ForexTheme.colors.basicBackground)
                .padding(16.dp)
        ) {
            ForexTextButton(onClick = {}, text = UiText.DynamicString(""))
        }
    }
}

@Preview
@Composable
private fun PreviewLightDangerous() {
    ForexTheme {
        Box(
            modifier = Modifier
                .background(ForexTheme.colors.basicBackground)
                .padding(16.dp)
        ) {
            ForexTextButton(
                onClick = {},
                text = UiText.DynamicString(""),
                colorVariant = ColorVariant.DANGEROUS
            )
        }
    }
}
