/*
 * Draws a themed Material 3 button. Its colors, height, padding and text style come from a
 * ColorVariant and a ButtonSize. One remembered interaction source goes both to the Button and to
 * a custom ripple indication, so presses show the variant's pressed color. While loading, the
 * padding drops to zero, a loading indicator replaces the label and clicks do nothing.
 * buttonColors maps a variant to Material's container and content colors, and the preview
 * functions render each variant in two theme modes.
 */
package com.brilaria.designsystem.component.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.containerColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.contentColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.disabledContainerColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.disabledContentColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.pressedColor
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.forexRipple

/**
 * Primary Button
 *
 * @param modifier Modifier
 * @param text Button text
 * @param loading Enabling loading state
 * @param enabled Enabling button
 * @param onClick OnClick callback
 */
@Composable
fun ForexButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    text: UiText? = null,
    isOutlined: Boolean = false,
    textToUppercase: Boolean = false,
    shape: Shape = RoundedCornerShape(16.dp),
    colorVariant: ColorVariant = ColorVariant.PRIMARY,
    buttonSize: ButtonSize = ButtonSize.LARGE,
    onClick: () -> Unit = remember { {} },
    isPadding: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    // paddingSize is the total vertical padding. For example, a height of 48 with 12dp top and
    // bottom padding gives a 24dp indicator.
    val contentPadding = buttonSize.paddingValues
    val paddingSize = contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
    // remember has no keys here, so the indicator size is computed on the first composition only
    // and does not change if buttonSize changes later.
    val progressIndicatorSize = remember {
        buttonSize.height.dp - paddingSize
    }
    // The same source feeds the Button and the indication modifier, so both react to the same
    // press and focus events.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before indication in the modifier chain, so the ripple is cut to the button's
    // shape.
    Button(
        modifier = modifier
            .clip(shape)
            .height(buttonSize.height.dp)
            .indication(
                interactionSource = interactionSource,
                indication = forexRipple(color = colorVariant.pressedColor)
            ),
        colors = buttonColors(colorVariant),
        border = when (isOutlined) {
            // The outline color comes from the theme, not from colorVariant, so every variant gets
            // the same border.
            true -> BorderStroke(
                width = 1.dp,
                color = ForexTheme.colors.borderOnBackgroundPrimary
            )

            false -> null
        },
        enabled = enabled,
        shape = shape,
        contentPadding = if (loading.not() && isPadding) contentPadding else PaddingValues(0.dp),
        interactionSource = interactionSource,
        onClick = onClick.run {
            // run makes this the caller's onClick. The wrapper lambda is rebuilt only when loading
            // or that callback instance changes, so Button does not get a new lambda on every
            // recomposition.
            remember(loading, this) {
                {
                    when (loading) {
                        // While loading, the button stays enabled and still shows the press
                        // ripple, but the caller's callback is not invoked.
                        true -> {}
                        false -> this()
                    }
                }
            }
        },
    ) {
        // The loading branch runs with zero content padding. The indicator, sized to the height
        // minus the normal vertical padding, therefore keeps a margin equal to that padding.
        if (loading) {
            ForexLoadingIndicator(
                modifier = Modifier.size(progressIndicatorSize),
                color = colorVariant.contentColor
            )
        } else {
            // If text is given, content is never shown; content is drawn only when text is null.
            if (text != null) {
                Text(
                    text = when (textToUppercase) {
                        false -> text.asString()
                        // Kotlin's uppercase() uses the invariant locale, so the result does not
                        // depend on the device language.
                        true -> text.asString().uppercase()
                    },
                    textAlign = TextAlign.Center,
                    style = buttonSize.textStyle
                )
            } else {
                content()
            }
        }
    }
}

/**
 * The pressed color is not part of these colors; it reaches the button only through the ripple
 * indication.
 */
@Composable
private fun buttonColors(
    colorVariant: ColorVariant
) = ButtonDefaults.buttonColors(
    containerColor = colorVariant.containerColor,
    disabledContainerColor = colorVariant.disabledContainerColor,
    contentColor = colorVariant.contentColor,
    disabledContentColor = colorVariant.disabledContentColor
)

/**
 * Each preview wraps the button in ForexTheme, because the colors and border read theme values.
 */
@Preview
@Composable
private fun ForexButtonPreview() {
    ForexTheme {
        ForexButton(
            text = UiText.DynamicString("Button"),
            shape = RoundedCornerShape(8.dp)
        )
    }
}

/**
 * Shows the loading indicator in place of the label.
 */
@Preview
@Composable
private fun ForexButtonPreviewLoading() {
    ForexTheme {
        ForexButton(
            text = UiText.DynamicString("Button"),
            shape = RoundedCornerShape(8.dp),
            loading = true
        )
    }
}

@Preview
@Composable
private fun ForexButtonPreviewDark() {
    // This preview differs from the first only by passing true to ForexTheme.
    ForexTheme(true) {
        ForexButton(
            text = UiText.DynamicString("Button"),
            shape = RoundedCornerShape(8.dp)
        )
    }
}

@Preview
@Composable
private fun ForexButtonSecondaryPreview() {
    ForexTheme {
        ForexButton(
            text = UiText.DynamicString("Button"),
            colorVariant = ColorVariant.SECONDARY,
            shape = RoundedCornerShape(8.dp)
        )
    }
}

@Preview
@Composable
private fun ForexButtonSecondaryPreviewDark() {
    ForexTheme(true) {
        ForexButton(
            text = UiText.DynamicString("Button"),
            colorVariant = ColorVariant.SECONDARY,
            shape = RoundedCornerShape(8.dp)
        )
    }
}

@Preview
@Composable
private fun ForexButtonDangerousPreview() {
    ForexTheme {
        ForexButton(
            text = UiText.DynamicString("Button"),
            colorVariant = ColorVariant.DANGEROUS,
            shape = RoundedCornerShape(8.dp)
        )
    }
}

@Preview
@Composable
private fun ForexButtonDangerousPreviewDark() {
    ForexTheme(true) {
        ForexButton(
            text = UiText.DynamicString("Button"),
            colorVariant = ColorVariant.DANGEROUS,
            shape = RoundedCornerShape(8.dp)
        )
    }
}

/**
 * Same as the dangerous previews, but with the DANGEROUS_SECONDARY variant.
 */
@Preview
@Composable
private fun ForexButtonDangerousSecondaryPreview() {
    ForexTheme {
        ForexButton(
            text = UiText.DynamicString("Button"),
            colorVariant = ColorVariant.DANGEROUS_SECONDARY,
            shape = RoundedCornerShape(8.dp)
        )
    }
}

@Preview
@Composable
private fun ForexButtonDangerousSecondaryPreviewDark() {
    ForexTheme(true) {
        ForexButton(
            text = UiText.DynamicString("Button"),
            colorVariant = ColorVariant.DANGEROUS_SECONDARY,
            shape = RoundedCornerShape(8.dp)
        )
    }
}
